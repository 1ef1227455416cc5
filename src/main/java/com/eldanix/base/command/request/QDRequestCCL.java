package com.eldanix.base.command.request;

/**
 * Keep-alive; the server answers with the same code.
 */
public class QDRequestCCL extends QDRequest {

    public QDRequestCCL() {
        super(null);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 113);
    }
}
