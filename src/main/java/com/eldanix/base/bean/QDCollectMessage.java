package com.eldanix.base.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A favourite (GC list element).
 */
public class QDCollectMessage implements Serializable {
    private String gid;
    @SerializedName("msgid")
    private String msgId;
    private String type;
    @SerializedName("sendername")
    private String senderName;
    @SerializedName("createdate")
    private long createDate;
    private String data;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
