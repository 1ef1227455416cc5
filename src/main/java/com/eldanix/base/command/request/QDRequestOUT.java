package com.eldanix.base.command.request;

/**
 * Log out; the server answers with the same code and closes the session.
 */
public class QDRequestOUT extends QDRequest {

    public QDRequestOUT() {
        super(null);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 11);
    }
}
