/*
 * Expands one SMS request into one message per recipient. Recipients come from the request or,
 * when it has none, from the member cache under Const.SMS. Each message is wrapped as a sendSMS
 * call, posted through SmsClient, and its reply is parsed into a ResponseVo; sendSms folds those
 * per-recipient results into one.
 */
package com.veltezo.common.notify.api.sms.service.impl;

import com.veltezo.common.notify.api.sms.client.SmsClient;
import com.veltezo.common.notify.api.sms.service.ISmsService;
import com.veltezo.common.notify.api.sms.vo.SmsSendVo;
import com.veltezo.common.utils.common.Const;
import com.veltezo.common.utils.jackjson.JackJsonUtil;
import com.veltezo.common.utils.usercache.MemberCacheUtil;
import com.veltezo.operation.platform.tsg.base.core.utils.ResponseVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 发送短信接口实现类
 *
 */
@Service
public class SmsServiceImpl implements ISmsService {

    @Resource
    MemberCacheUtil memberCacheUtil;

    public static final String TELUSERS = "toSendSmsUsers";

    @SuppressWarnings({"unchecked" })
    @Override
    public ResponseVo sendSms(SmsSendVo smsSendVo) {
        // The first failed recipient's result, else the last one. It stays null when there are no
        // recipients.
        ResponseVo result = null;

        List<SmsSendVo> smsSendVoList = getSmsUsers(smsSendVo);
        if (!CollectionUtils.isEmpty(smsSendVoList)) {

            for (SmsSendVo sms : smsSendVoList) {
                ResponseVo sent = send(sms);
                // Replacement stops at the first failure: outcomes ok, fail, ok leave result
                // holding the fail, while ok, ok, ok leave the last ok.
                if (result == null || result.isSuccess()) {
                    result = sent;
                }
            }
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    private List<SmsSendVo> getSmsUsers(SmsSendVo smsSendVo) {
        List<SmsSendVo> list = new ArrayList<>(10);
        Set<String> recipients = smsSendVo.getRecipients();
        //从缓存查询接收人集合
        if (CollectionUtils.isEmpty(recipients)) {
            // A null or empty recipient set triggers the cache lookup; connect errors are only
            // printed and the lookup still runs.
            try {
                memberCacheUtil.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cached value is one comma-separated string, and copying it into a set drops
            // duplicates, so "a,b,a" yields two messages.
            String[] dbUsers = memberCacheUtil.getElement(Const.SMS).split(",");
            recipients = new HashSet<>(10);

            for (String user : dbUsers) {
                recipients.add(user);
            }
        }

        //将接收人集合拆分成不同对象
        for (String user : recipients) {
            // Every per-recipient object shares the same MessageParam instance and keeps default
            // values for templateId, custId and orderId.
            list.add(new SmsSendVo(smsSendVo.getMessageParam(), user));
        }

        return list;
    }

    @SuppressWarnings("unchecked")
    private ResponseVo send(SmsSendVo smsSendVo) {
        Map<String, Object> map = new HashMap<>(1);

        // Once serialized by SmsClient, the body becomes {"func":"sendSMS","params":<this
        // SmsSendVo>}.
        map.put("func", "sendSMS");
        map.put("params", smsSendVo);

        ResponseVo resVo = new ResponseVo();
        String retMsg = SmsClient.sendSms(map);

        // A "fail" string, a null reply or a blank reply counts as no response. Before parsing,
        // ":null" is rewritten to ":''" so null values arrive as empty quoted strings.
        if (!"fail".equals(retMsg) && retMsg != null && !"".equals(retMsg.trim())) {
            retMsg = retMsg.replace(":null", ":''");

            Map<Object, Object> retJson = JackJsonUtil.toHashMap(retMsg);
            if ((Boolean) retJson.get("success")) {
                HashMap<Object, Object> retJsonData = retJson.get("data") instanceof HashMap ? (HashMap<Object, Object>) retJson.get("data") : null;
                // Success is recorded only when data is a HashMap; otherwise the freshly built
                // ResponseVo is returned unchanged.
                if (retJsonData != null) {
                    resVo.setData(retJsonData);
                    resVo.setSuccess(true);
                    resVo.setMsg("发送成功");
                }

            } else {
                resVo.setSuccess(false);
                // A non-Integer errorCode becomes null rather than being cast.
                resVo.setErrorCode(retJson.get("errorCode") instanceof Integer ? (Integer) retJson.get("errorCode") : null);
                resVo.setMsg((String) retJson.get("message"));
            }
        } else {
            resVo.setSuccess(false);
            resVo.setMsg("短信发送失败，无返回信息");
        }

        return resVo;

    }
}
