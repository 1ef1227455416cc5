/*
 * Persists one version-update record in Realm under a long mid key. It holds whether the update is
 * forced, whether its dialog was already shown, the APK download URL, the release notes and the
 * version name. Unlike the home-screen classes, the string getters return stored values unchanged,
 * so null reaches callers. Every accessor runs through the realmGet$/realmSet$ hooks, and the
 * constructor binds a managed proxy to its Realm.
 */
package com.solsarix.szfjzxy.realm.version;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solsarix_szfjzxy_realm_version_VersionUpdateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 更新版本信息
 * 记录当前版本信息弹出框是否关闭
 */
public class VersionUpdate extends RealmObject
        implements com_solsarix_szfjzxy_realm_version_VersionUpdateRealmProxyInterface {

    /**
     * A primitive long key defaults to 0, so records saved without calling setMid all share one
     * row, and an update overwrites the previous one.
     */
    @PrimaryKey
    private long mid;
    private boolean isConstraint;//是否强制更新 true 强制 false 不强制
    private boolean isShow;//这个数据是否弹出过对话框 true 显示过 false 没有显示过
    private String apkUrl;//更新apk下载地址
    private String content;//更新说明
    private String versionName;

    public VersionUpdate() {
        // Injects the Realm context only for managed proxies; a new plain instance stays detached
        // from any Realm.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getMid() {
        return realmGet$mid();
    }

    public void setMid(long mid) {
        realmSet$mid(mid);
    }

    public boolean isConstraint() {
        return realmGet$isConstraint();
    }

    public void setConstraint(boolean constraint) {
        realmSet$isConstraint(constraint);
    }

    /**
     * Both flags default to false on a new object. Calling setShow on a managed object, like every
     * setter here, needs an open write transaction.
     */
    public boolean isShow() {
        return realmGet$isShow();
    }

    public void setShow(boolean show) {
        realmSet$isShow(show);
    }

    /**
     * There is no null guard here, so an unset URL returns null; callers must check it before
     * starting a download.
     */
    public String getApkUrl() {
        return realmGet$apkUrl();
    }

    public void setApkUrl(String apkUrl) {
        realmSet$apkUrl(apkUrl);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getVersionName() {
        return realmGet$versionName();
    }

    public void setVersionName(String versionName) {
        realmSet$versionName(versionName);
    }

    @Override
    public String realmGet$apkUrl() {
        return apkUrl;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public boolean realmGet$isConstraint() {
        return isConstraint;
    }

    @Override
    public boolean realmGet$isShow() {
        return isShow;
    }

    /**
     * Returns the primitive key, so it is never null, only 0 when unset.
     */
    @Override
    public long realmGet$mid() {
        return mid;
    }

    @Override
    public String realmGet$versionName() {
        return versionName;
    }

    @Override
    public void realmSet$apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$isConstraint(boolean isConstraint) {
        this.isConstraint = isConstraint;
    }

    @Override
    public void realmSet$isShow(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public void realmSet$mid(long mid) {
        this.mid = mid;
    }

    @Override
    public void realmSet$versionName(String versionName) {
        this.versionName = versionName;
    }
}
