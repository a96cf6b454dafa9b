package com.veltezo.common.notify.service;

import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * 发送rtx、email、短信接口
 *
 */
@Service
public interface NotifyService {
    /**
     * 发送Rtx
     *
     * @param title      标题
     * @param content    内容
     * @param recipients 收件人id集合
     * @param rtxUrl     rtx接口url
     * @return 发送状态
     */
    public String notifyRTX(String title, String content, Set<Integer> recipients, String rtxUrl);


    /**
     * 发送e-mail
     *
     * @param subject    标题
     * @param content    内容
     * @param recipients 收件人集合
     * @param emailUrl   email接口url
     * @return 发送状态
     */
    public String notifyEmail(String subject, String content, Set<String> recipients, String emailUrl);


    /**
     * 发送手机短信
     *
     * @param title      标题
     * @param content    内容
     * @param recipients 收件人集合
     * @param smsUrl     sms接口url
     * @return 发送状态
     */
    public String notifySMS(String title, String content, Set<String> recipients, String smsUrl);

}
