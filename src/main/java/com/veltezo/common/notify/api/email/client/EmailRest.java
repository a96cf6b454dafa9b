/*
 * Posts email requests to the configured email URL. sendEmail walks the recipient set; for each
 * address it writes that address into the shared recipientData and calls send. send wraps the
 * object in a func/params map, converts it to JSON and returns the service's reply, or null when
 * any step throws.
 */
package com.veltezo.common.notify.api.email.client;

import com.veltezo.common.notify.api.email.vo.EmailSendVo;
import com.veltezo.common.utils.client.RestUtil;
import com.veltezo.common.utils.common.Const;
import com.veltezo.common.utils.jackjson.JackJsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * EMAIL服务client
 */
public class EmailRest {
    public static String send(EmailSendVo vo) {
        Map<String, Object> map = new HashMap<>(2);

        // The request body takes the shape {"func":"sendEmail","params":<vo>}.
        map.put("func", "sendEmail");
        map.put("params", vo);

        try {
            String param = JackJsonUtil.toJson(map);
            return RestUtil.execute(Const.EMAILURL, "POST", param);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 发送Email
     *
     * @param vo 数据对象
     */
    public static void sendEmail(EmailSendVo vo) {
        Set<String> recipients = vo.getRecipients();
        for(String recipient : recipients){
            // The same recipientData object is overwritten on each pass, so after the loop it
            // holds the last address.
            vo.getRecipientData().setEmail(recipient);
            send(vo);
        }
    }
}
