/*
 * Immutable title and content pair passed as SMS template parameters.
 */
package com.veltezo.common.notify.api.sms.vo;

/**
 * 短信模板参数
 */
public class MessageParam {
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;

    public MessageParam(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        // Both fields are joined as they are, so a null prints as the text null.
        return "MessageParam [title=" + title + ", content=" + content + "]";
    }
}
