/*
 * Holds nine strings for one activity, each exposed by a getter that returns it unchanged and a
 * setter that stores it as given. The first eight fields follow the same order as those of
 * ResumptionRecordTopInfoResp under different names, followed by actQrurl. With no defaults or
 * null handling, any field that is never set reads as null.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption;

public class ResumptionRecordTopInfoResp2 {
    private String actMastitle;
    private String dutyAssessTypeName;

    private String actAddress;
    /**
     * Kept as text, so the begin time is not parsed or compared here.
     */
    private String actBegintime;
    private String actContent;
    private String orgName;
    private String psnName;
    private String psnMobile;
    /**
     * Stored as a plain String; nothing here checks that it forms a valid URL.
     */
    private String actQrurl;

    public String getActMastitle() {
        return actMastitle;
    }

    public void setActMastitle(String actMastitle) {
        this.actMastitle = actMastitle;
    }

    public String getDutyAssessTypeName() {
        return dutyAssessTypeName;
    }

    public void setDutyAssessTypeName(String dutyAssessTypeName) {
        this.dutyAssessTypeName = dutyAssessTypeName;
    }

    public String getActAddress() {
        return actAddress;
    }

    public void setActAddress(String actAddress) {
        this.actAddress = actAddress;
    }

    public String getActBegintime() {
        return actBegintime;
    }

    public void setActBegintime(String actBegintime) {
        this.actBegintime = actBegintime;
    }

    public String getActContent() {
        return actContent;
    }

    public void setActContent(String actContent) {
        this.actContent = actContent;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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

    public String getActQrurl() {
        return actQrurl;
    }

    public void setActQrurl(String actQrurl) {
        this.actQrurl = actQrurl;
    }
}
