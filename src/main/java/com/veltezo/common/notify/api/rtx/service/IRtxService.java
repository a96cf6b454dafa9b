package com.veltezo.common.notify.api.rtx.service;

import com.veltezo.common.notify.api.rtx.vo.RtxSendVo;

import java.util.Set;

/**
 * Rtx服务实现类接口
 */
public interface IRtxService {
    /**
     * 快速多点发送RTX接口
     *
     * @param title      标题
     * @param content    内容
     * @param recipients 收件人
     * @return 是否成功 success表示成功
     */
    public String sendRtx(String title, String content, Set<Integer> recipients);


    /**
     * 接口调用方式,自定义接口,丰富后期功能
     *
     * @param vo 实体
     * @return 是否成功 success表示成功
     */
    public String sendRtx(RtxSendVo vo);
}
