package com.eldanix.base.command.request;

/**
 * Read status of a group message; content {groupid,msgid,msgnum}.
 */
public class QDRequestGMS extends QDRequest {

    public QDRequestGMS(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 466);
        setContent((String) one);
    }
}
