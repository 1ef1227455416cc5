/*
 * Builds command 3, the client's create reply: the given JsonObject is serialized unchanged with
 * the shared QDGson instance and used as the content.
 */
package com.eldanix.base.command.request;

import com.google.gson.JsonObject;
import com.eldanix.base.http.QDGson;

/**
 * 功能描述：客户端创建回应命令类
 *
 */
public class QDRequestTc extends QDRequest {

    public QDRequestTc(JsonObject one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        JsonObject body = (JsonObject) one;
        setCmdCode((short) 3);
        setContent(QDGson.getGson().toJson(body));
    }
}
