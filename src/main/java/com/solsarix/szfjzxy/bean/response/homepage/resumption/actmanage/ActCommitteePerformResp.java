/*
 * Holds one record of a person's part in an activity: the person's name, mobile number and
 * organisation, and the activity's title, start time, address, content and image address. It also
 * carries an assessment type name; all fields are mutable strings.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage;

/**
 * A committee member's duty record of an activity.
 */
public class ActCommitteePerformResp {
    /**
     * The record's own id, kept apart from any person or activity id.
     */
    private String id;
    private String psnName;
    /**
     * A string, so leading zeros and symbols are kept. No format is checked.
     */
    private String psnMobile;
    private String orgName;
    private String actMastitle;
    /**
     * The start time as unparsed text.
     */
    private String actBegintime;
    private String actAddress;
    /**
     * Stored exactly as set. The class neither trims nor escapes it.
     */
    private String actContent;
    /**
     * A single string. Nothing here splits or checks it, so a caller loads it however its own code
     * expects.
     */
    private String actImgurl;
    /**
     * Holds only a name string; no type id is kept beside it here.
     */
    private String dutyAssessTypeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPsnName() {
        return psnName;
    }

    public void setPsnName(String psnName) {
        this.psnName = psnName;
    }

    public String getPsnMobile() {
        return psnMobile;
    }

    public void setPsnMobile(String psnMobile) {
        this.psnMobile = psnMobile;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getActMastitle() {
        return actMastitle;
    }

    public void setActMastitle(String actMastitle) {
        this.actMastitle = actMastitle;
    }

    public String getActBegintime() {
        return actBegintime;
    }

    public void setActBegintime(String actBegintime) {
        this.actBegintime = actBegintime;
    }

    public String getActAddress() {
        return actAddress;
    }

    public void setActAddress(String actAddress) {
        this.actAddress = actAddress;
    }

    public String getActContent() {
        return actContent;
    }

    public void setActContent(String actContent) {
        this.actContent = actContent;
    }

    public String getActImgurl() {
        return actImgurl;
    }

    public void setActImgurl(String actImgurl) {
        this.actImgurl = actImgurl;
    }

    public String getDutyAssessTypeName() {
        return dutyAssessTypeName;
    }

    public void setDutyAssessTypeName(String dutyAssessTypeName) {
        this.dutyAssessTypeName = dutyAssessTypeName;
    }
}
