package com.eldanix.base.command.request;

/**
 * Send a message to the account's other devices; param0 = guid.
 */
public class QDRequestMuser extends QDRequest {

    public QDRequestMuser(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 616);
        setParam((String) one);
    }
}
