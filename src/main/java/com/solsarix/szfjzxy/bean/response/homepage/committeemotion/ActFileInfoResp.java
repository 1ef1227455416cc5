/*
 * Holds seven string details of one attachment, such as titles, summary, names, update date and
 * the athUrl value, each exposed through a plain getter and setter. Nothing is parsed or
 * defaulted, so any field the source did not supply stays null and is returned as null.
 */
package com.solsarix.szfjzxy.bean.response.homepage.committeemotion;

public class ActFileInfoResp {

    private String atchMastitle;
    private String updateDate;
    private String athPsnName;
    private String athOrgName;
    private String atchSummary;
    /**
     * Kept as raw text; nothing here checks that it is a well-formed address before callers use
     * it.
     */
    private String athUrl;
    private String actId;

    /**
     * Each getter returns the stored reference unchanged; unlike ActFileListResp.RowsBean, no
     * getter here turns null into a default.
     */
    public String getAtchMastitle() {
        return atchMastitle;
    }

    public void setAtchMastitle(String atchMastitle) {
        this.atchMastitle = atchMastitle;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getAthPsnName() {
        return athPsnName;
    }

    public void setAthPsnName(String athPsnName) {
        this.athPsnName = athPsnName;
    }

    public String getAthOrgName() {
        return athOrgName;
    }

    public void setAthOrgName(String athOrgName) {
        this.athOrgName = athOrgName;
    }

    public String getAtchSummary() {
        return atchSummary;
    }

    public void setAtchSummary(String atchSummary) {
        this.atchSummary = atchSummary;
    }

    public String getAthUrl() {
        return athUrl;
    }

    public void setAthUrl(String athUrl) {
        this.athUrl = athUrl;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }
}
