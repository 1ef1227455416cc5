/*
 * Builds command 419 to send a group message. createCmd copies the message's fields into a JSON
 * body and adds the logged-in user's avatar from QDLoginInfo. It also records the message id so
 * getMsgId can return it later.
 */
package com.eldanix.base.command.request;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;

/**
 * 发送群消息
 *
 */
public class QDRequestGMSG extends QDRequest {

    /**
     * Filled in by createCmd from the message and can be replaced with setMsgId.
     */
    private String msgId;

    public QDRequestGMSG(QDMessage one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        QDMessage message = (QDMessage) one;
        this.msgId = message.getMsgId();
        setCmdCode((short) 419);

        JsonObject body = new JsonObject();
        body.addProperty("groupid", message.getGroupId());
        body.addProperty("type", message.getType());//消息类型
        body.addProperty("msgid", message.getMsgId());
        body.addProperty("subject", message.getSubject());//子类型
        body.addProperty("flag", message.getFlag());
        body.addProperty("text", message.getText());
        QDLoginInfo info = QDLoginInfo.getInstance();
        // The avatar comes from the current login, not from the message, so it reflects whoever is
        // logged in when the command is built.
        body.addProperty("avatar", info.getUserIcon());
        body.addProperty("sourcemsgid", message.getSourceMsgId());
        // Non-empty extdata is encoded with QDUtil.encoderString; null or empty becomes "".
        if (TextUtils.isEmpty(message.getExtData())) {
            body.addProperty("extdata", "");
        } else {
            body.addProperty("extdata", QDUtil.encoderString(message.getExtData()));
        }
        // Content is stored as a JSON string and nested as an object, but when it is missing the
        // field becomes the string "", so its type differs between the two cases.
        if (TextUtils.isEmpty(message.getContent())) {
            body.addProperty("content", "");
        } else {
            JsonObject object = QDGson.getGson().fromJson(message.getContent(), JsonObject.class);
            body.add("content", object);
        }
        //fileinfo数据，需要按照结构处理下
        if (TextUtils.isEmpty(message.getFileInfo())) {
            // Missing file info becomes an empty object {}, not "" as with content.
            body.add("file", new JsonObject());
        } else {
            JsonObject fileInfo = QDGson.getGson().fromJson(message.getFileInfo(), JsonObject.class);
            body.add("file", fileInfo);
        }
        setContent(body.toString());
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
