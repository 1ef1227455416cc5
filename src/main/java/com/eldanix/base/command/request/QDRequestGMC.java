package com.eldanix.base.command.request;

/**
 * Ask for an SMS code for a mobile number (one-shot connection).
 */
public class QDRequestGMC extends QDRequest {

    public QDRequestGMC(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 32);
        setParam((String) one);
    }
}
