/*
 * Builds command 465 for a group message, described by its group id plus a "msginfo" array with
 * one entry. That entry holds the message id, its sequence number as a string, the file id and the
 * sender account.
 */
package com.eldanix.base.command.request;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.http.QDGson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群消息命令，携带消息id、序号、文件id及发送者
 *
 */
public class QDRequestDGM extends QDRequest {

    public QDRequestDGM(QDMessage one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        QDMessage message = (QDMessage) one;
        setCmdCode((short) 465);
        JsonObject body = new JsonObject();
        body.addProperty("groupid", message.getGroupId());

        Map<String, String> map = new HashMap<>();
        map.put("msgid", message.getMsgId());
        map.put("msgnum", String.valueOf(message.getMsgNum()));
        // Without file info, fguid is the empty string; otherwise the stored file-info JSON is
        // parsed as QDFileBody and its id is used.
        if (TextUtils.isEmpty(message.getFileInfo())) {
            map.put("fguid", "");
        } else {
            QDFileBody fileInfo = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);
            map.put("fguid", fileInfo.getId());
        }
        map.put("sender", message.getSenderAccount());
        // The single map is wrapped in a list so msginfo serializes as an array, e.g.
        // [{"msgid":"m1","msgnum":"7","fguid":"","sender":"acc"}].
        List<Map<String,String>> list = new ArrayList<>();
        list.add(map);
        JsonElement element = QDGson.getGson().toJsonTree(list);
        body.add("msginfo", element);
        setContent(body.toString());
    }
}
