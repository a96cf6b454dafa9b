/*
 * Fills the CUSTOMER_PAID_NOTICE template by hand and checks the resulting text and title.
 */
package com.veltezo.common.notify.api.rtx.vo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RtxTemplateTest {

    @Test
    void placeholdersAreFilledByRegex() {
        RtxTemplate template = RtxTemplate.CUSTOMER_PAID_NOTICE;
        // Each pattern is the prefix, name and suffix joined and passed to replaceAll, so it is
        // read as a regular expression.
        String content = template.getContent()
                .replaceAll(template.getPrefix() + "orderId" + template.getSuffix(), "A100")
                .replaceAll(template.getPrefix() + "now" + template.getSuffix(), "2026-12-16 10:00")
                .replaceAll(template.getPrefix() + "pay" + template.getSuffix(), "88.5");
        assertEquals("订单号：A100，客户于2026-12-16 10:00成功支付总额88.5元。", content);
        assertEquals("客户付款提醒", template.getTitle());
    }
}
