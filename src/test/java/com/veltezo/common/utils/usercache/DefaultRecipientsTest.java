/*
 * Shows that the notify methods fall back to the notify_users_config table when the recipient set
 * is null or empty. user_type 1 rows give Rtx uids, 2 gives email addresses and 3 gives phone
 * numbers; rows with del_flag 1 are left out.
 */
package com.veltezo.common.utils.usercache;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.veltezo.common.Gateway;
import com.veltezo.common.notify.service.NotifyService;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DefaultRecipientsTest {

    @Resource
    NotifyService notifyService;
    @Resource
    UserCacheUtil userCacheUtil;
    @Resource
    JdbcTemplate jdbcTemplate;

    @Test
    void emptyRecipientsFallBackToNotifyUsersConfig() throws Exception {
        jdbcTemplate.update("delete from notify_users_config");
        String insert = "insert into notify_users_config(user_type, address, del_flag) values(?, ?, ?)";
        // The address 7,8 is a comma-separated list that must expand to two uids; the del_flag 1
        // row holding 9 must not be used.
        jdbcTemplate.update(insert, 1, "7,8", 0);
        jdbcTemplate.update(insert, 1, "9", 1);
        jdbcTemplate.update(insert, 2, "d@x.cn", 0);
        jdbcTemplate.update(insert, 3, "13900000000", 0);
        // refresh() empties UserCacheUtil's cache, so the next lookup reads the rows just
        // inserted.
        userCacheUtil.refresh();

        try (Gateway gateway = new Gateway("{\"success\":true,\"data\":{}}")) {
            notifyService.notifyRTX("t", "c", null, gateway.url());
            // Compared as a set, so the order in which the fallback uids are sent does not matter.
            assertEquals(Set.of(7, 8), gateway.bodies.stream().map(b -> b.get("uid")).collect(Collectors.toSet()));
            gateway.bodies.clear();

            notifyService.notifyEmail("s", "c", new HashSet<>(), gateway.url());
            assertEquals(1, gateway.bodies.size());
            assertEquals("d@x.cn", ((Map<?, ?>) gateway.params(0).get("recipientData")).get("email"));
            gateway.bodies.clear();

            notifyService.notifySMS("t", "c", null, gateway.url());
            assertEquals(1, gateway.bodies.size());
            assertEquals("13900000000", gateway.params(0).get("telNum"));
        }
    }
}
