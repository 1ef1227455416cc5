/*
 * Models one page of list records: a total, an int page number and page count, an admin flag, and
 * a list of RowsBean rows. It has the same overall shape as ActFileListResp, but here the paging
 * fields are ints, not strings. RowsBean is a flat holder of string fields. Every getter returns
 * its stored value unchanged, so null passes through everywhere and no defaults are applied.
 */
package com.solsarix.szfjzxy.bean.response.homepage.committeemotion;

import java.util.List;

public class CommitteeMotionFragListResp {

    /**
     * Defaults to 0 when no value was set, so a zero total cannot be told apart from a missing
     * one.
     */
    private int total;
    /**
     * An int, so callers can compare it with totalPages directly; both read 0 when unset, and 0
     * equals 0, so an unset pair looks like a finished list.
     */
    private int pageNo;
    private int totalPages;
    /**
     * Primitive boolean; it is false unless set.
     */
    private boolean isAdmin;
    /**
     * Null until setRows is called, so callers must check it before iterating.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Named isIsAdmin, matching ActFileListResp; code that finds properties by accessor name sees
     * this name.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * Returns the held reference itself, so changes made through it change this page's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list without copying it.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row of the list. Every field is a String, including dates and numbers, and no getter
     * converts a null value or supplies a default.
     */
    public static class RowsBean {

        private String id;
        private String updateDate;
        private String areaCode;
        private String propNum;
        private String propRaisedate;
        private String propTitle;
        /**
         * propSchedule and propScheduleValue are stored independently; nothing here keeps the two
         * consistent.
         */
        private String propSchedule;
        private String propScheduleValue;
        private String prerPsnorgId;
        private String prerPsnorgName;
        private String untOrgName;
        private String propSession;
        private String propPrimaryId;
        private String propPrimaryName;
        private String propCaseno;
        private String propIsmeeting;
        /**
         * Unlike ActFileListResp.RowsBean, this class has no empty-string fallback for createDate.
         */
        private String createDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getPropNum() {
            return propNum;
        }

        public void setPropNum(String propNum) {
            this.propNum = propNum;
        }

        public String getPropRaisedate() {
            return propRaisedate;
        }

        public void setPropRaisedate(String propRaisedate) {
            this.propRaisedate = propRaisedate;
        }

        public String getPropTitle() {
            return propTitle;
        }

        public void setPropTitle(String propTitle) {
            this.propTitle = propTitle;
        }

        public String getPropSchedule() {
            return propSchedule;
        }

        public void setPropSchedule(String propSchedule) {
            this.propSchedule = propSchedule;
        }

        public String getPropScheduleValue() {
            return propScheduleValue;
        }

        public void setPropScheduleValue(String propScheduleValue) {
            this.propScheduleValue = propScheduleValue;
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

        public String getUntOrgName() {
            return untOrgName;
        }

        public void setUntOrgName(String untOrgName) {
            this.untOrgName = untOrgName;
        }

        public String getPropSession() {
            return propSession;
        }

        public void setPropSession(String propSession) {
            this.propSession = propSession;
        }

        public String getPropPrimaryId() {
            return propPrimaryId;
        }

        public void setPropPrimaryId(String propPrimaryId) {
            this.propPrimaryId = propPrimaryId;
        }

        public String getPropPrimaryName() {
            return propPrimaryName;
        }

        public void setPropPrimaryName(String propPrimaryName) {
            this.propPrimaryName = propPrimaryName;
        }

        public String getPropCaseno() {
            return propCaseno;
        }

        public void setPropCaseno(String propCaseno) {
            this.propCaseno = propCaseno;
        }

        public String getPropIsmeeting() {
            return propIsmeeting;
        }

        public void setPropIsmeeting(String propIsmeeting) {
            this.propIsmeeting = propIsmeeting;
        }

        /**
         * Returns null when no creation date was set, so display code needs its own null check
         * here.
         */
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
