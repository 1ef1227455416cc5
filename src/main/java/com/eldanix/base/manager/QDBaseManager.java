package com.eldanix.base.manager;

import android.content.Context;

import com.eldanix.base.command.QDBaseCommand;
import com.eldanix.base.command.request.QDRequest;
import com.eldanix.base.interfaces.QICmdProcess;
import com.eldanix.base.interfaces.QISendCmd;
import com.eldanix.base.interfaces.QIServiceListener;

/**
 * Base of the socket managers: each sends its requests through the client and is handed every
 * response by the command manager.
 */
public abstract class QDBaseManager implements QICmdProcess {

    protected Context context;
    protected QIServiceListener serviceListener;
    private QISendCmd processCmd;

    public QDBaseManager(QIServiceListener serviceListener, Context context) {
        this.serviceListener = serviceListener;
        this.context = context;
    }

    public void setProcessCmd(QISendCmd processCmd) {
        this.processCmd = processCmd;
    }

    public void sendRequest(QDRequest request) {
        if (processCmd != null) {
            processCmd.sendRequest(request);
        }
    }

    /**
     * Sends a one-way acknowledgement with the given code and JSON content.
     */
    public void replyMsgAck(String content, short code) {
        QDRequest ack = new QDRequest(new Object[]{code, content}) {
            @Override
            public void createCmd(Object one) {
                Object[] args = (Object[]) one;
                setCmdCode((Short) args[0]);
                setContent((String) args[1]);
            }
        };
        ack.setWaitReply(false);
        sendRequest(ack);
    }

    /**
     * Acknowledges a push that asks for it (see QDResponseBaseNte.getAck).
     */
    public void replyNTEAck(QDRequest ack) {
        if (ack != null) {
            sendRequest(ack);
        }
    }

    @Override
    public abstract boolean process(QDBaseCommand command);
}
