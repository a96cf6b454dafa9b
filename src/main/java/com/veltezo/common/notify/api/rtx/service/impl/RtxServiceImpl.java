/*
 * Sends RTX notifications one recipient at a time and folds the outcomes into a single status. The
 * object-based sendRtx first fills missing recipients from the comma-separated numeric ids cached
 * under Const.RTX. It then passes only title, content and recipients to the three-argument form,
 * which reuses one request object and changes just its uid for each send.
 */
package com.veltezo.common.notify.api.rtx.service.impl;

import com.veltezo.common.notify.api.rtx.client.RtxRest;
import com.veltezo.common.notify.api.rtx.service.IRtxService;
import com.veltezo.common.notify.api.rtx.vo.RtxSendVo;
import com.veltezo.common.utils.common.Const;
import com.veltezo.common.utils.usercache.MemberCacheUtil;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * RTX服务实现类
 */
@Service
public class RtxServiceImpl implements IRtxService {
    @Resource
    MemberCacheUtil memberCacheUtil;

    @Override
    public String sendRtx(RtxSendVo vo) {
        dealRecipients(vo);
        return sendRtx(vo.getTitle(),vo.getContent(),vo.getRecipients());
    }

    /**
     * 处理收件人，如果有传递收件人过来，则以传递的收件人为准，否则从默认的提醒人中查找复制给RtxSendVo
     *
     * @param vo 收件人实体
     */
    private void dealRecipients(RtxSendVo vo) {
        Set<Integer> recipients = vo.getRecipients();
        if (null == recipients || 1 > recipients.size()) {
            try {
                memberCacheUtil.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String[] dbUsers = memberCacheUtil.getElement(Const.RTX).split(",");

            recipients = new HashSet<>(10);
            for (String dbUser : dbUsers) {
                // An entry that is not a plain integer throws NumberFormatException out of
                // sendRtx.
                recipients.add(Integer.parseInt(dbUser));
            }
        }

        // The resolved set is stored back on the caller's object, so the caller sees the cached
        // defaults afterwards.
        vo.setRecipients(recipients);
    }

    /**
     * 快速多点发送RTX接口
     *
     * @param title      标题
     * @param content    内容
     * @param recipients 收件人
     * @return 是否成功 success表示成功
     */
    @Override
    public String sendRtx(String title, String content,Set<Integer> recipients){
        // Starts as success and switches to failed on any bad reply; later sends still run, so one
        // failure does not stop the rest.
        String result=Const.NOTIFYSUCCESS;
        RtxSendVo vo = new RtxSendVo();
        vo.setContent(content);
        vo.setTitle(title);
        for(int uid:recipients){
            vo.setUid(uid);
            String retMsg = RtxRest.sendRtx(vo);
            // For a null reply, "fail".equals is false and retMsg==null then short-circuits, so
            // trim is never reached.
            if("fail".equals(retMsg)||retMsg==null||"".equals(retMsg.trim()))
            {
                result=Const.NOTIFYFAILED;
            }
        }
        return result;
    }
}
