/*
 * Fans audio/video call events out to every registered QDAvCallBack through one shared instance.
 * Each notify method captures its argument and posts one task to the inherited handler. That task
 * loops over the inherited callBackList, so listeners run later on the handler's thread, in list
 * order, rather than on the caller's thread.
 */
package com.eldanix.base.callback;

import com.eldanix.base.model.QDAVCmd;

public class QDAvCallBackManager extends QDCallBackManager<QDAvCallBack>{

    private static QDAvCallBackManager instance;

    public static QDAvCallBackManager getInstance() {
        if (instance == null) {
            instance = new QDAvCallBackManager();
        }
        return instance;
    }

    /**
     * Every listener receives the same QDAVCmd object, so a change one listener makes to it is
     * visible to the listeners after it.
     */
    public void onAvCall(final QDAVCmd cmd) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDAvCallBack avCallBack : callBackList) {
                    avCallBack.onAvCall(cmd);
                }
            }
        });
    }

    public void onAvResponse(final QDAVCmd cmd) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDAvCallBack avCallBack : callBackList) {
                    avCallBack.onAvResponse(cmd);
                }
            }
        });
    }

    /**
     * Carries no payload; listeners only learn that the event happened.
     */
    public void onAvOtherPlatformResponse() {
        handler.post(new Runnable() {
            @Override
            public void run() {

                for (QDAvCallBack avCallBack : callBackList) {
                    avCallBack.onAvOtherPlatformResponse();
                }

            }
        });
    }


}
