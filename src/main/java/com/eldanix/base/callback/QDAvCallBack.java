/*
 * Listener for audio/video commands: an incoming call, a response, and an answer given on another
 * platform.
 */
package com.eldanix.base.callback;

import com.eldanix.base.model.QDAVCmd;

public interface QDAvCallBack {
    void onAvCall(QDAVCmd cmd);

    void onAvResponse(QDAVCmd cmd);

    void onAvOtherPlatformResponse();
}
