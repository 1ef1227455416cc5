package com.eldanix.base.command.request;

import com.google.gson.JsonObject;

/**
 * Fetch a group's new messages; content {groupid}; the answer is a 420 message list.
 */
public class QDRequestGRM extends QDRequest {

    public QDRequestGRM(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 420);
        JsonObject body = new JsonObject();
        body.addProperty("groupid", (String) one);
        setContent(body.toString());
    }
}
