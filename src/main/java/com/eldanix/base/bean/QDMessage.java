/*
 * Carries one chat message between Android components by writing its fields to a Parcel and
 * rebuilding them through CREATOR. The public constants give the values expected in the type,
 * status, fileStatus, direction, isRead and ctype fields, though the setters accept any value.
 * writeToParcel and the Parcel constructor must walk the fields in the same order, because a
 * Parcel stores values by position, not by name.
 */
package com.eldanix.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields start at Java defaults. A message built with the no-argument constructor therefore reads
 * as status 0 (MSG_STATUS_SENDING), fileStatus 0 (MSG_FILE_STATUS_UPLOADING), direction 0
 * (DIRECTION_OUT), isRead 0 (UNREAD) and ctype 0 (CTYPE_USER) until set.
 */
public class QDMessage implements Parcelable {
    /**
     * Values for the type field, held as plain strings; a stored type matches one of them only if
     * the text is identical, case included.
     */
    public static final String MSG_TYPE_NET_AUDIO = "netaudio";
    public static final String MSG_TYPE_NET_VIDEO = "netvideo";
    public static final String MSG_TYPE_NEWS = "news";
    public static final String MSG_TYPE_VOICE = "audio";
    public static final String MSG_TYPE_SHOOT = "video";
    public static final String MSG_TYPE_TEXT = "text";
    public static final String MSG_TYPE_EMOTS = "emots";
    public static final String MSG_TYPE_IMAGE = "image";
    public static final String MSG_TYPE_FILE = "file";
    public static final String MSG_TYPE_MERGE_FORWARD = "mergeforward";
    public static final String MSG_TYPE_LOCATION = "location";
    public static final String MSG_TYPE_CUSTOM = "custom";
    public static final String MSG_TYPE_NOTIFY = "notify";
    public static final String MSG_TYPE_FORMVIEW = "formview";
    public static final String MSG_TYPE_CANCEL = "cancel";
    public static final String MSG_TYPE_CONFIRMED = "confirmed";

    /**
     * Values for status, which tracks the message itself. They share the numbers 0 to 2 with the
     * file-status set, but the two sets live in separate fields and do not collide.
     */
    public static final int MSG_STATUS_SENDING = 0;
    public static final int MSG_STATUS_SEND_OK = 1;
    public static final int MSG_STATUS_SEND_FAILED = 2;
    //消息已读
    public static final int MSG_STATUS_READ_ACK = 3;
    //消息已经收到
    public static final int MSG_STATUS_RECEIVE = 4;

    /**
     * Values for fileStatus: 0 to 2 name upload states and 3 to 6 name download states.
     */
    public static final int MSG_FILE_STATUS_UPLOADING = 0;
    public static final int MSG_FILE_STATUS_UPLOADED = 1;
    public static final int MSG_FILE_STATUS_UPLOAD_FAILED = 2;
    public static final int MSG_FILE_STATUS_UNDOWNLOAD = 3;
    public static final int MSG_FILE_STATUS_DOWNLOADED = 4;
    public static final int MSG_FILE_STATUS_DOWNLOAD_FAILED = 5;
    public static final int MSG_FILE_STATUS_DOWNLOAD_CANCEL = 6;

    /**
     * Values for direction; OUT is 0, so an unset direction counts as outgoing.
     */
    public static final int DIRECTION_OUT = 0;
    public static final int DIRECTION_IN = 1;

    public static final int READ = 1;
    public static final int UNREAD = 0;

    /**
     * Values for ctype. The set is not contiguous: the circle type sits at 100 while the others
     * run from 0 to 4.
     */
    public static final int CTYPE_USER = 0;
    public static final int CTYPE_GROUP = 1;
    public static final int CTYPE_MUSER = 2;
    public static final int CTYPE_APP = 3;
    public static final int CTYP_CIRCLE = 100;
    public static final int CTYPE_SECRET = 4;

    private String cid;
    private int ctype;
    private String msgId;
    private int msgNum;
    private String type;
    private String subject;
    private int flag;
    private String senderAccount;
    private String senderName;
    private String senderInfo;
    private String text;
    private String extData;
    private String content;
    private String fileInfo;
    private String filePath;
    private String thumbPath;
    private int status;
    private int fileStatus;
    private String receiverAccount;
    private String receiverName;
    private String receiverInfo;
    private long createTime;
    private int direction;
    private int isRead;
    private String extData1;
    private String groupId;
    private String groupName;
    private int isAtSelf;
    private String sourceMsgId;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this empty
     * one is needed by callers that build a message and fill it with setters.
     */
    public QDMessage(){}

