/*
 * Holds one session-list row as mutable Serializable fields with plain getters and setters.
 * Nothing is derived or validated, so ints read 0 and Strings read null until set. Unlike
 * QDFriend, no field here carries @SerializedName.
 */
package com.eldanix.base.bean;

import java.io.Serializable;

/**
 * One row of the session list: a person (0), self (1), group (2), app (3), secret chat (4) or news (5).
 */
public class QDSession implements Serializable {
    private String id;
    private String name;
    private String icon;
    /**
     * Any int is stored: the six codes in the class comment are not checked, and a new object
     * reads 0 until setType is called.
     */
    private int type;
    /**
     * point is a plain int with no lower or upper bound enforced.
     */
    private int point;
    private long createTime;
    private String subject;
    /**
     * msgId, msgType, senderId and senderName are separate fields. Setting one does not update the
     * others, so callers must set them together to keep them consistent.
     */
    private String msgId;
    /**
     * msgType is a String while type is an int; they are different fields with different sets of
     * values.
     */
    private String msgType;
    private String senderId;
    private String senderName;
    /**
     * isTop, isMute and isAtSelf are ints rather than booleans, so callers decide which values
     * count as set.
     */
    private int isTop;
    private int isMute;
    private int isAtSelf;
    private String extData;
    private String extData1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public int getIsAtSelf() {
        return isAtSelf;
    }

    public void setIsAtSelf(int isAtSelf) {
        this.isAtSelf = isAtSelf;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getExtData1() {
        return extData1;
    }

    public void setExtData1(String extData1) {
        this.extData1 = extData1;
    }
}
