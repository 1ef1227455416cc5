package com.eldanix.base.command.request;

/**
 * Several users' info; param0 = ids joined with ';'.
 */
public class QDRequestGMU extends QDRequest {

    public QDRequestGMU(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 204);
        setParam((String) one);
    }
}