    /**
     * Reads values back in exactly the order writeToParcel wrote them. receiverInfo comes last
     * here because it is written last, not where it is declared. Reading any field out of place
     * would shift every later value into the wrong field.
     */
    protected QDMessage(Parcel in) {
        cid = in.readString();
        ctype = in.readInt();
        msgId = in.readString();
        msgNum = in.readInt();
        type = in.readString();
        subject = in.readString();
        flag = in.readInt();
        senderAccount = in.readString();
        senderName = in.readString();
        senderInfo = in.readString();
        text = in.readString();
        extData = in.readString();
        content = in.readString();
        fileInfo = in.readString();
        filePath = in.readString();
        thumbPath = in.readString();
        status = in.readInt();
        fileStatus = in.readInt();
        receiverAccount = in.readString();
        receiverName = in.readString();
        // createTime is the only long, read with readLong to match writeLong; reading it as an int
        // would misalign everything after it.
        createTime = in.readLong();
        direction = in.readInt();
        isRead = in.readInt();
        extData1 = in.readString();
        groupId = in.readString();
        groupName = in.readString();
        isAtSelf = in.readInt();
        sourceMsgId = in.readString();
        receiverInfo = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild messages from a Parcel,
     * including arrays of them.
     */
    public static final Creator<QDMessage> CREATOR = new Creator<QDMessage>() {
        @Override
        public QDMessage createFromParcel(Parcel in) {
            return new QDMessage(in);
        }

        @Override
        public QDMessage[] newArray(int size) {
            // Returns an array of null slots, which the framework fills through createFromParcel.
            return new QDMessage[size];
        }
    };

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getSenderAccount() {
        return senderAccount;
    }

    public void setSenderAccount(String senderAccount) {
        this.senderAccount = senderAccount;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderInfo() {
        return senderInfo;
    }

    public void setSenderInfo(String senderInfo) {
        this.senderInfo = senderInfo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
    }

    /**
     * Any int is stored; the expected values are the MSG_STATUS_ constants, from 0 for sending to
     * 4 for received.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public String getReceiverAccount() {
        return receiverAccount;
    }

    public void setReceiverAccount(String receiverAccount) {
        this.receiverAccount = receiverAccount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Compare against READ and UNREAD; a value other than 0 or 1 is stored unchanged.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getExtData1() {
        return extData1;
    }

    public void setExtData1(String extData1) {
        this.extData1 = extData1;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }


    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this flag
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the layout that the Parcel constructor mirrors, so a new field
        // has to be appended at the same position in both methods. Null strings are allowed:
        // Parcel writes a marker that readString turns back into null.
        dest.writeString(cid);
        dest.writeInt(ctype);
        dest.writeString(msgId);
        dest.writeInt(msgNum);
        dest.writeString(type);
        dest.writeString(subject);
        dest.writeInt(flag);
        dest.writeString(senderAccount);
        dest.writeString(senderName);
        dest.writeString(senderInfo);
        dest.writeString(text);
        dest.writeString(extData);
        dest.writeString(content);
        dest.writeString(fileInfo);
        dest.writeString(filePath);
        dest.writeString(thumbPath);
        dest.writeInt(status);
        dest.writeInt(fileStatus);
        dest.writeString(receiverAccount);
        dest.writeString(receiverName);
        dest.writeLong(createTime);
        dest.writeInt(direction);
        dest.writeInt(isRead);
        dest.writeString(extData1);
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeInt(isAtSelf);
        dest.writeString(sourceMsgId);
        dest.writeString(receiverInfo);
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * isAtSelf is a plain int carried through the Parcel like the other fields; nothing here
     * limits it to 0 or 1.
     */
    public int getIsAtSelf() {
        return isAtSelf;
    }

    public void setIsAtSelf(int isAtSelf) {
        this.isAtSelf = isAtSelf;
    }

    public String getSourceMsgId() {
        return sourceMsgId;
    }

    public void setSourceMsgId(String sourceMsgId) {
        this.sourceMsgId = sourceMsgId;
    }

    public String getReceiverInfo() {
        return receiverInfo;
    }

    public void setReceiverInfo(String receiverInfo) {
        this.receiverInfo = receiverInfo;
    }
}
