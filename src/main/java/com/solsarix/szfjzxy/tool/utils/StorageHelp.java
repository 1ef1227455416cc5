/*
 * Keeps login, server choice and web-app module data as strings in one private SharedPreferences
 * file, reached through a lazily created singleton. Every accessor goes through the small get, put
 * and remove helpers, and objects pass through GsonUtils to and from JSON. A missing key reads as
 * "" rather than null, and writes use apply, so later reads see them at once while the disk write
 * happens in the background.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.bean.response.UpdateTokenResp;
import com.solsarix.szfjzxy.tool.AppUtils;
import com.solsarix.szfjzxy.tool.utils.gson.GsonUtils;

/**
 * What the app keeps between runs: the login (access token, the account typed on the login screen
 * and its saved password, the login reply, the chosen identity and its token reply), the server
 * chosen on IpSwitchActivity, and the web-app module's version data. Objects are kept as JSON.
 */
public class StorageHelp {

    private static final String PREFS = "szfjzxy_storage";
    private static final String KEY_ACCESS_TOKEN = "loginAccessToken";
    private static final String KEY_LOGIN_USER = "loginActivityUser";
    /**
     * The account name is appended to this prefix, one key per account: user "abc" is stored under
     * "loginActivityPwd_abc".
     */
    private static final String KEY_LOGIN_PWD = "loginActivityPwd_";
    private static final String KEY_AUTHCODE = "authcodeResp";
    private static final String KEY_UPDATE_TOKEN = "updateTokenResp";
    private static final String KEY_AREA_IDENTITY = "areaPsnIdentityListBean";
    private static final String KEY_IP_SWITCH = "ipSwitch";
    private static final String KEY_DOWNLOAD_URL = "downloadUrl";
    private static final String KEY_HB_OTHER = "hbuilderOtherData";
    private static final String KEY_HB_VERSION = "hbuilderVersion";
    private static final String KEY_HB_LINK = "hbuilderDownloadLink";
    private static final String KEY_HB_SIZE = "hbuilderDownloadFilesize";
    private static final String KEY_HB_GUIDE = "hbuilderGuideNeedRemind";

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile StorageHelp instance;

    private StorageHelp() {
    }

    public static StorageHelp getInstance() {
        if (instance == null) {
            synchronized (StorageHelp.class) {
                if (instance == null) {
                    instance = new StorageHelp();
                }
            }
        }
        return instance;
    }

    /**
     * Looked up through the application context on each call; this object holds no copy of the
     * values.
     */
    private SharedPreferences prefs() {
        return AppUtils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return prefs().getString(key, "");
    }

    private void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    // ---- login

    public String getLoginAccessToken() {
        return get(KEY_ACCESS_TOKEN);
    }

    public void setLoginAccessToken(String token) {
        put(KEY_ACCESS_TOKEN, token);
    }

    public String getLoginActivityUser() {
        return get(KEY_LOGIN_USER);
    }

    public void setLoginActivityUser(String user) {
        put(KEY_LOGIN_USER, user);
    }

    /**
     * The password saved for this account ("" when none).
     */
    public String getLoginActivityPwd(String user) {
        return get(KEY_LOGIN_PWD + user);
    }

    public void setLoginActivityPwd(String user, String pwd) {
        put(KEY_LOGIN_PWD + user, pwd);
    }

    /**
     * Forgets the saved password of the account last typed on the login screen.
     */
    public void clearLoginPwd() {
        // Uses the account currently stored by setLoginActivityUser, so it must run before that
        // value changes or another account's password is removed and this one stays.
        remove(KEY_LOGIN_PWD + getLoginActivityUser());
    }

    public void saveAuthcodeRespLocal(AuthcodeResp resp) {
        // A null reply is stored as "" rather than removing the key.
        put(KEY_AUTHCODE, resp == null ? "" : GsonUtils.toJson(resp));
    }

    public AuthcodeResp getAuthcodeRespLocal() {
        return GsonUtils.fromJson(get(KEY_AUTHCODE), AuthcodeResp.class);
    }

    public void saveUpdateTokenRespLocal(UpdateTokenResp resp) {
        put(KEY_UPDATE_TOKEN, resp == null ? "" : GsonUtils.toJson(resp));
    }

    public UpdateTokenResp getUpdateTokenRespLocal() {
        return GsonUtils.fromJson(get(KEY_UPDATE_TOKEN), UpdateTokenResp.class);
    }

    public void saveAreaPsnIdentityListBean(AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean bean) {
        put(KEY_AREA_IDENTITY, bean == null ? "" : GsonUtils.toJson(bean));
    }

    public AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean getAreaPsnIdentityListBean() {
        return GsonUtils.fromJson(get(KEY_AREA_IDENTITY), AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean.class);
    }

    /**
     * Drops the stored login: token, login reply and identity. The account name and its saved
     * password stay for the login screen.
     */
    public void logout() {
        // One editor removes all these keys in a single apply; the web-app module's extra data
        // goes too, while the server choice, download URL and the module's version, link, size and
        // guide flag stay.
        prefs().edit()
                .remove(KEY_ACCESS_TOKEN)
                .remove(KEY_AUTHCODE)
                .remove(KEY_UPDATE_TOKEN)
                .remove(KEY_AREA_IDENTITY)
                .remove(KEY_HB_OTHER)
                .apply();
    }

    // ---- server chosen on IpSwitchActivity

    public String getIpSwitch() {
        return get(KEY_IP_SWITCH);
    }

    public void setIpSwitch(String domain) {
        // Stored as given; an empty value reads back the same as one never set.
        put(KEY_IP_SWITCH, domain);
    }

    // ---- update / web-app module

    public String getDownloadUrl() {
        return get(KEY_DOWNLOAD_URL);
    }

    public void setDownloadUrl(String url) {
        put(KEY_DOWNLOAD_URL, url);
    }

    public String getHbuilderOtherData() {
        return get(KEY_HB_OTHER);
    }

    public void setHbuilderOtherData(String data) {
        put(KEY_HB_OTHER, data);
    }

    public String getHbuilderVersion() {
        return get(KEY_HB_VERSION);
    }

    public void setHbuilderVersion(String version) {
        put(KEY_HB_VERSION, version);
    }

    public String getHbuilderDownloadLink() {
        return get(KEY_HB_LINK);
    }

    public void setHbuilderDownloadLink(String link) {
        put(KEY_HB_LINK, link);
    }

    public String getHbuilderDownloadFilesize() {
        return get(KEY_HB_SIZE);
    }

    public void setHbuilderDownloadFilesize(String size) {
        put(KEY_HB_SIZE, size);
    }

    public boolean getHbuilderGuideNeedRemind() {
        // Defaults to true, so the guide keeps reminding until false has been saved.
        return prefs().getBoolean(KEY_HB_GUIDE, true);
    }

    public void setHbuilderGuideNeedRemind(boolean needRemind) {
        prefs().edit().putBoolean(KEY_HB_GUIDE, needRemind).apply();
    }
}
