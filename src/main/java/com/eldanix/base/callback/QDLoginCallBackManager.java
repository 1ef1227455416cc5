/*
 * Holds login listeners and broadcasts the login lifecycle to them: success, failure with a code
 * and message, lost connection, completion and progress text. Registration goes through
 * setLoginCallBack, which skips duplicates, and getLoginCallBack exposes the most recently added
 * listener. Each broadcast posts one task to the inherited handler that visits callBackList in
 * order.
 */
package com.eldanix.base.callback;

public class QDLoginCallBackManager extends QDCallBackManager<QDLoginCallBack> {

    private static QDLoginCallBackManager instance;

    public static QDLoginCallBackManager getInstance() {

        if (instance == null) {
            instance = new QDLoginCallBackManager();
        }

        return instance;
    }

    /**
     * Appends only if the listener is not already present, so registering the same object twice
     * still yields one callback per event.
     */
    public void setLoginCallBack(QDLoginCallBack loginCallBack) {

        if (callBackList.contains(loginCallBack)) {
            return;
        }

        callBackList.add(loginCallBack);
    }

    @Override
    public void removeCallBack(QDLoginCallBack loginCallBack) {

        callBackList.remove(loginCallBack);
    }

    /**
     * Returns null instead of throwing when no listener is registered.
     */
    public QDLoginCallBack getLoginCallBack() {
        if (callBackList == null || callBackList.size() == 0) {
            return null;
        }
        // The most recently added listener: with A then B registered, this returns B.
        return callBackList.getLast();
    }

    public void onLoginOk() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDLoginCallBack loginCallBack : callBackList) {
                    loginCallBack.onLoginSuccess();
                }

            }
        });
    }

    /**
     * The code and message go to every listener unchanged.
     */
    public void onLoginFailed(final int errorCode, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDLoginCallBack loginCallBack : callBackList) {
                    loginCallBack.onLoginFailed(errorCode, msg);
                }
            }
        });
    }

    public void onLostConnect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDLoginCallBack loginCallBack : callBackList) {
                    loginCallBack.onLostConnect();
                }
            }
        });
    }

    public void onComplete() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDLoginCallBack loginCallBack : callBackList) {
                    loginCallBack.onComplete();
                }
            }
        });
    }

    public void onProcess(final String info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (QDLoginCallBack loginCallBack : callBackList) {
                    loginCallBack.onProcess(info);
                }
            }
        });
    }
}
