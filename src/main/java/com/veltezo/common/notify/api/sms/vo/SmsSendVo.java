/*
 * Carries one SMS either as a request for many recipients or as a single-number message built from
 * it; the service splits the former into the latter.
 */
package com.veltezo.common.notify.api.sms.vo;

import java.util.Set;

/**
 * 短信类
 *
 */
public class SmsSendVo {

    /**
     * Defaults to 185 unless a setter overrides it, including on objects made by either
     * constructor.
     */
    private int templateId = 185;
    private String telNum;
    private int custId;
    private int orderId;
    private MessageParam messageParam;

    private Set<String> recipients;

    public SmsSendVo() {
    }

    /**
     * Per-recipient form: keeps the given MessageParam by reference, so objects built from one
     * request share it.
     */
    public SmsSendVo(MessageParam messageParam, String telNum) {
        this.messageParam = messageParam;
        this.telNum = telNum;
    }

    /**
     * Request form: telNum stays null and the set of numbers is held until the service expands it.
     */
    public SmsSendVo(String title, String content, Set<String> recipients) {
        this.recipients = recipients;
        this.messageParam = new MessageParam(title, content);
    }

    public int getCustId() {
        return custId;
    }

    public void setCustId(int custId) {
        this.custId = custId;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTelNum() {
        return telNum;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public MessageParam getMessageParam() {
        return messageParam;
    }

    public void setMessageParam(MessageParam messageParam) {
        this.messageParam = messageParam;
    }

    @Override
    public String toString() {
        // recipients is left out of this text.
        return "SmsSendVo [templateId=" + templateId + ", telNum=" + telNum + ", custId=" + custId + ", orderId=" + orderId +
                ", messageParam=" + messageParam + "]";
    }

    public Set<String> getRecipients() {
        return recipients;
    }

    public void setRecipients(Set<String> recipients) {
        this.recipients = recipients;
    }
}
