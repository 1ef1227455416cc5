/*
 * Parses a command response whose content holds a JSON array of users and writes that list to the
 * user table through the user DAO. Nothing is kept on the object, so callers read the results from
 * the database.
 */
package com.eldanix.base.command.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.database.QDUserDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDCmdUtil;

import java.util.List;

/**
 * 获取用户信息列表
 */
public class QDResponseGMU extends ABSResponse {

    public QDResponseGMU(QDResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(QDResponse response) {
        // Empty content returns before parsing, so no database write happens.
        if (TextUtils.isEmpty(response.getContent())) {
            return;
        }
        QDCmdUtil.parseCmdContent(response, new QDCmdUtil.JsonContent() {
            @Override
            public void parseJson(String json) {
                List<QDUser> userList =
                        QDGson.getGson().fromJson(json, new TypeToken<List<QDUser>>() {
                        }.getType());
                // 更新到数据库
                QDUserDao.getInstance().insertUserList(userList);
            }
        });
    }
}
