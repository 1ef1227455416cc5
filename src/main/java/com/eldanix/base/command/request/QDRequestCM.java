package com.eldanix.base.command.request;

/**
 * Collect a message as a favourite; content: the favourite as the caller builds it ({msgid, type,
 * source, senderid, sendername, data, fileid}).
 */
public class QDRequestCM extends QDRequest {

    public QDRequestCM(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 610);
        setContent((String) one);
    }
}
