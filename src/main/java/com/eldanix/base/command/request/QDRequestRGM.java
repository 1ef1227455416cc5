/*
 * Builds command 450 from a QDMessage, putting only its group id and message id into a JSON
 * content body, giving for example {"groupid":"g1","msgid":"m9"}; other message fields are
 * ignored.
 */
package com.eldanix.base.command.request;

import com.eldanix.base.bean.QDMessage;
import com.google.gson.JsonObject;

/**
 * Revoke a group message; content {groupid,msgid}.
 */
public class QDRequestRGM extends QDRequest {

    public QDRequestRGM(QDMessage one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 450);
        QDMessage message = (QDMessage) one;
        JsonObject body = new JsonObject();
        body.addProperty("groupid", message.getGroupId());
        body.addProperty("msgid", message.getMsgId());
        setContent(body.toString());
    }
}
