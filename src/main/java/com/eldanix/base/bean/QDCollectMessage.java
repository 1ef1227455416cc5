/*
 * Holds one saved message whose JSON keys are fixed by @SerializedName, and carries it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order (gid, msgId, type, senderName, createDate, data), because a Parcel is
 * read back by position, not by name.
 */
package com.eldanix.base.bean;

import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A favourite (GC list element); handed to its detail screen as a Parcelable.
 */
public class QDCollectMessage implements Parcelable {
    private String gid;
    /**
     * Gson maps the JSON key msgid to msgId. Renaming the Java field is safe; changing the
     * annotation value is not.
     */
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

    public QDCollectMessage() {
    }

    protected QDCollectMessage(Parcel in) {
        // readString returns null where writeString wrote null, so absent strings survive the
        // round trip. createDate is a primitive and comes back exactly as written.
        gid = in.readString();
        msgId = in.readString();
        type = in.readString();
        senderName = in.readString();
        createDate = in.readLong();
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gid);
        dest.writeString(msgId);
        dest.writeString(type);
        dest.writeString(senderName);
        dest.writeLong(createDate);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this object through the public static CREATOR field, so its name and modifiers
     * must stay as they are.
     */
    public static final Creator<QDCollectMessage> CREATOR = new Creator<QDCollectMessage>() {
        @Override
        public QDCollectMessage createFromParcel(Parcel in) {
            return new QDCollectMessage(in);
        }

        @Override
        public QDCollectMessage[] newArray(int size) {
            return new QDCollectMessage[size];
        }
    };
}
