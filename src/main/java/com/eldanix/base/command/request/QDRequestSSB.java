package com.eldanix.base.command.request;

/**
 * Subscribe to users' status; param0 = ids joined with ';'. Changes come as 802 pushes.
 */
public class QDRequestSSB extends QDRequest {

    public QDRequestSSB(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 132);
        setParam((String) one);
    }
}
