package com.eldanix.base.command.request;

import com.google.gson.JsonObject;

/**
 * Collect a message as a favourite; content {msgid}.
 */
public class QDRequestCM extends QDRequest {

    public QDRequestCM(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 610);
        JsonObject body = new JsonObject();
        body.addProperty("msgid", (String) one);
        setContent(body.toString());
    }
}
