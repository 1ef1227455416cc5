/*
 * Gathers the connection target, the login identity and device facts in one mutable object, read
 * field by field through getters. Nothing here validates a value or sends anything, and unset
 * fields stay null or 0. The password and its mode can only be changed together, through the one
 * method that sets both.
 */
package com.eldanix.base.model;

/**
 * The login target and the facts the LGN command sends about this device.
 */
public class QDSystemOption {

    private String server;
    private int port;
    private String domain;
    private String account;
    private String password;
    /**
     * How the password is meant: 0 the user's password, 2 the same from the login entry (or the
     * login token after a first login), -2 a web token.
     */
    private int passwordMode;
    private boolean entry;
    private boolean webToken;
    /**
     * loginFlag, pushType and platform are plain ints with no range checked here; each holds 0
     * until set.
     */
    private int loginFlag;
    private int pushType;
    private String pushId;
    private int platform;
    private String selfIp;
    private String deviceInfo;
    /**
     * Held as a string, so it is passed on as given, not parsed or compared.
     */
    private String clientVer;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public int getPasswordMode() {
        return passwordMode;
    }

    /**
     * Takes both values in one call, so a password is never stored without a mode chosen alongside
     * it. For example, after a first login, setPassword(token, 2) replaces the user's password
     * with the token and marks it as mode 2 in the same step.
     */
    public void setPassword(String password, int mode) {
        this.password = password;
        this.passwordMode = mode;
    }

    public boolean isEntry() {
        return entry;
    }

    public void setEntry(boolean entry) {
        this.entry = entry;
    }

    public boolean isWebToken() {
        return webToken;
    }

    public void setWebToken(boolean webToken) {
        this.webToken = webToken;
    }

    public int getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getSelfIp() {
        return selfIp;
    }

    public void setSelfIp(String selfIp) {
        this.selfIp = selfIp;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getClientVer() {
        return clientVer;
    }

    public void setClientVer(String clientVer) {
        this.clientVer = clientVer;
    }
}
