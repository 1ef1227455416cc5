/*
 * Builds command 617 from a QDMessage, putting its message id and cid into a JSON content body,
 * giving for example {"msgid":"m9","cid":"c2"}; unlike the group revoke, no group id is sent.
 */
package com.eldanix.base.command.request;

import com.eldanix.base.bean.QDMessage;
import com.google.gson.JsonObject;

/**
 * Revoke a one-to-one message; content {msgid,cid}.
 */
public class QDRequestRM extends QDRequest {

    public QDRequestRM(QDMessage one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 617);
        QDMessage message = (QDMessage) one;
        JsonObject body = new JsonObject();
        body.addProperty("msgid", message.getMsgId());
        body.addProperty("cid", message.getCid());
        setContent(body.toString());
    }
}
