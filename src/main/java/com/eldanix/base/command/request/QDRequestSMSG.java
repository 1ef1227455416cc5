/*
 * Builds command 615 for system notices such as session creation or events. The body matches the
 * one-to-one message command, with the message id, a one-entry "to" array and type, subject, flag,
 * text, extdata, content and file. Unlike that command, no avatar or source message id is added.
 * createCmd records the message id so getMsgId can return it after the command is built.
 */
package com.eldanix.base.command.request;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发送系统消息，包括会话创建，事件，等通知
 *
 */
public class QDRequestSMSG extends QDRequest {

    private String msgId;

    public QDRequestSMSG(QDMessage one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        QDMessage message = (QDMessage) one;
        setCmdCode((short) 615);
        JsonObject body = new JsonObject();
        // Recorded here so the caller can match this notice later through getMsgId.
        this.msgId = message.getMsgId();
        body.addProperty("msgid", message.getMsgId());
        // A single receiver is wrapped in an array, e.g. [{"id":"acc","name":"nm"}].
        List<Map<String, String>> users = getRev(message.getReceiverAccount(), message.getReceiverName());
        JsonElement to = QDGson.getGson().toJsonTree(users);
        body.add("to", to);

        body.addProperty("type", message.getType());//消息类型
        body.addProperty("subject", message.getSubject());//子类型
        body.addProperty("flag", message.getFlag());
        body.addProperty("text", message.getText());
        // Non-empty extdata is encoded with QDUtil.encoderString; null or empty sends "".
        if (TextUtils.isEmpty(message.getExtData())) {
            body.addProperty("extdata", "");
        } else {
            body.addProperty("extdata", QDUtil.encoderString(message.getExtData()));
        }
        // Missing content is sent as the string "", while present content is nested as a parsed
        // object.
        if (TextUtils.isEmpty(message.getContent())) {
            body.addProperty("content", "");
        } else {
            JsonObject object = QDGson.getGson().fromJson(message.getContent(), JsonObject.class);
            body.add("content", object);
        }
        //fileinfo数据，需要按照结构处理下
        if (TextUtils.isEmpty(message.getFileInfo())) {
            // With no file info, "file" is still present as {}.
            body.add("file", new JsonObject());
        } else {
            JsonObject fileInfo = QDGson.getGson().fromJson(message.getFileInfo(), JsonObject.class);
            body.add("file", fileInfo);
        }
        setContent(body.toString());
    }

    /**
     * Builds exactly one recipient entry with keys "id" and "name".
     */
    private List<Map<String, String>> getRev(String account, String name) {
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("id", account);
        map.put("name", name);
        list.add(map);
        return list;
    }

    public String getMsgId() {
        return msgId;
    }
}
