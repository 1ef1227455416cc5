/*
 * Builds a QDAVCmd for a meeting notice once the base notice handling has run. Positional
 * parameters 0 to 7 fill the command name, guid, sender ssid, id and name, platform, date and
 * group id. The Subject, ExtData and Content-Type headers and the raw content complete it, and
 * getCmd returns the result.
 */
package com.eldanix.base.command.response;

import com.eldanix.base.model.QDAVCmd;

/**
 * 音视频会议通知
 */
public class QDResponseNTE_AV_MEETING extends QDResponseBaseNte {
    private QDAVCmd cmd;
    private final static String Subject = "Subject";
    private final static String ExtData = "ExtData";
    private final static String ContentType = "Content-Type";
    private final static String ReceiveUsers = "Receive-Users";

    public QDResponseNTE_AV_MEETING(QDResponse response) {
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
        // Parameter 6 is read as a long through getParamToLong, while the other parameters stay
        // strings.
        cmd.setDate(response.getParamToLong(6));
        cmd.setGroupId(response.getParam(7));
        // 主题
        cmd.setSubject(response.getProp(Subject));
        // 扩展数据
        cmd.setExtData(response.getProp(ExtData));
        // 内容类型
        cmd.setContentType(response.getProp(ContentType));
        cmd.setBody(response.getContent());
    }

    public QDAVCmd getCmd() {
        return this.cmd;
    }
}
