/*
 * Relays meeting commands, carried as QDAVCmd, to every registered QDMeetingCallBack. One task
 * posted to the inherited handler walks callBackList in order and hands the same command object to
 * each listener.
 */
package com.eldanix.base.callback;

import com.eldanix.base.model.QDAVCmd;

public class QDMeetingCallBackManager extends QDCallBackManager<QDMeetingCallBack> {

    private static QDMeetingCallBackManager instance;

    public static QDMeetingCallBackManager getInstance() {
        if (instance == null) {
            instance = new QDMeetingCallBackManager();
        }
        return instance;
    }

    public void onMeetingReceive(final QDAVCmd data) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDMeetingCallBack meetingCallBack : callBackList) {
                    meetingCallBack.onMeetingReceive(data);
                }
            }
        });

    }


}
