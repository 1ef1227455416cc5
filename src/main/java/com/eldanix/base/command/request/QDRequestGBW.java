package com.eldanix.base.command.request;

/**
 * Bad-word sync since syncId; the answer comes as 852.
 */
public class QDRequestGBW extends QDRequest {

    public QDRequestGBW(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 852);
        setParam((String) one);
    }
}
