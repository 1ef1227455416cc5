/*
 * Builds command 608, the reply to an audio/video change invite. It reuses the invite's four
 * leading params and adds the platform and a return value. It then sets the Content-Type, Subject
 * and Reason props and the body.
 */
package com.eldanix.base.command.request;

import com.eldanix.base.model.QDAVCmd;

/**
 * 音视频变更应答
 *
 */
public class QDRequestSRET extends QDRequest {

    private static final String contentType = "Content-Type";
    private static final String subject = "Subject";
    private static final String reason = "Reason";

    public QDRequestSRET(QDAVCmd one) {
        super(one);

    }

    @Override
    public void createCmd(Object one) {
        QDAVCmd cmd = (QDAVCmd) one;
        setCmdCode((short) 608);
        setParam(cmd.getCmdName());
        setParam(cmd.getGuid());
        setParam(cmd.getReceiverSSID());
        setParam(cmd.getReceiverID());

        // The platform and return value follow the four params shared with the invite, keeping the
        // same leading order.
        setParam(cmd.getPlatForm());
        setParam(cmd.getnReturn());
        setProp(contentType, cmd.getContentType());
        setProp(subject, cmd.getSubject());
        setProp(reason, cmd.getReason());
        setContent(cmd.getBody());
    }
}
