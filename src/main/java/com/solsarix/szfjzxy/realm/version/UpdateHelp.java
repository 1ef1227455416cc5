/*
 * Keeps app-wide update state in one lazily created instance: whether an upgrade is needed,
 * whether the login screen is active, and the last UpdateVerActivityData handed to it. Nothing is
 * persisted, so every value resets when the process restarts.
 */
package com.solsarix.szfjzxy.realm.version;

/**
 * 管理更新
 */
public class UpdateHelp {

    private boolean needUpdate = false;//判断是否需要版本升级
    private boolean isLoginActive = false;//判断当前页面是否是登录页面
    private UpdateVerActivityData mUpdateVerActivityData;

    /**
     * The holder class loads only on the first getInstance call, which creates the single instance
     * once without explicit locking.
     */
    private static class SingletonHolder {
        private static final UpdateHelp instance = new UpdateHelp();
    }

    public static UpdateHelp getInstance() {
        return UpdateHelp.SingletonHolder.instance;
    }


    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isLoginActive() {
        return isLoginActive;
    }

    public void setLoginActive(boolean loginActive) {
        isLoginActive = loginActive;
    }

    public UpdateVerActivityData getUpdateVerActivityData() {
        return mUpdateVerActivityData;
    }

    public void setUpdateVerActivityData(UpdateVerActivityData updateVerActivityData) {
        mUpdateVerActivityData = updateVerActivityData;
    }
}
