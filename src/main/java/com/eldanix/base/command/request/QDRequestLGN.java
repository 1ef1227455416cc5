/*
 * Turns a QDSystemOption into login command 5. The account and password become the command's
 * params, and the remaining options become named string props.
 */
package com.eldanix.base.command.request;

import com.eldanix.base.model.QDSystemOption;

/**
 * Log in: params [account, password]; props carry the password mode and the device's facts.
 */
public class QDRequestLGN extends QDRequest {

    public QDRequestLGN(QDSystemOption one) {
        super(one);
    }

    @Override
    public void createCmd(Object one) {
        setCmdCode((short) 5);
        QDSystemOption option = (QDSystemOption) one;
        // setParam appends, so these two calls fix the positions: account at param 0 and password
        // at param 1, each stored as an empty string when null.
        setParam(option.getAccount());
        setParam(option.getPassword());
        // Numeric options become text through String.valueOf. setProp stores a null string as an
        // empty one, so all nine prop keys are always sent.
        setProp("pwdmode", String.valueOf(option.getPasswordMode()));
        setProp("domain", option.getDomain());
        setProp("platform", String.valueOf(option.getPlatform()));
        setProp("loginflag", String.valueOf(option.getLoginFlag()));
        setProp("ip", option.getSelfIp());
        setProp("device", option.getDeviceInfo());
        setProp("version", option.getClientVer());
        setProp("pushtype", String.valueOf(option.getPushType()));
        setProp("pushid", option.getPushId());
    }
}
