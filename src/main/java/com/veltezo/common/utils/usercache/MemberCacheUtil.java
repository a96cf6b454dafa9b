/*
 * Holds the default recipient string for each channel key, copied from UserCacheUtil by connect().
 * getElement only reads that copy and returns null for any key before connect() has run.
 */
package com.veltezo.common.utils.usercache;

import com.veltezo.common.utils.common.Const;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 按key（Const.RTX/EMAIL/SMS）提供默认接收人地址码，数据取自 UserCacheUtil
 */
@Service
public class MemberCacheUtil {

    private final Map<String, String> elements = Collections.synchronizedMap(new HashMap<>(3));

    @Resource
    private UserCacheUtil userCacheUtil;

    /**
     * 从 UserCacheUtil 取 rtx/email/短信（user_type 1、2、3）当前的地址码
     */
    public void connect() {
        // Each call overwrites all three keys with UserCacheUtil's current values, so calling
        // connect() again picks up a refreshed cache.
        elements.put(Const.RTX, userCacheUtil.getSysConfig(1));
        elements.put(Const.EMAIL, userCacheUtil.getSysConfig(2));
        elements.put(Const.SMS, userCacheUtil.getSysConfig(3));
    }

    /**
     * 取key对应的地址码，多个以逗号分隔
     *
     * @param key 缓存key
     * @return 地址码
     */
    public String getElement(String key) {
        return elements.get(key);
    }
}
