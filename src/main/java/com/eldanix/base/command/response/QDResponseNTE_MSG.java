package com.eldanix.base.command.response;

import com.google.gson.annotations.SerializedName;

/**
 * Notice of new one-to-one messages (800): {cid,msgnum}; the client then fetches them with RCM.
 */
public class QDResponseNTE_MSG {

    private String cid;
    @SerializedName("msgnum")
    private int msgNum;

    public String getCid() {
        return cid;
    }

    public int getMsgNum() {
        return msgNum;
    }
}
