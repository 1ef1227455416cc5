/*
 * Converts an audio/video reply notice into a QDAVCmd after the base notice handling. It reads the
 * same parameters 0 to 6 as the request notice, plus a numeric return value from parameter 7. The
 * Subject, Reason and Content-Type headers and the content complete it, and getCmd returns the
 * result.
 */
package com.eldanix.base.command.response;

import com.eldanix.base.model.QDAVCmd;

/**
 * 音视频请求回复通知
 */
public class QDResponseNTE_AV_SRET extends QDResponseBaseNte {
    private QDAVCmd cmd;
    private final static String subject = "Subject";
    private final static String contentType = "Content-Type";
    private final static String Reason = "Reason";

    public QDResponseNTE_AV_SRET(QDResponse response) {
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
        // Integer.valueOf requires parameter 7 to be a decimal integer; a non-numeric value throws
        // NumberFormatException out of transResponse.
        cmd.setnReturn(Integer.valueOf(response.getParam(7)));
        // 主题
        cmd.setSubject(response.getProp(subject));
        // 原因
        cmd.setReason(response.getProp(Reason));
        // 内容类型
        cmd.setContentType(response.getProp(contentType));
        cmd.setBody(response.getContent());
        // isRequest 1 sets replies apart from request notices, which store 0.
        cmd.setIsRequest(1);
    }

    public QDAVCmd getCmd() {
        return this.cmd;
    }
}
