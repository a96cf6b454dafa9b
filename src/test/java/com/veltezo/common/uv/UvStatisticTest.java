/*
 * Calls the running server over HTTP and checks the rows the Uv interceptor writes. Only @UvConfig
 * handlers are counted, and the user comes from a JSON object given as the whole query string. A
 * missing or incomplete user is stored as uid 0 named 系统.
 */
package com.veltezo.common.uv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class UvStatisticTest {

    @LocalServerPort
    int port;
    @Resource
    JdbcTemplate jdbcTemplate;

    @BeforeEach
    void clear() {
        // Each test starts from an empty table because the assertions count rows.
        jdbcTemplate.update("delete from uv_statistic");
    }

    @Test
    void annotatedRequestAddsRow() throws Exception {
        // The query string is the JSON user object itself, not name=value pairs.
        assertEquals(200, get("/uv/counted?{\"uid\":12,\"nickname\":\"bob\"}"));
        Map<String, Object> row = jdbcTemplate.queryForMap("select * from uv_statistic");
        assertEquals(12, row.get("UID"));
        assertEquals("bob", row.get("NAME"));
        // SYS stays empty by default; METHOD and DESCRIPTION come from the handler's @UvConfig,
        // and URL excludes the query string.
        assertEquals("", row.get("SYS"));
        assertEquals("uv/counted", row.get("METHOD"));
        assertEquals("计数", row.get("DESCRIPTION"));
        assertEquals("http://127.0.0.1:" + port + "/uv/counted", row.get("URL"));
        // TIME must read as a date and time to the second, with no fraction.
        assertTrue(row.get("TIME").toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    void missingUserIsRecordedAsSystem() throws Exception {
        get("/uv/counted");
        get("/uv/counted?{\"uid\":12}");
        assertEquals(2, jdbcTemplate.queryForObject(
                "select count(*) from uv_statistic where uid = 0 and name = '系统'", Integer.class));
    }

    @Test
    void badQueryOrUnannotatedHandlerAddsNothing() throws Exception {
        // Bad JSON, a non-numeric uid, an unannotated handler and an unmapped path must still be
        // answered normally and add no row.
        assertEquals(200, get("/uv/counted?notjson"));
        assertEquals(200, get("/uv/counted?{\"uid\":\"x\",\"nickname\":\"bob\"}"));
        assertEquals(200, get("/uv/plain?{\"uid\":12,\"nickname\":\"bob\"}"));
        assertEquals(404, get("/unknown"));
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from uv_statistic", Integer.class));
    }

    @Test
    void setTableAndSysRedirectRows() throws Exception {
        jdbcTemplate.execute("create table if not exists uv_other as select * from uv_statistic where 1 = 0");
        // setTable and setSys are static and change every later request, so the finally block
        // restores uv_statistic and the empty sys.
        UvStatisticInterceptor.setTable("uv_other");
        UvStatisticInterceptor.setSys("crm");
        try {
            get("/uv/counted");
        } finally {
            UvStatisticInterceptor.setTable("uv_statistic");
            UvStatisticInterceptor.setSys("");
        }
        assertEquals("crm", jdbcTemplate.queryForObject("select sys from uv_other", String.class));
        assertEquals(0, jdbcTemplate.queryForObject("select count(*) from uv_statistic", Integer.class));
    }

    private int get(String path) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        return conn.getResponseCode();
    }
}
