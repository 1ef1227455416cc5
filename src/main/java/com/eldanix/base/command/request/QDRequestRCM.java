package com.eldanix.base.command.request;

import com.eldanix.base.command.response.QDResponseNTE_MSG;
import com.google.gson.JsonObject;

/**
 * Fetch a conversation's new messages after an 800 notice; content {cid}; the answer is a 602 list.
 */
public class QDRequestRCM extends QDRequest {

    public QDRequestRCM(QDResponseNTE_MSG one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 602);
        QDResponseNTE_MSG msg = (QDResponseNTE_MSG) one;
        JsonObject body = new JsonObject();
        body.addProperty("cid", msg.getCid());
        setContent(body.toString());
    }
}
