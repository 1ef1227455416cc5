package com.eldanix.base.command.request;

/**
 * One department's node: its sub-departments and users; param0 = department id.
 */
public class QDRequestGOI extends QDRequest {

    public QDRequestGOI(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 202);
        setParam((String) one);
    }
}
