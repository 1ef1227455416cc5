/*
 * Gson-filled result of a one-to-one send: cid matches its JSON key as written, so it needs no
 * annotation, while the other three fields are mapped from their lowercase keys.
 */
package com.eldanix.base.command.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of sending a one-to-one message (601/615): {cid,msgid,msgnum,senddate}.
 */
public class QDResponseMSG {

    private String cid;
    @SerializedName("msgid")
    private String msgId;
    @SerializedName("msgnum")
    private int msgNum;
    @SerializedName("senddate")
    private long sendDate;

    public String getCid() {
        return cid;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public long getSendDate() {
        return sendDate;
    }
}
