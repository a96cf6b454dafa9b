/*
 * Implements the email service by filling in recipients and then handing the object to EmailRest.
 * When the caller supplies no recipients, the comma-separated list stored under Const.EMAIL in the
 * member cache becomes the recipient set. That set is written back onto the caller's object before
 * sending.
 */
package com.veltezo.common.notify.api.email.service.impl;

import com.veltezo.common.notify.api.email.client.EmailRest;
import com.veltezo.common.notify.api.email.service.IEmailService;
import com.veltezo.common.notify.api.email.vo.EmailSendVo;
import com.veltezo.common.utils.common.Const;
import com.veltezo.common.utils.usercache.MemberCacheUtil;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 邮件服务实现类
 */
@Service
public class EmailServiceImpl implements IEmailService {
    @Resource
    MemberCacheUtil memberCacheUtil;

    @Override
    public void sendEmail(EmailSendVo email) {
        dealRecipients(email);
        EmailRest.sendEmail(email);
    }

    /**
     * 处理收件人，如果有传递收件人过来，则以传递的收件人为准，否则从默认的提醒人中查找复制给EmailSendVo
     *
     * @param email 收件人实体
     */
    private void dealRecipients(EmailSendVo email) {
        Set<String> recipients = email.getRecipients();
        // Null and empty sets are both treated as having no recipients; any non-empty set is kept
        // exactly as given.
        if (null == recipients || 1 > recipients.size()) {
            try {
                // A failed connect is only printed, and the cache lookup below still runs.
                memberCacheUtil.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String[] dbUsers = memberCacheUtil.getElement(Const.EMAIL).split(",");

            recipients = new HashSet<>(10);
            for (String dbUser : dbUsers) {
                recipients.add(dbUser);
            }
        }

        email.setRecipients(recipients);
    }
}
