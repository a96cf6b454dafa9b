/*
 * Message body for one Rtx send: a title and content, the whole recipient id set, and a single uid
 * for the one recipient of the current request.
 */
package com.veltezo.common.notify.api.rtx.vo;

import java.util.Set;

/**
 * Rtx vo
 */
public class RtxSendVo {
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 本次发送的接收人id
     */
    private int uid;
    /**
     * 收件人id集合
     */
    private Set<Integer> recipients;

    /**
     * Leaves every field unset: title, content and recipients null, uid 0.
     */
    public RtxSendVo() {

    }

    /**
     * uid is not set here and stays 0 until setUid is called.
     */
    public RtxSendVo(String title, String content, Set<Integer> recipients) {
        this.title = title;
        this.content = content;
        this.recipients = recipients;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public Set<Integer> getRecipients() {
        return recipients;
    }

    public void setRecipients(Set<Integer> recipients) {
        this.recipients = recipients;
    }
}
