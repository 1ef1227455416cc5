/*
 * Listener for a login attempt: success, failure with a code and message, lost connection,
 * completion, and progress text.
 */
package com.eldanix.base.callback;

public interface QDLoginCallBack {
    void onLoginSuccess();

    void onLoginFailed(int errorCode, String msg);

    void onLostConnect();

    void onComplete();

    void onProcess(String info);
}
