/*
 * Parcelable holder for an audio, video or meeting command message, with Gson key mappings and
 * constants for command names, reply codes, read status and video config keys. Fields are filled
 * by Gson or the setters and are passed between Android components through writeToParcel, the
 * Parcel constructor and CREATOR. The write and read sides must keep the same field order and
 * types.
 */
package com.eldanix.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QDAVCmd implements Parcelable {

    /**
     * Values meant for status; nothing in this class limits status to them.
     */
    public static final int STATUS_UNREAD = 0;
    public static final int STATUS_READ = 1;

    /**
     * Reply code values; no field in this class is checked against them.
     */
    public static final int CMD_REPLY_REFUSE = 0;
    public static final int CMD_REPLY_AGREE = 1;
    public static final int CMD_REPLY_BUSY = 2;
    public static final int CMD_REPLY_CONFLICT = 3;

    /**
     * Config key names; this class never reads or writes them.
     */
    public static final String CONFIG_KEY_USE = "video_use";
    public static final String CONFIG_KEY_SERVER = "video_tq_server";
    public static final String CONFIG_KEY_KEY = "video_tq_key";
    public static final String CONFIG_KEY_PWD = "video_tq_pwd";

    /**
     * String values for cmdName; the class stores cmdName as given and does not compare it with
     * these.
     */
    public static final String CMD_NAME_AUDIO_REQ = "AudioReq";
    public static final String CMD_NAME_VIDEO_REQ = "VideoReq";
    public static final String CMD_NAME_AUDIO_END = "AudioEnd";
    public static final String CMD_NAME_VIDEO_END = "VideoEnd";
    public static final String CMD_NAME_AUDIO_CMD = "AudioCmd";
    public static final String CMD_NAME_VIDEO_CMD = "VideoCmd";
    public static final String CMD_NAME_MEET_REQ = "MeetReq";
    public static final String CMD_NAME_MEET_CLOSE = "MeetClose";
    public static final String CMD_NAME_INVITE_NOTIFY = "InviteNotify";
    public static final String CMD_NAME_JOIN_NOTIFY = "JoinedNotify";
    public static final String CMD_NAME_REJECT_NOTIFY = "RejectNotify";
    public static final String CMD_NAME_LEAVE_NOTIFY = "LeavedNotify";
    public static final String CMD_NAME_LIVE_MEET_REQ = "LiveMeetReq";

    @SerializedName("cmdname")
    private String cmdName;

    private String guid;

    @SerializedName("sendsaasid")
    private String sendSSID;

    @SerializedName("sendid")
    private String sendID;

    @SerializedName("sendname")
    private String sendName;

    private long date;

    private String receiverSSID;

    private String receiverID;

    private String subject;

    private String contentType;

    /**
     * Stored under the JSON key "content" but exposed as body.
     */
    @SerializedName("content")
    private String body;

    @SerializedName("sendplatform")
    private String platForm;

    /**
     * Has no annotation, so its JSON key is "nReturn".
     */
    private int nReturn;

    private String reason;

    private String extData;

    private int status;

    private int isRequest;

    private String groupId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendSSID() {
        return sendSSID;
    }

    public String getSendID() {
        return sendID;
    }

    public void setSendID(String sendID) {
        this.sendID = sendID;
    }

    public void setSendSSID(String sendSSID) {
        this.sendSSID = sendSSID;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCmdName() {
        return cmdName;
    }

    public void setCmdName(String cmdName) {
        this.cmdName = cmdName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getnReturn() {
        return nReturn;
    }

    public void setnReturn(int nReturn) {
        this.nReturn = nReturn;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReceiverID() {
        return receiverID;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

    public String getPlatForm() {
        return platForm;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public String getReceiverSSID() {
        return receiverSSID;
    }

    public void setReceiverSSID(String receiverSSID) {
        this.receiverSSID = receiverSSID;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Empty constructor leaves all fields null or zero; callers fill them through the setters.
     */
    public QDAVCmd() {

    }

    /**
     * 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 18 values: 14 strings, one long and three ints; a new field must be added here and in
     * the Parcel constructor at the same position, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cmdName);
        dest.writeString(this.guid);
        dest.writeString(this.sendSSID);
        dest.writeString(this.sendID);
        dest.writeString(this.sendName);
        dest.writeLong(this.date);
        dest.writeString(this.receiverSSID);
        dest.writeString(this.receiverID);
        dest.writeString(this.subject);
        dest.writeString(this.contentType);
        dest.writeString(this.body);
        dest.writeString(this.platForm);
        dest.writeInt(this.nReturn);
        dest.writeString(this.reason);
        dest.writeString(this.extData);
        dest.writeInt(this.status);
        dest.writeInt(this.isRequest);
        dest.writeString(this.groupId);
    }

    /**
     * Reads in exactly the order writeToParcel writes, e.g. date is read with readLong as the
     * sixth value, right after sendName.
     */
    protected QDAVCmd(Parcel in) {
        this.cmdName = in.readString();
        this.guid = in.readString();
        this.sendSSID = in.readString();
        this.sendID = in.readString();
        this.sendName = in.readString();
        this.date = in.readLong();
        this.receiverSSID = in.readString();
        this.receiverID = in.readString();
        this.subject = in.readString();
        this.contentType = in.readString();
        this.body = in.readString();
        this.platForm = in.readString();
        this.nReturn = in.readInt();
        this.reason = in.readString();
        this.extData = in.readString();
        this.status = in.readInt();
        this.isRequest = in.readInt();
        this.groupId = in.readString();
    }

    public int getIsRequest() {
        return isRequest;
    }

    public void setIsRequest(int isRequest) {
        this.isRequest = isRequest;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Creator required by Parcelable; newArray returns an array filled with nulls, and
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<QDAVCmd> CREATOR = new Creator<QDAVCmd>() {
        @Override
        public QDAVCmd createFromParcel(Parcel source) {
            return new QDAVCmd(source);
        }

        @Override
        public QDAVCmd[] newArray(int size) {
            return new QDAVCmd[size];
        }
    };
}
