/*
 * Routes RTX, e-mail and SMS notifications. Each method stores the caller's endpoint URL in a
 * static Const field, builds the channel's send object and hands it to the injected channel
 * service. All three return null whatever the send produced.
 */
package com.veltezo.common.notify.service.impl;

import com.veltezo.common.notify.api.email.service.IEmailService;
import com.veltezo.common.notify.api.email.vo.EmailEntity;
import com.veltezo.common.notify.api.email.vo.EmailSendVo;
import com.veltezo.common.notify.api.rtx.service.IRtxService;
import com.veltezo.common.notify.api.rtx.vo.RtxSendVo;
import com.veltezo.common.notify.api.sms.service.ISmsService;
import com.veltezo.common.notify.api.sms.vo.SmsSendVo;
import com.veltezo.common.notify.service.NotifyService;
import com.veltezo.common.utils.common.Const;

import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class NotifyServiceImpl implements NotifyService {

    @Resource
    IRtxService rtxService;
    @Resource
    IEmailService emailService;
    @Resource
    ISmsService smsService;

    @Override
    public synchronized String notifyRTX(String title, String content, Set<Integer> recipients, String rtxUrl) {
        // Overwrites the static URL shared by every caller. The send reads Const at call time, so
        // this must run first; the methods are synchronized so no other call changes it meanwhile.
        Const.RTXURL = rtxUrl;
        RtxSendVo rtxSendVo = new RtxSendVo(title, content, recipients);
        rtxService.sendRtx(rtxSendVo);
        return null;
    }

    /**
     * All three methods lock the same bean instance, so an e-mail send also waits for any RTX or
     * SMS send in progress, and the reverse.
     */
    @Override
    public synchronized String notifyEmail(String subject, String content, Set<String> recipients, String emailUrl) {
        Const.EMAILURL = emailUrl;
        EmailSendVo emailSendVo = new EmailSendVo(new EmailEntity(subject, content), recipients);
        emailService.sendEmail(emailSendVo);
        return null;
    }

    @Override
    public synchronized String notifySMS(String title, String content, Set<String> recipients, String smsUrl) {
        Const.SMSURL = smsUrl;
        // The recipient set may be empty, in which case the SMS service falls back to cached
        // addresses.
        SmsSendVo smsSendVo = new SmsSendVo(title, content, recipients);
        // The ResponseVo from sendSms is discarded, so callers learn nothing of per-recipient
        // failures.
        smsService.sendSms(smsSendVo);
        return null;
    }
}
