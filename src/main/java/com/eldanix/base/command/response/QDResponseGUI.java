/*
 * Parses a user-detail response into one QDUser held on the instance and returned by getUser;
 * unlike the user-list response it writes nothing to the database.
 */
package com.eldanix.base.command.response;

import android.text.TextUtils;

import com.eldanix.base.bean.QDUser;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDCmdUtil;

/**
 * 获取用户详细信息
 */
public class QDResponseGUI extends ABSResponse {

    /**
     * Stays null when the content is empty, because transResponse returns before parsing.
     */
    private QDUser user;

    public QDResponseGUI(QDResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(QDResponse response) {
        if (TextUtils.isEmpty(response.getContent())) {
            return;
        }
        QDCmdUtil.parseCmdContent(response, new QDCmdUtil.JsonContent() {
            @Override
            public void parseJson(String json) {
                user = QDGson.getGson().fromJson(json, QDUser.class);
            }
        });
    }

    public QDUser getUser() {
        return user;
    }
}
