/*
 * Tests UserCacheUtil without Spring, using a lambda UserDao that logs each user_type it is asked
 * for and can be made to throw. Moving the private time field back makes the cache look older.
 */
package com.veltezo.common.utils.usercache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veltezo.common.notify.dao.UserDao;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

class UserCacheUtilTest {

    /**
     * Two hours in milliseconds, the age at which the cache is expected to reload.
     */
    private static final long CACHE_TIMEOUT = 2 * 3600 * 1000L;

    private final UserCacheUtil util = new UserCacheUtil();
    private final List<Integer> reads = new ArrayList<>();
    private boolean dbDown;

    @BeforeEach
    void setUp() {
        ReflectionTestUtils.setField(util, "userDao", (UserDao) userType -> {
            reads.add(userType);
            if (dbDown) {
                throw new IllegalStateException("db down");
            }
            return "address" + userType;
        });
    }

    @Test
    void lookupLoadsAllTypesOnceAndCachesUntilTimeout() {
        // The first lookup of any type loads all three types in order 1, 2, 3; the next lookup is
        // served from the cache.
        assertEquals("address2", util.getSysConfig(2));
        assertEquals("address3", util.getSysConfig(3));
        assertEquals(List.of(1, 2, 3), reads);
        assertEquals(3, util.getSize());
        assertTrue(util.isUpdateGate());

        long loaded = util.getTime();
        // Loaded one minute short of the timeout: still fresh, so no new reads.
        ReflectionTestUtils.setField(util, "time", loaded - CACHE_TIMEOUT + 60_000);
        util.getSysConfig(1);
        assertEquals(3, reads.size());

        // Exactly the timeout old counts as expired, so all three types are read again.
        ReflectionTestUtils.setField(util, "time", loaded - CACHE_TIMEOUT);
        util.getSysConfig(1);
        assertEquals(6, reads.size());
    }

    @Test
    void failedRefreshKeepsTimeSoNextLookupReadsAgain() {
        dbDown = true;
        // A load that throws gives null, keeps time at 0 and leaves isUpdateGate true, so the next
        // lookup retries at once.
        assertNull(util.getSysConfig(1));
        assertEquals(0, util.getTime());
        assertTrue(util.isUpdateGate());

        dbDown = false;
        assertEquals("address1", util.getSysConfig(1));
        assertEquals(List.of(1, 1, 2, 3), reads);
        assertTrue(util.getTime() > 0);
    }

    @Test
    void refreshEmptiesTheCache() {
        util.getSysConfig(1);
        util.refresh();
        assertEquals(0, util.getSize());
        assertEquals("address1", util.getSysConfig(1));
        assertEquals(6, reads.size());
    }
}
