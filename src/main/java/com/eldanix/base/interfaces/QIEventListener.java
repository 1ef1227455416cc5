/*
 * Told by the sender whether each request went out or failed.
 */
package com.eldanix.base.interfaces;

import com.eldanix.base.command.request.QDRequest;

public interface QIEventListener {
    void onCmdSendFailed(QDRequest request);

    void onCmdSendOK(QDRequest request);
}
