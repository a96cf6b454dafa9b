/*
 * Lists RTX reminder templates, each with a numeric value, a title and a content string containing
 * placeholders in braces such as {orderId}. The prefix and suffix hold regex-escaped braces, so a
 * placeholder pattern can be built as prefix + name + suffix. No method here performs the
 * substitution. Every constant keeps the default delimiters, because each one uses the
 * three-argument constructor.
 */
package com.veltezo.common.notify.api.rtx.vo;

/**
 * RTX提醒模板枚举类
 */
public enum RtxTemplate {
    /**
     * 空
     */
    NULL(0, "", ""),
    /**
     * 散客询位反馈提醒
     */
    INQUIRY_STOCK_REVERT(1, "询位反馈提醒", "订单号：{orderId}于{now}接收到询位反馈，询位结果：{inquiryResult}{inquiryFailReason}。"),
    /**
     * 散客占位反馈提醒
     */
    OCCUPY_STOCK_REVERT(2, "占位反馈提醒", "订单号：{orderId}于{now}接收到占位反馈，占位结果：{occupyResult}{occupyFailReason}。"),
    /**
     * 客户付款提醒
     */
    CUSTOMER_PAID_NOTICE(3, "客户付款提醒", "订单号：{orderId}，客户于{now}成功支付总额{pay}元。"),
    /**
     * 清位提醒
     */
    CLEAR_POSITION(4, "清位提醒", "订单号：{orderId}的清位时间已不足半小时，将于{releaseTime}被清位，请及时跟进处理。"),
    /**
     * 单笔任务领取提醒
     */
    TO_BE_SIGNED(5, "门市任务领取提醒", "订单号：{orderId}的{taskName}于{now}已被领单。"),
    /**
     * 完成签约提醒
     */
    HAS_SIGNED(6, "完成签约提醒", "订单号：{orderId}，客户于{now}成功完成签约。"),
    /**
     * 短信客户回复提醒
     */
    SMS_CALL_BACK(7, "短信回复", "订单号：{orderId}，客户{tel}于{sendTime}短信回复:{content}"),
    /**
     * 出团任务完成提醒
     */
    TRAVEL_FINISH(8, "出团通知提醒", "订单号：{orderId}，系统已经自动完成了出团通知确认任务"),
    /**
     * 系统生成出团通知确认码
     */
    TRAVEL_AFFIRM(9, "出团通知提醒", "订单号：{orderId}，由于客人一直没有回复短信确认，系统生成出团通知确认任务，请及时操作"),
    /**
     * 外单（非狮城）出团通知确认
     */
    TRAVEL_AFFIRM_OTHER(10, "出团通知提醒", "订单号：{orderId}，由于离客人出游已不足24小时，系统生成出团通知确认任务，请及时操作"),
    /**
     * 狮城保险提醒
     */
    PURCHASE_INSURANCE_REMIND(11, "保险购买提醒", "订单号：{orderId}  由于离客人出游已不足24小时，仍有保险没有完成购买，请及时操作。"),
    /**
     * 担保信息文件寄送提醒
     */
    GUARANTFILE_SEND_REMIND(12, "担保信息文件寄送提醒", "订单{orderId}已出游归来，请安排寄送解冻协议。"),
    /**
     * 担保还款退还提醒
     */
    GUARANTFILE_RETURN_BILLS(13, "担保金归还提醒", "订单{orderId}已出游归来，请安排退还担保金。"),
    /**
     * 邮轮清位提醒
     */
    CRUISE_CLEAR_POSITION(14, "清位提醒", "订单号：{orderId}的清位时间已不足两小时，将于{releaseTime}被清位，请及时跟进处理。"),
    /**
     * 酒店取消审核财务系统失败提醒
     */
    HOTEL_CANCEL_FMIS_JIBAOFANG(14, "财务处理提醒", "订单号{orderId}，请及时处理退款，退款原因：占位失败！"),
    /**
     * 酒店取消审核财务系统失败提醒预付
     */
    HOTEL_CANCEL_FMIS_PREPAID(15, "财务处理提醒", "订单号{orderId}，退款金额超出订单总价！"),
    /**
     * 酒店取消审核财务系统失败提醒担保
     */
    HOTEL_CANCEL_FMIS_GUARANT(16, "财务处理提醒", "订单号{orderId}，订单取消，请解除担保或执行扣款！");

    /**
     * 值
     */
    private int value;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 模板参数名称的前缀（为了适应正则表达式规则）
     */
    private String prefix = "\\{";
    /**
     * 模板参数名称的后缀（为了适应正则表达式规则）
     */
    private String suffix = "\\}";

    /**
     * 构造函数
     *
     * @param value   值
     * @param title   标题
     * @param content 内容
     */
    RtxTemplate(int value, String title, String content) {
        // Leaves prefix and suffix at their field initializers, the strings \{ and \}. For the
        // name orderId these form the regex \{orderId\}, which matches the literal text {orderId}.
        this.value = value;
        this.title = title;
        this.content = content;
    }

    /**
     * 构造函数
     *
     * @param value   值
     * @param title   标题
     * @param content 内容
     * @param prefix  模板参数名称的前缀（为了适应正则表达式规则）
     * @param suffix  模板参数名称的后缀（为了适应正则表达式规则）
     */
    RtxTemplate(int value, String title, String content, String prefix, String suffix) {
        // Java runs the field initializers before this body, so the passed prefix and suffix
        // replace the defaults.
        this.value = value;
        this.title = title;
        this.content = content;
        this.prefix = prefix;
        this.suffix = suffix;

    }

    /**
     * 获取值
     */
    public int getValue() {
        return value;
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        // Titles repeat across constants; for example TRAVEL_FINISH, TRAVEL_AFFIRM and
        // TRAVEL_AFFIRM_OTHER share one title, so a title alone does not identify a template.
        return title;
    }

    /**
     * 获取内容
     */
    public String getContent() {
        // Returned with its placeholders intact; NULL returns an empty string for both title and
        // content.
        return content;
    }

    /**
     * 模板参数名称的前缀（为了适应正则表达式规则）
     */
    public String getPrefix() {
        // The fields have no setters, so after construction these delimiters stay fixed for each
        // constant.
        return prefix;
    }

    /**
     * 模板参数名称的后缀（为了适应正则表达式规则）
     */
    public String getSuffix() {
        return suffix;
    }

}
