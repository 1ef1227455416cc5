package com.eldanix.base.command.request;

/**
 * One user's info; param0 = user id.
 */
public class QDRequestGUI extends QDRequest {

    public QDRequestGUI(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 205);
        setParam((String) one);
    }
}
