/*
 * Carries an email request: the target addresses, the payload object whose email field is set once
 * per address, and three fixed numeric identifiers.
 */
package com.veltezo.common.notify.api.email.vo;

import java.util.Set;

/**
 * Email vo
 */
public class EmailSendVo {
    /**
     * 收件人数据
     */
    private Set<String> recipients;
    /**
     * 数据对象
     */
    private EmailEntity recipientData;
    /**
     * 任意数字，系统生成（送达/打开/退订统计使用）
     */
    private final int campaign_id = 49;
    /**
     * 任意数字，系统生成（送达/打开/退订统计使用）
     */
    private final int group_id = 70;
    /**
     * 每一份（内容/退订地址）的唯一ID（统计使用）
     */
    private final int mail_id = 761;

    public EmailSendVo(){

    }

    /**
     * Stores both references as given, without copying, so later changes to the caller's set show
     * up here.
     */
    public EmailSendVo(EmailEntity recipientData,Set<String> recipients){
        this.recipientData = recipientData;
        this.recipients = recipients;
    }

    public EmailEntity getRecipientData() {
        return recipientData;
    }

    public void setRecipientData(EmailEntity recipientData) {
        this.recipientData = recipientData;
    }

    public Set<String> getRecipients() {
        return recipients;
    }

    public void setRecipients(Set<String> recipients) {
        this.recipients = recipients;
    }

    /**
     * campaign_id, group_id and mail_id are final constants with getters only, so every instance
     * reports the same three values.
     */
    public int getCampaign_id() {
        return campaign_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getMail_id() {
        return mail_id;
    }
}
