/*
 * Holds the quoted message of a reply as nine String fields, each with a plain getter and setter.
 * Nothing is checked, derived or defaulted, so every field stays null until its setter runs.
 * Serializable lets the whole object be written with Java serialization. No serialVersionUID is
 * declared, so the serial version is computed from the class shape, and adding, removing or
 * renaming a field stops earlier serialized copies from reading back.
 */
package com.eldanix.base.bean;

import java.io.Serializable;

/**
 * The quoted message of a reply.
 */
public class QDSourceMessage implements Serializable {
    private String msgId;
    private String chatId;
    private String msgType;
    private String subject;
    private String text;
    private String content;
    private String file;
    private String senderName;
    private String extData;

    /**
     * Each getter returns the field exactly as stored, null included, and each setter assigns it
     * unchanged, with no copy or trimming.
     */
    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
