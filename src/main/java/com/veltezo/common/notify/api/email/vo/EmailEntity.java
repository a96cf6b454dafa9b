/*
 * Carries the subject and body of one email; the constructor leaves the recipient null until
 * setEmail fills it.
 */
package com.veltezo.common.notify.api.email.vo;

/**
 * 邮件内容实体
 */
public class EmailEntity {
    /**
     * 收件人邮箱，EmailRest 发送前逐个设置
     */
    private String email;
    /**
     * 标题
     */
    private String subject;
    /**
     * 内容
     */
    private String content;

    public EmailEntity(String subject, String content) {
        this.subject = subject;
        this.content = content;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }
}
