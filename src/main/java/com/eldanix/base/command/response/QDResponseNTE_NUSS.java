/*
 * Reads a status push: after the base builds the ack, param 0 becomes the user id and param 1 the
 * status int. The fields have no initializers, so the values set during the super constructor
 * stay.
 */
package com.eldanix.base.command.response;

/**
 * A subscribed user's status changed (802): params [userId, status].
 */
public class QDResponseNTE_NUSS extends QDResponseBaseNte {

    private String userID;
    private int status;

    public QDResponseNTE_NUSS(QDResponse response) {
        super(response);
    }

    @Override
    protected void transResponse(QDResponse response) {
        super.transResponse(response);
        userID = response.getParam(0);
        status = response.getParamToInt(1);
    }

    public String getUserID() {
        return userID;
    }

    public int getStatus() {
        return status;
    }
}
