package com.eldanix.base.command.request;

/**
 * List the devices this account is logged in on; the answer's content goes to the callback.
 */
public class QDRequestGD extends QDRequest {

    public QDRequestGD() {
        super(null);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 131);
    }
}
