package com.eldanix.base.command.response;

import com.eldanix.base.command.request.QDRequest;

/**
 * A push that the client must acknowledge: the ack repeats the push's code and sequence number.
 */
public abstract class QDResponseBaseNte extends ABSResponse {

    private QDRequest ack;

    public QDResponseBaseNte(QDResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(QDResponse response) {
        final short code = response.getCmdCode();
        ack = new QDRequest(code) {
            @Override
            public void createCmd(Object one) {
                setCmdCode((Short) one);
            }
        };
        ack.getHead().setCmdOrder(response.getHead().getCmdOrder());
        ack.setWaitReply(false);
    }

    public QDRequest getAck() {
        return ack;
    }
}
