/*
 * Plain holder for a success flag, a nullable error code, a message and a payload.
 */
package com.veltezo.operation.platform.tsg.base.core.utils;

/**
 * 替身（stub）：平台库 operation-platform 无法获取，此类只代替其通用返回对象，
 * 供 SmsServiceImpl 填写短信发送结果。
 */
public class ResponseVo {
    private boolean success;
    private Integer errorCode;
    private String msg;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
