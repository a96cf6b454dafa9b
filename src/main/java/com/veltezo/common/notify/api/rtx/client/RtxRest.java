/*
 * Sends one RTX message by converting the object to JSON with the underline naming strategy and
 * posting it to the configured RTX URL. It returns the reply text, or null if any step throws.
 */
package com.veltezo.common.notify.api.rtx.client;

import com.veltezo.common.notify.api.rtx.vo.RtxSendVo;
import com.veltezo.common.utils.client.RestUtil;
import com.veltezo.common.utils.common.Const;
import com.veltezo.common.utils.jackjson.JackJsonUtil;
import com.veltezo.common.utils.jackjson.namingstrategy.UnderlineStrategy;

/**
 * rtx服务client
 */
public class RtxRest {
    /**
     * 发rtx
     *
     * @param vo 数据对象
     */
    public static String sendRtx(RtxSendVo vo) {
        try {
            String param = JackJsonUtil.toJson(vo,new UnderlineStrategy());
            return RestUtil.execute(Const.RTXURL, "POST", param);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
