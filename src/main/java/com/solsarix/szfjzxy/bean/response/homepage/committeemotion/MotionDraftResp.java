/*
 * Carries the stored contents of one motion draft as flat String fields, with no behaviour beyond
 * getters and setters that read and overwrite them. Several fields come in id/name pairs that
 * MotionDraftUiHelp splits on commas and matches by position, so a pair whose parts differ in
 * count yields no chips there. Unlike MotionDetailResp, it does not implement Serializable. Every
 * field starts null.
 */
package com.solsarix.szfjzxy.bean.response.homepage.committeemotion;

/**
 * Has only the implicit no-argument constructor, so an instance is filled through its setters, and
 * none of them checks or trims the value.
 */
public class MotionDraftResp {

    /**
     * untOrgName pairs with untOrgId. Both hold comma-separated lists read by
     * getSelContractorList, which expects the same number of entries in each, for example ids
     * "3,7" with names "A,B".
     */
    private String untOrgName;
    private String untOrgId;
    /**
     * proSecondedName and proSecondedId form another comma-separated pair, read by
     * getSeconderList. The name at position i belongs to the id at position i, so reordering one
     * list without the other mismatches the chips.
     */
    private String proSecondedName;
    private String proSecondedId;
    private String prerPsnorgId;
    private String prerPsnorgName;
    /**
     * Kept as the raw String received, without parsing or format checks.
     */
    private String propRaisedate;
    private String vdef1;
    private String propTitle;
    private String propAdvice;
    private String propContent;
    private String propDescription;
    /**
     * Each of these flags has a second field with a 2 suffix. The two are stored and returned
     * independently, and this class never derives one from the other.
     */
    private String propIsmeeting;
    private String propIsmeeting2;
    private String propIspublic;
    private String propIspublic2;
    private String propIsnetreply;
    private String propIsnetreply2;
    private String atchMastitle;
    /**
     * url and atchMastitle are separate fields, and nothing here requires one when the other is
     * set.
     */
    private String url;
    private String id;
    private String propIsrcmd;
    /**
     * propKeywordId and propKeywordName are the third comma-separated pair, read by
     * getSelThemeList. Because a comma separates entries, a name that itself contains a comma
     * splits into two parts and breaks the count match.
     */
    private String propKeywordId;
    private String propKeywordName;

    public String getPropDescription() {
        return propDescription;
    }

    public void setPropDescription(String propDescription) {
        this.propDescription = propDescription;
    }

    public String getPropIsrcmd() {
        return propIsrcmd;
    }

    public void setPropIsrcmd(String propIsrcmd) {
        this.propIsrcmd = propIsrcmd;
    }

    public String getPropKeywordId() {
        return propKeywordId;
    }

    public void setPropKeywordId(String propKeywordId) {
        this.propKeywordId = propKeywordId;
    }

    public String getPropKeywordName() {
        return propKeywordName;
    }

    public void setPropKeywordName(String propKeywordName) {
        this.propKeywordName = propKeywordName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPropIspublic() {
        return propIspublic;
    }

    public void setPropIspublic(String propIspublic) {
        this.propIspublic = propIspublic;
    }

    public String getPropIspublic2() {
        return propIspublic2;
    }

    public void setPropIspublic2(String propIspublic2) {
        this.propIspublic2 = propIspublic2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAtchMastitle() {
        return atchMastitle;
    }

    public void setAtchMastitle(String atchMastitle) {
        this.atchMastitle = atchMastitle;
    }

    public String getPropAdvice() {
        return propAdvice;
    }

    public void setPropAdvice(String propAdvice) {
        this.propAdvice = propAdvice;
    }

    public String getPropContent() {
        return propContent;
    }

    public void setPropContent(String propContent) {
        this.propContent = propContent;
    }

    public String getUntOrgName() {
        return untOrgName;
    }

    public void setUntOrgName(String untOrgName) {
        this.untOrgName = untOrgName;
    }

    public String getUntOrgId() {
        return untOrgId;
    }

    public void setUntOrgId(String untOrgId) {
        this.untOrgId = untOrgId;
    }

    public String getProSecondedName() {
        return proSecondedName;
    }

    public void setProSecondedName(String proSecondedName) {
        this.proSecondedName = proSecondedName;
    }

    public String getProSecondedId() {
        return proSecondedId;
    }

    public void setProSecondedId(String proSecondedId) {
        this.proSecondedId = proSecondedId;
    }

    public String getPropTitle() {
        return propTitle;
    }

    public void setPropTitle(String propTitle) {
        this.propTitle = propTitle;
    }

    public String getPropRaisedate() {
        return propRaisedate;
    }

    public void setPropRaisedate(String propRaisedate) {
        this.propRaisedate = propRaisedate;
    }

    public String getVdef1() {
        return vdef1;
    }

    public void setVdef1(String vdef1) {
        this.vdef1 = vdef1;
    }

    public String getPrerPsnorgId() {
        return prerPsnorgId;
    }

    public void setPrerPsnorgId(String prerPsnorgId) {
        this.prerPsnorgId = prerPsnorgId;
    }

    public String getPrerPsnorgName() {
        return prerPsnorgName;
    }

    public void setPrerPsnorgName(String prerPsnorgName) {
        this.prerPsnorgName = prerPsnorgName;
    }

    public String getPropIsmeeting() {
        return propIsmeeting;
    }

    public void setPropIsmeeting(String propIsmeeting) {
        this.propIsmeeting = propIsmeeting;
    }

    public String getPropIsmeeting2() {
        return propIsmeeting2;
    }

    public void setPropIsmeeting2(String propIsmeeting2) {
        this.propIsmeeting2 = propIsmeeting2;
    }

    public String getPropIsnetreply() {
        return propIsnetreply;
    }

    public void setPropIsnetreply(String propIsnetreply) {
        this.propIsnetreply = propIsnetreply;
    }

    public String getPropIsnetreply2() {
        return propIsnetreply2;
    }

    public void setPropIsnetreply2(String propIsnetreply2) {
        this.propIsnetreply2 = propIsnetreply2;
    }
}
