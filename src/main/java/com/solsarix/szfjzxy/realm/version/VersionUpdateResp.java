/*
 * Holds one version-check response as a Realm object that also implements Serializable. Most
 * values, including the force flag, the validity flag and the file size, are kept as raw strings;
 * only mid, the int primary key, and isShow are typed. Getters return stored values unchanged, so
 * unset strings come back null. Every accessor runs through a realmGet$/realmSet$ hook that a
 * managed proxy overrides to use the database.
 */
package com.solsarix.szfjzxy.realm.version;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_solsarix_szfjzxy_realm_version_VersionUpdateRespRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class VersionUpdateResp extends RealmObject implements Serializable,
        com_solsarix_szfjzxy_realm_version_VersionUpdateRespRealmProxyInterface {
    /**
     * An int key defaults to 0, so responses saved without a mid all map to one row, and an update
     * replaces the earlier one.
     */
    @PrimaryKey
    private int mid;
    private String id;//id
    private String areaCode;//地区code
    private String vsnType;//类型
    private String vsnName;//app名称
    private String vsnVersion;//版本号
    private String vsnContent;//更新说明
    private String vsnUrl;//app访问路径
    /**
     * Kept as text rather than a boolean, so callers decide whether the update is forced by
     * comparing the string; getVsnIsforce does no conversion.
     */
    private String vsnIsforce;//是否强制更新
    private String isValid;//是否弹框
    private String vsnFilesize;//文件大小
    /**
     * isShow is the only flag typed as a boolean, and it defaults to false on a newly built
     * object.
     */
    private boolean isShow;//用来判断这个数据是否执行弹出窗口

    /**
     * Runs for both new unmanaged objects and Realm proxies. Only the proxy branch injects its
     * Realm context, so a plain instance stays detached from any Realm.
     */
    public VersionUpdateResp() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The file size is returned as raw text with no parsing. Any numeric use must parse it and
     * handle null first.
     */
    public String getVsnFilesize() {
        return realmGet$vsnFilesize();
    }

    public void setVsnFilesize(String vsnFilesize) {
        realmSet$vsnFilesize(vsnFilesize);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getAreaCode() {
        return realmGet$areaCode();
    }

    public void setAreaCode(String areaCode) {
        realmSet$areaCode(areaCode);
    }

    public String getVsnType() {
        return realmGet$vsnType();
    }

    public void setVsnType(String vsnType) {
        realmSet$vsnType(vsnType);
    }

    public String getVsnName() {
        return realmGet$vsnName();
    }

    public void setVsnName(String vsnName) {
        realmSet$vsnName(vsnName);
    }

    public String getVsnVersion() {
        return realmGet$vsnVersion();
    }

    public void setVsnVersion(String vsnVersion) {
        realmSet$vsnVersion(vsnVersion);
    }

    public String getVsnContent() {
        return realmGet$vsnContent();
    }

    public void setVsnContent(String vsnContent) {
        realmSet$vsnContent(vsnContent);
    }

    public String getVsnUrl() {
        return realmGet$vsnUrl();
    }

    public void setVsnUrl(String vsnUrl) {
        realmSet$vsnUrl(vsnUrl);
    }

    public String getVsnIsforce() {
        return realmGet$vsnIsforce();
    }

    public void setVsnIsforce(String vsnIsforce) {
        realmSet$vsnIsforce(vsnIsforce);
    }

    public String getIsValid() {
        return realmGet$isValid();
    }

    public void setIsValid(String isValid) {
        realmSet$isValid(isValid);
    }

    /**
     * Returns the primitive int mid, which can never be null, only zero when unset.
     */
    public int getMid() {
        return realmGet$mid();
    }

    public void setMid(int mid) {
        realmSet$mid(mid);
    }

    public boolean isShow() {
        return realmGet$isShow();
    }

    public void setShow(boolean show) {
        realmSet$isShow(show);
    }

    /**
     * On an unmanaged object these hooks just touch the fields. A managed proxy overrides them, so
     * reads require the owning Realm to be open on the current thread, and writes require a write
     * transaction.
     */
    @Override
    public String realmGet$areaCode() {
        return areaCode;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isShow() {
        return isShow;
    }

    @Override
    public String realmGet$isValid() {
        return isValid;
    }

    @Override
    public int realmGet$mid() {
        return mid;
    }

    @Override
    public String realmGet$vsnContent() {
        return vsnContent;
    }

    @Override
    public String realmGet$vsnFilesize() {
        return vsnFilesize;
    }

    @Override
    public String realmGet$vsnIsforce() {
        return vsnIsforce;
    }

    @Override
    public String realmGet$vsnName() {
        return vsnName;
    }

    @Override
    public String realmGet$vsnType() {
        return vsnType;
    }

    @Override
    public String realmGet$vsnUrl() {
        return vsnUrl;
    }

    @Override
    public String realmGet$vsnVersion() {
        return vsnVersion;
    }

    @Override
    public void realmSet$areaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isShow(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public void realmSet$isValid(String isValid) {
        this.isValid = isValid;
    }

    @Override
    public void realmSet$mid(int mid) {
        this.mid = mid;
    }

    @Override
    public void realmSet$vsnContent(String vsnContent) {
        this.vsnContent = vsnContent;
    }

    @Override
    public void realmSet$vsnFilesize(String vsnFilesize) {
        this.vsnFilesize = vsnFilesize;
    }

    @Override
    public void realmSet$vsnIsforce(String vsnIsforce) {
        this.vsnIsforce = vsnIsforce;
    }

    @Override
    public void realmSet$vsnName(String vsnName) {
        this.vsnName = vsnName;
    }

    @Override
    public void realmSet$vsnType(String vsnType) {
        this.vsnType = vsnType;
    }

    @Override
    public void realmSet$vsnUrl(String vsnUrl) {
        this.vsnUrl = vsnUrl;
    }

    @Override
    public void realmSet$vsnVersion(String vsnVersion) {
        this.vsnVersion = vsnVersion;
    }
}
