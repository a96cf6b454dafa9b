/*
 * Serializes a request map to JSON and POSTs it to the SMS endpoint URL held in Const.SMSURL,
 * returning the raw response body.
 */
package com.veltezo.common.notify.api.sms.client;

import com.veltezo.common.utils.client.RestUtil;
import com.veltezo.common.utils.common.Const;
import com.veltezo.common.utils.jackjson.JackJsonUtil;
import com.veltezo.operation.platform.base.rest.RestException;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 发送短信接口
 *
 */
@Service
public class SmsClient {
    /**
     * 发送短信
     *
     * @param map map
     * @return String retMsg
     */
    public static String sendSms(Map<String, Object> map) {
        String retMsg = null;
        String param = JackJsonUtil.toJson(map);

        try {
            // The URL is read at call time, so it reflects whatever notifySMS last stored; a
            // RestException leaves retMsg null.
            retMsg = RestUtil.execute(Const.SMSURL, "POST", param);
        } catch (RestException e) {
            e.printStackTrace();
        }

        return retMsg;
    }
}
