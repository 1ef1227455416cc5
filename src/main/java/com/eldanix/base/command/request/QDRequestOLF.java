package com.eldanix.base.command.request;

/**
 * Fetch the offline one-to-one messages; the server answers with one 600 per conversation.
 */
public class QDRequestOLF extends QDRequest {

    public QDRequestOLF() {
        super(null);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 600);
    }
}
