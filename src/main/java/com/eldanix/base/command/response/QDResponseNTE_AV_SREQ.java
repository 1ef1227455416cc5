/*
 * Converts an audio/video request notice into a QDAVCmd after the base notice handling. Parameters
 * 0 to 6 give the command name, guid, sender ssid, id and name, platform and date. The Subject and
 * Content-Type headers and the content fill the rest, and getCmd returns the result.
 */
package com.eldanix.base.command.response;

import com.eldanix.base.model.QDAVCmd;

/**
 * 音视频请求通知
 */
public class QDResponseNTE_AV_SREQ extends QDResponseBaseNte {
    private QDAVCmd cmd;
    private final static String subject = "Subject";
    private final static String contentType = "Content-Type";

    public QDResponseNTE_AV_SREQ(QDResponse response) {
        super(response);
    }


    @Override
    protected void transResponse(QDResponse response) {
        super.transResponse(response);
        cmd = new QDAVCmd();
        cmd.setCmdName(response.getParam(0));
        cmd.setGuid(response.getParam(1));
        cmd.setSendSSID(response.getParam(2));
        cmd.setSendID(response.getParam(3));
        cmd.setSendName(response.getParam(4));
        cmd.setPlatForm(response.getParam(5));
        cmd.setDate(response.getParamToLong(6));
        // 主题
        cmd.setSubject(response.getProp(subject));
        // 内容类型
        cmd.setContentType(response.getProp(contentType));
        cmd.setBody(response.getContent());
        // Marks the command with isRequest 0; the reply notice stores 1 in the same field.
        cmd.setIsRequest(0);
    }

    public QDAVCmd getCmd() {
        return this.cmd;
    }
}
