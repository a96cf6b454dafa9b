package com.veltezo.common.notify.api.sms.service;

import com.veltezo.common.notify.api.sms.vo.SmsSendVo;
import com.veltezo.operation.platform.tsg.base.core.utils.ResponseVo;

/**
 * 短信接口
 *
 */
public interface ISmsService {
    /**
     * 发送短信
     *
     * @param smsSendVo smsSendVo
     * @return ResponseVo
     */
    public ResponseVo sendSms(SmsSendVo smsSendVo);
}
