package com.eldanix.base.command.request;

/**
 * The company's top level: departments and users; param0 = company id.
 */
public class QDRequestGOM extends QDRequest {

    public QDRequestGOM(String one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 201);
        setParam((String) one);
    }
}
