/*
 * Listener for a user's status change, an info change by id, and a fetched QDUser.
 */
package com.eldanix.base.callback;

import com.eldanix.base.bean.QDUser;

public interface QDUserInfoCallBack {
    void onUserStatusChange(String userId, int status);

    void onUserInfoChange(String userId);

    void onGetUserInfo(QDUser user);
}
