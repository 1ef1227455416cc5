/*
 * Builds command 599 to delete frequent contacts; the id string is passed unchanged in
 * "recvusers", so the caller decides how several ids are joined.
 */
package com.eldanix.base.command.request;

import com.google.gson.JsonObject;

/**
 * 删除常用联系人
 *
 */
public class QDRequestDelC extends QDRequest {

    public QDRequestDelC(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        String ids = (String) one;
        JsonObject body = new JsonObject();
        body.addProperty("recvusers", ids);
        setCmdCode((short) 599);
        setContent(body.toString());
    }
}
