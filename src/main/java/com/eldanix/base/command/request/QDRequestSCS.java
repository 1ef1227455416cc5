package com.eldanix.base.command.request;

/**
 * Tell the server a login QR code was scanned.
 */
public class QDRequestSCS extends QDRequest {

    public QDRequestSCS(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 267);
        setParam((String) one);
    }
}
