/*
 * Shared constants: cache keys for recipient addresses and status strings, plus the mutable static
 * endpoint URLs that NotifyServiceImpl writes and the channel senders read at call time.
 */
package com.veltezo.common.utils.common;

/**
 * 常量类
 *
 */
public class Const {

    //==============rtx、email、短信接收人地址码在缓存中保存的key================//
    public static final String RTX = "rtxUserAddress";
    public static final String EMAIL = "emailUserAddress";
    public static final String SMS = "smsUserAddress";
    //==============返回发送状态== start ================//
    public static final String NOTIFYSUCCESS = "success";
    public static final String NOTIFYFAILED = "failed";
    //==============返回发送状态== end ================//
    public static String RTXURL;
    public static String EMAILURL;
    public static String SMSURL;

}
