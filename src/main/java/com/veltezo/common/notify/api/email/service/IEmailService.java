package com.veltezo.common.notify.api.email.service;

import com.veltezo.common.notify.api.email.vo.EmailSendVo;

/**
 * 邮件服务接口
 */
public interface IEmailService {
    /**
     * 默认发送方法
     *
     * @param email 邮件实体可以不包含收件人
     */
    public void sendEmail(EmailSendVo email);
}
