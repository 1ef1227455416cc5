/*
 * Models one page of attachment records: a total count, the page number and page count as strings,
 * an admin flag, and a list of RowsBean rows. Each RowsBean is a flat holder of string fields with
 * a getter and setter apiece. Most getters return the stored value unchanged, null included. Three
 * of them substitute defaults: getCreateDate and getAtchMastitle return an empty string when the
 * field is null, and getFileSize returns a fixed placeholder text. Callers can pass those three
 * straight to display code, but must still null-check every other getter.
 */
package com.solsarix.szfjzxy.bean.response.homepage.committeemotion;

import java.util.List;

public class ActFileListResp {

    /**
     * Primitive int, so it stays 0 when no value was set; 0 therefore cannot be told apart from a
     * missing total.
     */
    private int total;
    /**
     * Held as a String, unlike the int paging fields of CommitteeMotionFragListResp. Any caller
     * that compares pages or steps to the next page must parse it and handle null or non-numeric
     * text itself.
     */
    private String pageNo;
    private String totalPages;
    /**
     * Primitive boolean, so it reads false unless it is set explicitly.
     */
    private boolean isAdmin;
    /**
     * Stays null until setRows is called; an empty page and an unset list are different cases.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * The accessor is named isIsAdmin, not isAdmin. Code that looks up bean properties by accessor
     * name sees this name.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * Returns the same list reference it holds, so changes made through the result also change
     * this object's rows; it can be null.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show up here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A single attachment row. Every field is a String, including counts and times. Dates, sizes
     * and counters are not parsed here, and any parsing is left to the caller.
     */
    public static class RowsBean {

