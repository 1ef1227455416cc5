/*
 * Delivers a notice message to one listener only, the last one in callBackList, rather than to all
 * of them.
 */
package com.eldanix.base.callback;

import com.eldanix.base.bean.QDMessage;

public class QDNoticeCallBackManager extends QDCallBackManager<QDNoticeCallBack> {

    private static QDNoticeCallBackManager instance;

    public static QDNoticeCallBackManager getInstance() {
        if (instance == null) {
            instance = new QDNoticeCallBackManager();
        }
        return instance;
    }

    public void onNotice(final QDMessage message) {
        handler.post(new Runnable() {
            @Override
            public void run() {

                // getLast is read when the task runs, so a listener registered after onNotice but
                // before the task runs is the one that receives it.
                QDNoticeCallBack callBack = callBackList.getLast();
                callBack.onNotice(message);

            }
        });

    }

}
