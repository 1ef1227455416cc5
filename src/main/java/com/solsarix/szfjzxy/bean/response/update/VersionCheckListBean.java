/*
 * Carries one entry of a version-check list: String fields for id, area code, validity and the
 * vsn* values, plus a display flag and an int mid. Every String getter turns a null field into an
 * empty string, so callers can compare or show values without null checks. The setters store
 * whatever they are given, including null. vsnIsforce and vsnFilesize are held as Strings, so any
 * parsing is left to the caller.
 */
package com.solsarix.szfjzxy.bean.response.update;

public class VersionCheckListBean {
    private String id;
    private String areaCode;
    private String vsnType ;
    private String vsnName ;
    private String vsnVersion;
    private String vsnContent;
    private String vsnUrl;
    private String vsnIsforce;
    private String vsnFilesize ;
    private String isValid ;
    /**
     * Starts false and only setShow changes it.
     */
    private boolean isShow = false;
    /**
     * A plain int, so it reads 0 until setMid is called, while the String getters fall back to an
     * empty string instead.
     */
    private int mid ;

    public String getId() {
        // The null-to-empty fallback used by every String getter here: a field never set, or set
        // to null, reads back as "" rather than null.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getVsnType() {
        return vsnType == null ? "" : vsnType;
    }

    public void setVsnType(String vsnType) {
        this.vsnType = vsnType;
    }

    public String getVsnName() {
        return vsnName == null ? "" : vsnName;
    }

    public void setVsnName(String vsnName) {
        this.vsnName = vsnName;
    }

    public String getVsnVersion() {
        return vsnVersion == null ? "" : vsnVersion;
    }

    public void setVsnVersion(String vsnVersion) {
        this.vsnVersion = vsnVersion;
    }

    public String getVsnContent() {
        return vsnContent == null ? "" : vsnContent;
    }

    public void setVsnContent(String vsnContent) {
        this.vsnContent = vsnContent;
    }

    public String getVsnUrl() {
        return vsnUrl == null ? "" : vsnUrl;
    }

    public void setVsnUrl(String vsnUrl) {
        this.vsnUrl = vsnUrl;
    }

    public String getVsnIsforce() {
        return vsnIsforce == null ? "" : vsnIsforce;
    }

    public void setVsnIsforce(String vsnIsforce) {
        this.vsnIsforce = vsnIsforce;
    }

    public String getVsnFilesize() {
        return vsnFilesize == null ? "" : vsnFilesize;
    }

    public void setVsnFilesize(String vsnFilesize) {
        this.vsnFilesize = vsnFilesize;
    }

    public String getIsValid() {
        return isValid == null ? "" : isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
