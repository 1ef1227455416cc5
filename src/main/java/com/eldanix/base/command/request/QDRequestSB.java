package com.eldanix.base.command.request;

/**
 * Set the badge number shown on the account's other devices.
 */
public class QDRequestSB extends QDRequest {

    public QDRequestSB(int one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 140);
        setParam((Integer) one);
    }
}
