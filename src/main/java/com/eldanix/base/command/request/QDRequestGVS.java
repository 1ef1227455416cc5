package com.eldanix.base.command.request;

/**
 * Audio/video status of a user; the answer's param0 is the status.
 */
public class QDRequestGVS extends QDRequest {

    public QDRequestGVS(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 620);
        setParam((String) one);
    }
}
