/*
 * Holds the signed-in session in one process-wide instance that screens read and write through
 * getInstance. Each setter replaces a single field, and each getter returns null until something
 * sets it.
 */
package com.solsarix.szfjzxy.tool.utils.login;

import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.bean.response.UpdateTokenResp;
import com.solsarix.szfjzxy.bean.response.UserInfoResp;

/**
 * The current login in memory: the login reply, the chosen area identity and its token reply,
 * the user's details and the server time. The login values are also kept by StorageHelp and
 * restored from it at start.
 */
public class AccessHelp {

    /**
     * Volatile so a thread that skips the lock still sees a fully constructed instance.
     */
    private static volatile AccessHelp instance;

    private AuthcodeResp authcodeResp;
    private UpdateTokenResp updateTokenResp;
    private UserInfoResp userInfoResp;
    private AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentityListBean;
    /**
     * Kept as the string given, unparsed.
     */
    private String systemTime;

    private AccessHelp() {
    }

    /**
     * Creates the holder lazily on first call; later calls return the same object.
     */
    public static AccessHelp getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (AccessHelp.class) {
                if (instance == null) {
                    instance = new AccessHelp();
                }
            }
        }
        return instance;
    }

    public AuthcodeResp getAuthcodeResp() {
        return authcodeResp;
    }

    public void setAuthcodeResp(AuthcodeResp authcodeResp) {
        this.authcodeResp = authcodeResp;
    }

    public UpdateTokenResp getUpdateTokenResp() {
        return updateTokenResp;
    }

    public void setUpdateTokenResp(UpdateTokenResp updateTokenResp) {
        this.updateTokenResp = updateTokenResp;
    }

    public UserInfoResp getUserInfoResp() {
        return userInfoResp;
    }

    public void setUserInfoResp(UserInfoResp userInfoResp) {
        this.userInfoResp = userInfoResp;
    }

    public AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean getAreaPsnIdentityListBean() {
        return areaPsnIdentityListBean;
    }

    public void setAreaPsnIdentityListBean(AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean areaPsnIdentityListBean) {
        this.areaPsnIdentityListBean = areaPsnIdentityListBean;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }
}
