package com.eldanix.base.callback;

public interface QDLoginOutCallBack {
    void onLoginOut();

    /**
     * The account logged in elsewhere; code comes from the server's kick notice.
     */
    void onKickOut(int code);
}
