package com.eldanix.base.command.request;

/**
 * List the favourites; the answer's content is {"list":[...]}.
 */
public class QDRequestGC extends QDRequest {

    public QDRequestGC() {
        super(null);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 611);
    }
}
