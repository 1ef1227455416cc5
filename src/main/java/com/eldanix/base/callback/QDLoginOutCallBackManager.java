/*
 * Holds a single logout listener instead of using the inherited list, and forwards logout and
 * kick-out events to it through the inherited handler. setCallBack replaces any earlier listener,
 * and setting null silences both events.
 */
package com.eldanix.base.callback;

public class QDLoginOutCallBackManager extends QDCallBackManager {

    private static QDLoginOutCallBackManager instance;

    public static QDLoginOutCallBackManager getInstance() {
        if (instance == null) {
            instance = new QDLoginOutCallBackManager();
        }
        return instance;
    }

    private QDLoginOutCallBack callBack;

    public void onLoginOut() {

        // Nothing is posted when no listener is set at call time.
        if (callBack == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Read again inside the task, because setCallBack(null) may run between posting
                // and running; the null check then drops the event.
                QDLoginOutCallBack current = callBack;
                if (current != null) {
                    current.onLoginOut();
                }
            }
        });

    }

    public void onKickOut(final int code) {

        if (callBack == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Same re-read as onLoginOut, so the kick-out code reaches whichever listener is
                // set when the task runs.
                QDLoginOutCallBack current = callBack;
                if (current != null) {
                    current.onKickOut(code);
                }
            }
        });

    }


    public void setCallBack(QDLoginOutCallBack callBack) {
        this.callBack = callBack;
    }

    public QDLoginOutCallBack getCallBack() {
        return callBack;
    }
}
