package com.eldanix.base.command.response;

import com.eldanix.base.command.QDBaseCommand;

/**
 * A command the server sends: the reply to a request (same sequence number) or a push.
 */
public class QDResponse extends QDBaseCommand {

    public QDResponse() {
    }

    public QDResponse(byte[] frame) {
        decode(frame);
    }
}
