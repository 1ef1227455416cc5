/*
 * Builds command 603, a read receipt. The body carries the message's conversation id, subject,
 * message number, sender account and ctype.
 */
package com.eldanix.base.command.request;

import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDMessage;

/**
 * 消息已读回执
 *
 */
public class QDRequestSMR extends QDRequest {

    /**
     * Accepts any Object, but createCmd casts it to QDMessage, so callers must pass one.
     */
    public QDRequestSMR(Object one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        QDMessage message = (QDMessage) one;
        setCmdCode((short) 603);
        JsonObject body = new JsonObject();
        body.addProperty("cid", message.getCid());
        body.addProperty("subject", message.getSubject());
        body.addProperty("msgnum", message.getMsgNum());
        body.addProperty("sender", message.getSenderAccount());
        body.addProperty("ctype", message.getCtype());
        setContent(body.toString());
    }
}
