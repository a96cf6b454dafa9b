/*
 * Caches recipient addresses for notify types 1 to 3, loaded through UserDao, and reloads them
 * lazily when getSysConfig finds the data older than two hours. Reloads run under a lock on this
 * instance, so they never overlap. While one runs, the volatile gate is false, so other callers
 * skip the reload and read the current ConcurrentHashMap.
 */
package com.veltezo.common.utils.usercache;

import com.veltezo.common.notify.dao.UserDao;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 单体、全局模式获取接收消息用户地址码，并放入ConcurrentHashMap中
 *
 */
@Service
public class UserCacheUtil {

    /**
     * Time of the last successful reload; starting at 0 makes the first call load from the
     * database.
     */
    private volatile long time = 0L;
    //过期时间：毫秒、2H
    private static final long CACHE_TIMEOUT = 2 * 3600 * 1000;
    private volatile boolean updateGate = true;
    private Map<Integer, String> cache = new ConcurrentHashMap<>();

    @Resource
    private UserDao userDao;

    /**
     * Get the config.
     *
     * @param configKey configKey
     * @return config
     */
    public String getSysConfig(Integer configKey) {
        //超时更新时间戳机制
        long current = System.currentTimeMillis();
        // With the 7,200,000 ms timeout, a reload at t=1,000 is next due at t=7,201,000.
        if (updateGate && isTimeout(current)) {
            synchronized (this) {
                if (updateGate) {
                    timeoutSynRefresh(current);
                }
            }
        }
        return cache.get(configKey);
    }

    private void timeoutSynRefresh(long current) {
        updateGate = false;
        try {
            refreshCache();
            time = current;
        } catch (Exception e) {
            // On failure time is not advanced, so the next call retries; finally reopens the gate
            // either way.
            return;
        } finally {
            updateGate = true;
        }

    }

    private void refreshCache() {
        //去DB重新读取
        Map<Integer, String> configs = getDBConfigs();
        for (Integer i : configs.keySet()) {
            String address = configs.get(i);
            // Entries are only added or replaced, never removed. A type with no row (null address)
            // is skipped, since ConcurrentHashMap.put would throw and fail the whole refresh.
            if (address != null) {
                cache.put(i, address);
            }
        }
    }


    private Map<Integer, String> getDBConfigs() {
        Map<Integer, String> configs = new HashMap<>(3);

        //循环拿出rtx/email/短信的地址码
        for (int i = 1; i < 4; i++) {
            String address = userDao.queryByNotifyType(i);
            configs.put(i, address);
        }

        return configs;

    }

    private boolean isTimeout(long current) {
        return current - time >= CACHE_TIMEOUT;
    }

    int getSize() {
        return cache.size();
    }

    long getTime() {
        return time;
    }

    boolean isUpdateGate() {
        return updateGate;

    }

    /**
     * Zeroing time and swapping in an empty map makes the next getSysConfig reload everything.
     */
    void refresh() {
        time = 0;
        cache = new ConcurrentHashMap<>();
    }

}
