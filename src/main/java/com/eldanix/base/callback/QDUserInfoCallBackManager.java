/*
 * Relays user status changes, profile changes and fetched user data to every registered
 * QDUserInfoCallBack. Each notify method posts one task to the inherited handler that walks
 * callBackList in order.
 */
package com.eldanix.base.callback;

import com.eldanix.base.bean.QDUser;

public class QDUserInfoCallBackManager extends QDCallBackManager<QDUserInfoCallBack> {

    private static QDUserInfoCallBackManager instance;

    public static QDUserInfoCallBackManager getInstance() {
        if (instance == null) {
            instance = new QDUserInfoCallBackManager();
        }
        return instance;
    }

    @Override
    public void addCallBack(QDUserInfoCallBack callBack) {
        // Appends to the end with no duplicate check, so an object added twice is called twice per
        // event.
        callBackList.addLast(callBack);
    }

    /**
     * The status is forwarded as a raw int for the given account, without checks.
     */
    public void onUserStatusChange(final String chatAccount, final int status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDUserInfoCallBack userInfoCallBack : callBackList) {
                    userInfoCallBack.onUserStatusChange(chatAccount, status);
                }
            }
        });
    }

    public void onUserInfoChange(final String chatAccount) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDUserInfoCallBack userInfoCallBack : callBackList) {
                    userInfoCallBack.onUserInfoChange(chatAccount);
                }
            }
        });
    }

    /**
     * The same QDUser instance is handed to every listener in turn.
     */
    public void onGetUserInfo(final QDUser user) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDUserInfoCallBack userInfoCallBack : callBackList) {
                    userInfoCallBack.onGetUserInfo(user);
                }
            }
        });
    }


}
