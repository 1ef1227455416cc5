/*
 * Builds command 607, an audio/video change invite, from a QDAVCmd. It sets four params, then
 * Subject and Content-Type props, and uses the command's body text as the content.
 */
package com.eldanix.base.command.request;

import com.eldanix.base.model.QDAVCmd;

/**
 * 音视频变更邀请
 *
 */
public class QDRequestSREQ extends QDRequest {


    /**
     * Header-style names used as property keys through setProp.
     */
    private static final String ContentType = "Content-Type";
    private static final String subject = "Subject";

    public QDRequestSREQ(QDAVCmd one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        QDAVCmd info = (QDAVCmd) one;
        setCmdCode((short) 607);
        // The params are set in a fixed order (command name, guid, receiver SSID, receiver id),
        // and the reply command uses the same first four.
        setParam(info.getCmdName());
        setParam(info.getGuid());
        setParam(info.getReceiverSSID());
        setParam(info.getReceiverID());

        setProp(subject, info.getSubject());
        setProp(ContentType, info.getContentType());
        setContent(info.getBody());
    }
}
