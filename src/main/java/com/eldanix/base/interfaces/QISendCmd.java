/*
 * The sending side: opens the connection to a server and writes requests onto it.
 */
package com.eldanix.base.interfaces;

import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.model.QDServerInfo;

public interface QISendCmd {
    void connectServer(QDServerInfo serverInfo);

    void sendRequest(QDRequest request);
}
