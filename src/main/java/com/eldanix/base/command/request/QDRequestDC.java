/*
 * Builds command 612 to leave a discussion group: createCmd casts the argument to the group id
 * string and sends it as the body {"gid": id}.
 */
package com.eldanix.base.command.request;

import com.google.gson.JsonObject;

/**
 * 离开讨论组
 *
 */
public class QDRequestDC extends QDRequest {
    public QDRequestDC(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        String groupId = (String) one;
        setCmdCode((short) 612);
        JsonObject body = new JsonObject();
        body.addProperty("gid", groupId);
        setContent(body.toString());
    }
}
