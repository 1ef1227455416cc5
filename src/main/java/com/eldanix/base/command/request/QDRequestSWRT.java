package com.eldanix.base.command.request;

import com.google.gson.JsonObject;

/**
 * Pass-through command (typing, shake) relayed to the 'to' users as 805.
 */
public class QDRequestSWRT extends QDRequest {

    public QDRequestSWRT(JsonObject one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 614);
        setContent(one.toString());
    }
}
