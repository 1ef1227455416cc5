package com.eldanix.base.command.request;

/**
 * Log in another device of this account by its token.
 */
public class QDRequestSLGA extends QDRequest {

    public QDRequestSLGA(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 266);
        setParam((String) one);
    }
}
