package com.eldanix.base.command.response;

/**
 * Base of the typed views of a response: the constructor hands the response to transResponse.
 */
public abstract class ABSResponse {

    public ABSResponse(QDResponse response) {
        transResponse(response);
    }

    protected abstract void transResponse(QDResponse response);
}
