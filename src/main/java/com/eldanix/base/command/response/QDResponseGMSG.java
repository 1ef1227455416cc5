/*
 * Gson-filled result of a group send: each of the three private fields is set from the JSON key
 * named in its annotation, and callers outside the class read them only through the getters.
 */
package com.eldanix.base.command.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of sending a group message (419): {msgid,msgnum,createdate}.
 */
public class QDResponseGMSG {

    @SerializedName("msgid")
    private String msgId;
    @SerializedName("msgnum")
    private int msgNum;
    @SerializedName("createdate")
    private long createDate;

    public String getMsgId() {
        return msgId;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public long getCreateDate() {
        return createDate;
    }
}
