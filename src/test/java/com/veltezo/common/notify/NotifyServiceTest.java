/*
 * Runs the notify, Rtx and SMS services in a full Spring Boot context against local Gateway
 * servers. It checks that each recipient gets one request with the expected JSON fields, that
 * overlapping calls keep their own URL, and how replies turn into results. Tests that set the
 * static Const.RTXURL or Const.SMSURL leave the last value in place.
 */
package com.veltezo.common.notify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veltezo.common.Gateway;
import com.veltezo.common.notify.api.rtx.service.IRtxService;
import com.veltezo.common.notify.api.sms.service.ISmsService;
import com.veltezo.common.notify.api.sms.vo.SmsSendVo;
import com.veltezo.common.notify.service.NotifyService;
import com.veltezo.common.utils.client.BeanContext;
import com.veltezo.common.utils.common.Const;
import com.veltezo.operation.platform.tsg.base.core.utils.ResponseVo;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class NotifyServiceTest {

    @Resource
    NotifyService notifyService;
    @Resource
    IRtxService rtxService;
    @Resource
    ISmsService smsService;

    @Test
    void beanContextHandsOutRunningServices() {
        // BeanContext.getContext() must give the running application context, so the bean it hands
        // out is the very instance injected here.
        assertSame(notifyService, BeanContext.getContext().getBean(NotifyService.class));
    }

    @Test
    void rtxPostsOnePerUid() throws Exception {
        try (Gateway gateway = new Gateway("ok")) {
            // TreeSet fixes the send order at 1 then 2, so body i can be matched to uid i + 1;
            // Set.of has no defined iteration order.
            notifyService.notifyRTX("标题", "内容", new TreeSet<>(Set.of(1, 2)), gateway.url());
            assertEquals(2, gateway.bodies.size());
            for (int i = 0; i < 2; i++) {
                Map<String, Object> body = gateway.bodies.get(i);
                assertEquals("标题", body.get("title"));
                assertEquals("内容", body.get("content"));
                assertEquals(i + 1, body.get("uid"));
            }
        }
    }

    @Test
    void concurrentNotifiesKeepTheirOwnUrl() throws Exception {
        try (Gateway first = new Gateway("ok"); Gateway second = new Gateway("ok")) {
            // The first gateway holds each reply for 500 ms and the loop waits for its first
            // request, so the second call surely runs while the first is still sending.
            first.pauseMillis = 500;
            Thread sender = new Thread(() -> notifyService.notifyRTX("A", "a", new TreeSet<>(Set.of(1, 2)), first.url()));
            sender.start();
            while (first.bodies.isEmpty()) {
                Thread.sleep(10);
            }
            notifyService.notifyRTX("B", "b", Set.of(3), second.url());
            sender.join();
            // Two bodies on the first gateway and one on the second show that each call kept the
            // URL it was given while the other ran.
            assertEquals(2, first.bodies.size());
            assertEquals(1, second.bodies.size());
        }
    }

    @Test
    void rtxFailsWhenAnyReplyIsFailBlankOrMissing() throws Exception {
        Set<Integer> uids = new TreeSet<>(Set.of(1, 2, 3));
        try (Gateway gateway = new Gateway("ok")) {
            Const.RTXURL = gateway.url();
            // The single ok reply is reused for every uid, so all three sends succeed.
            assertEquals("success", rtxService.sendRtx("t", "c", uids));
        }
        // Each bad reply in turn (fail, a blank string, or null, which gives status 500 with no
        // body) answers the second of three sends. The result must be failed, and all three
        // requests must still be made.
        for (String reply : new String[]{"fail", " ", null}) {
            try (Gateway gateway = new Gateway("ok", reply, "ok")) {
                Const.RTXURL = gateway.url();
                assertEquals("failed", rtxService.sendRtx("t", "c", uids));
                assertEquals(3, gateway.bodies.size());
            }
        }
    }

    @Test
    void emailPostsOnePerAddress() throws Exception {
        try (Gateway gateway = new Gateway("ok")) {
            // Each address gets its own sendEmail envelope whose params.recipientData holds the
            // address, subject and content, in TreeSet order.
            notifyService.notifyEmail("主题", "正文", new TreeSet<>(Set.of("a@x.cn", "b@x.cn")), gateway.url());
            assertEquals(2, gateway.bodies.size());
            for (int i = 0; i < 2; i++) {
                assertEquals("sendEmail", gateway.bodies.get(i).get("func"));
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) gateway.params(i).get("recipientData");
                assertEquals(i == 0 ? "a@x.cn" : "b@x.cn", data.get("email"));
                assertEquals("主题", data.get("subject"));
                assertEquals("正文", data.get("content"));
            }
        }
    }

    @Test
    void smsPostsOnePerNumber() throws Exception {
        try (Gateway gateway = new Gateway("{\"success\":true,\"data\":{}}")) {
            notifyService.notifySMS("标题", "短信", new TreeSet<>(Set.of("13800000001", "13800000002")), gateway.url());
            assertEquals(2, gateway.bodies.size());
            for (int i = 0; i < 2; i++) {
                assertEquals("sendSMS", gateway.bodies.get(i).get("func"));
                Map<String, Object> params = gateway.params(i);
                assertEquals("1380000000" + (i + 1), params.get("telNum"));
                // templateId must be the fixed 185 for every number, and messageParam a nested
                // object with just title and content.
                assertEquals(185, params.get("templateId"));
                assertEquals(Map.of("title", "标题", "content", "短信"), params.get("messageParam"));
            }
        }
    }

    /**
     * Pins how sendSms maps the reply onto ResponseVo. Success copies data and sets msg to 发送成功,
     * and failure copies errorCode and message. A null message becomes an empty msg and a null
     * errorCode stays null. A 500 reply with no body gives a failure with the no-reply message.
     */
    @Test
    void smsReplyRules() throws Exception {
        ResponseVo ok = sms("{\"success\":true,\"data\":{\"id\":5}}");
        assertTrue(ok.isSuccess());
        assertEquals("发送成功", ok.getMsg());
        assertEquals(Map.of("id", 5), ok.getData());

        ResponseVo refused = sms("{\"success\":false,\"errorCode\":40,\"message\":\"号码错误\"}");
        assertFalse(refused.isSuccess());
        assertEquals(40, refused.getErrorCode());
        assertEquals("号码错误", refused.getMsg());

        ResponseVo noMessage = sms("{\"success\":false,\"errorCode\":41,\"message\":null}");
        assertEquals(41, noMessage.getErrorCode());
        assertEquals("", noMessage.getMsg());

        ResponseVo noCode = sms("{\"success\":false,\"errorCode\":null,\"message\":\"忙\"}");
        assertNull(noCode.getErrorCode());
        assertEquals("忙", noCode.getMsg());

        ResponseVo noData = sms("{\"success\":true,\"data\":null}");
        assertNull(noData.getData());

        ResponseVo none = sms(null);
        assertFalse(none.isSuccess());
        assertNull(none.getErrorCode());
        assertEquals("短信发送失败，无返回信息", none.getMsg());
    }

    private ResponseVo sms(String reply) throws Exception {
        // The gateway is closed before the caller asserts, so everything checked must already be
        // in the returned ResponseVo.
        try (Gateway gateway = new Gateway(reply)) {
            Const.SMSURL = gateway.url();
            return smsService.sendSms(new SmsSendVo("t", "c", Set.of("13800000001")));
        }
    }
}
