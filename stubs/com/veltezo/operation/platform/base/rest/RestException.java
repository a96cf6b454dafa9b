package com.veltezo.operation.platform.base.rest;

/**
 * 替身（stub）：平台库 operation-platform 无法获取，此类只代替其 REST 调用异常，
 * 供 RestUtil.execute 抛出、SmsClient 捕获。
 */
public class RestException extends Exception {

    public RestException(String message, Throwable cause) {
        super(message, cause);
    }
}