        private String id;
        private String remarks;
        private String createBy;
        private String createDate;
        private String updateBy;
        private String updateDate;
        private String areaCode;
        /**
         * Stored and returned as given; nothing in this class reads or checks it.
         */
        private String accessToken;
        private String dutyScrid;
        private String actId;
        private String athId;
        private String achkState;
        private String achkResean;
        private String achkPsnid;
        private String achkPsnName;
        private String isValid;
        /**
         * vdef1 through vdef5 are five independent string slots with identical plain accessors. No
         * code here assigns any of them a meaning.
         */
        private String vdef1;
        private String vdef2;
        private String vdef3;
        private String vdef4;
        private String vdef5;
        private String actMastitle;
        private String beginTime;
        private String endTime;
        private String atchMastitle;
        private String atchSubtitle;
        /**
         * atchType and atchType2 are separate fields, and neither is derived from the other; the
         * accessors for atchType2 sit at the end of the class.
         */
        private String atchType;
        private String atchType2;
        private String atchSummary;
        private String atchKeyword;
        private String athOrg;
        private String athOrgName;
        private String athPsn;
        private String athPsnName;
        private String athUrl;
        private String psnId;
        private String psnNames;
        private String distState;
        /**
         * Kept as a String, so arithmetic on the download count needs parsing first; a null here
         * means no value was supplied, not zero.
         */
        private String distDownCount;
        private String distDownfirsttime;
        private String distOprid;
        private String distTime;
        private String distPsnName;
        private String psnOfficeId;
        private String appLoginPsnId;
        private String userOfficeId;
        private String appCreateUserId;
        private String forAppOrWeb;
        private String actGrade;
        /**
         * Raw size text as received. The getter below, not this field, supplies the fallback when
         * it is missing.
         */
        private String fileSize;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        /**
         * Turns a missing date into an empty string, so display code never gets null. For example,
         * a null createDate gives "", and a value "x" is returned unchanged. updateDate, beginTime
         * and endTime get no such fallback.
         */
        public String getCreateDate() {
            return createDate != null ? createDate : "";
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        /**
         * Plain passthrough; unlike getCreateDate, this returns null when no update date was set.
         */
        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getDutyScrid() {
            return dutyScrid;
        }

        public void setDutyScrid(String dutyScrid) {
            this.dutyScrid = dutyScrid;
        }

        public String getAthId() {
            return athId;
        }

        public void setAthId(String athId) {
            this.athId = athId;
        }

        public String getAchkState() {
            return achkState;
        }

        public void setAchkState(String achkState) {
            this.achkState = achkState;
        }

        public String getAchkResean() {
            return achkResean;
        }

        public void setAchkResean(String achkResean) {
            this.achkResean = achkResean;
        }

        public String getAchkPsnid() {
            return achkPsnid;
        }

        public void setAchkPsnid(String achkPsnid) {
            this.achkPsnid = achkPsnid;
        }

        public String getAchkPsnName() {
            return achkPsnName;
        }

        public void setAchkPsnName(String achkPsnName) {
            this.achkPsnName = achkPsnName;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getVdef1() {
            return vdef1;
        }

        public void setVdef1(String vdef1) {
            this.vdef1 = vdef1;
        }

        public String getVdef2() {
            return vdef2;
        }

        public void setVdef2(String vdef2) {
            this.vdef2 = vdef2;
        }

        public String getVdef3() {
            return vdef3;
        }

        public void setVdef3(String vdef3) {
            this.vdef3 = vdef3;
        }

        public String getVdef4() {
            return vdef4;
        }

        public void setVdef4(String vdef4) {
            this.vdef4 = vdef4;
        }

        public String getVdef5() {
            return vdef5;
        }

        public void setVdef5(String vdef5) {
            this.vdef5 = vdef5;
        }

        public String getActMastitle() {
            return actMastitle;
        }

        public void setActMastitle(String actMastitle) {
            this.actMastitle = actMastitle;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Same null-to-empty rule as getCreateDate: a null title gives "", and any other value,
         * including whitespace, comes back as stored.
         */
        public String getAtchMastitle() {
            return atchMastitle != null ? atchMastitle : "";
        }

        public void setAtchMastitle(String atchMastitle) {
            this.atchMastitle = atchMastitle;
        }

        public String getAtchSubtitle() {
            return atchSubtitle;
        }

        public void setAtchSubtitle(String atchSubtitle) {
            this.atchSubtitle = atchSubtitle;
        }

        public String getAtchType() {
            return atchType;
        }

        public void setAtchType(String atchType) {
            this.atchType = atchType;
        }

        /**
         * Returns null when unset; only the main title among the atch fields has a default.
         */
        public String getAtchSummary() {
            return atchSummary;
        }

        public void setAtchSummary(String atchSummary) {
            this.atchSummary = atchSummary;
        }

        public String getAtchKeyword() {
            return atchKeyword;
        }

        public void setAtchKeyword(String atchKeyword) {
            this.atchKeyword = atchKeyword;
        }

        public String getAthOrg() {
            return athOrg;
        }

        public void setAthOrg(String athOrg) {
            this.athOrg = athOrg;
        }

        public String getAthOrgName() {
            return athOrgName;
        }

        public void setAthOrgName(String athOrgName) {
            this.athOrgName = athOrgName;
        }

        public String getAthPsn() {
            return athPsn;
        }

        public void setAthPsn(String athPsn) {
            this.athPsn = athPsn;
        }

        public String getAthPsnName() {
            return athPsnName;
        }

        public void setAthPsnName(String athPsnName) {
            this.athPsnName = athPsnName;
        }

        /**
         * Returns the stored text unchanged, or null; no check on its form is done here.
         */
        public String getAthUrl() {
            return athUrl;
        }

        public void setAthUrl(String athUrl) {
            this.athUrl = athUrl;
        }

        public String getPsnId() {
            return psnId;
        }

        public void setPsnId(String psnId) {
            this.psnId = psnId;
        }

        public String getPsnNames() {
            return psnNames;
        }

        public void setPsnNames(String psnNames) {
            this.psnNames = psnNames;
        }

        public String getDistState() {
            return distState;
        }

        public void setDistState(String distState) {
            this.distState = distState;
        }

        public String getDistDownCount() {
            return distDownCount;
        }

        public void setDistDownCount(String distDownCount) {
            this.distDownCount = distDownCount;
        }

        public String getDistDownfirsttime() {
            return distDownfirsttime;
        }

        public void setDistDownfirsttime(String distDownfirsttime) {
            this.distDownfirsttime = distDownfirsttime;
        }

        public String getDistOprid() {
            return distOprid;
        }

        public void setDistOprid(String distOprid) {
            this.distOprid = distOprid;
        }

        public String getDistTime() {
            return distTime;
        }

        public void setDistTime(String distTime) {
            this.distTime = distTime;
        }

        public String getDistPsnName() {
            return distPsnName;
        }

        public void setDistPsnName(String distPsnName) {
            this.distPsnName = distPsnName;
        }

        public String getPsnOfficeId() {
            return psnOfficeId;
        }

        public void setPsnOfficeId(String psnOfficeId) {
            this.psnOfficeId = psnOfficeId;
        }

        public String getAppLoginPsnId() {
            return appLoginPsnId;
        }

        public void setAppLoginPsnId(String appLoginPsnId) {
            this.appLoginPsnId = appLoginPsnId;
        }

        public String getUserOfficeId() {
            return userOfficeId;
        }

        public void setUserOfficeId(String userOfficeId) {
            this.userOfficeId = userOfficeId;
        }

        public String getAppCreateUserId() {
            return appCreateUserId;
        }

        public void setAppCreateUserId(String appCreateUserId) {
            this.appCreateUserId = appCreateUserId;
        }

        public String getForAppOrWeb() {
            return forAppOrWeb;
        }

        public void setForAppOrWeb(String forAppOrWeb) {
            this.forAppOrWeb = forAppOrWeb;
        }

        public String getActGrade() {
            return actGrade;
        }

        public void setActGrade(String actGrade) {
            this.actGrade = actGrade;
        }

        /**
         * The only getter with non-empty fallback text. A null fileSize yields the literal 未知大小
         * ("unknown size"), while any non-null value, including "", is returned as is. Callers
         * therefore cannot use this getter to tell whether a size was actually supplied.
         */
        public String getFileSize() {
            return fileSize == null ? "未知大小" : fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        /**
         * Plain passthrough for the second type field; like atchType it returns null when unset.
         */
        public String getAtchType2() {
            return atchType2;
        }

        public void setAtchType2(String atchType2) {
            this.atchType2 = atchType2;
        }
    }
}
