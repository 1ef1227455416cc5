/*
 * Builds command 448 from a QDMessage, putting only its group id and message number into a JSON
 * content body. The sequence number is already set by the QDRequest constructor before createCmd
 * runs.
 */
package com.eldanix.base.command.request;

import com.eldanix.base.bean.QDMessage;
import com.google.gson.JsonObject;

/**
 * Group message read: content {groupid,msgnum}; members' other devices get 812.
 */
public class QDRequestGSR extends QDRequest {

    public QDRequestGSR(QDMessage one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 448);
        // The cast relies on the constructor's QDMessage argument; createCmd runs inside
        // super(one), before any subclass field would be initialised.
        QDMessage message = (QDMessage) one;
        JsonObject body = new JsonObject();
        body.addProperty("groupid", message.getGroupId());
        body.addProperty("msgnum", message.getMsgNum());
        setContent(body.toString());
    }
}
