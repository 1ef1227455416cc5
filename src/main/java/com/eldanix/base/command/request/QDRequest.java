package com.eldanix.base.command.request;

import com.eldanix.base.command.QDBaseCommand;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A command the client sends. Each request takes the next sequence number; the server's reply
 * carries the same number back.
 */
public abstract class QDRequest extends QDBaseCommand {

    private static final AtomicInteger ORDER = new AtomicInteger();

    /**
     * False for the acknowledgements the client sends to the server's pushes: nothing answers
     * them, so nothing waits for an answer.
     */
    private boolean waitReply = true;

    public QDRequest(Object one) {
        getHead().setCmdOrder(ORDER.incrementAndGet());
        createCmd(one);
    }

    public abstract void createCmd(Object one);

    public boolean isWaitReply() {
        return waitReply;
    }

    public void setWaitReply(boolean waitReply) {
        this.waitReply = waitReply;
    }
}
