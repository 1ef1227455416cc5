/*
 * Holds one page of a paged list reply: three int counters and a boolean flag on the outer object,
 * plus a list of RowsBean records whose fields are all Strings. The class has no logic of its own.
 * It is filled through its setters and read back through its getters. Nothing here checks that the
 * counters agree with the list, parses any String, or guards against null, so each consumer has to
 * do that itself. Only the nested RowsBean implements Serializable; the outer object does not.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one. Every field starts at its
 * default: 0 for the ints, false for isAdmin, and null for rows until setRows is called.
 */
public class PerformActResp {

    /**
     * Carried as given rather than derived from rows.size(), so a response with total 25 may hold
     * any number of rows, including none.
     */
    private int total;
    /**
     * No range is enforced, so 0, negative values or values above totalPages are all stored
     * unchanged.
     */
    private int pageNo;
    /**
     * Stored independently of total and pageNo. With total 25 and ten rows per page, the value 3
     * appears only if whoever fills the object supplies it.
     */
    private int totalPages;
    /**
     * The field name keeps its is prefix, which is why its accessors below are named isIsAdmin and
     * setIsAdmin.
     */
    private boolean isAdmin;
    /**
     * Null until set. Nothing here turns null into an empty list, so readers should test for both.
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
     * Under JavaBeans naming, isIsAdmin and setIsAdmin describe a boolean property called isAdmin,
     * matching the field. Renaming this to isAdmin() would change the introspected property name
     * to admin while the field stays isAdmin, so tools that pair getters with fields by name would
     * stop lining up.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * Returns the stored reference itself, or null if setRows was never called. Changes made to
     * the returned list are seen through this response as well.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list as is, with no copy and no null check, so later edits to that list
     * show up here too.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so rows can be created without an enclosing PerformActResp instance. It
     * implements Serializable but declares no serialVersionUID, so Java derives one from the class
     * shape. Adding, removing or retyping any field changes that value, and bytes written with the
     * earlier shape then fail to deserialize.
     */
    public static class RowsBean implements Serializable {

        /**
         * Every field in this class is a String with a getter and setter that only read or assign
         * it. The fields are declared in scattered groups, which has no effect: methods may refer
         * to any instance field regardless of where it is declared.
         */
        private String actPid;
        private String actPidMastitle;
        private String actTopid;
        private String areaCode;
        private String createDate;
        private String dutyAssessType;
        private String dutyAssessTypeName;
        private String dutyDetailId;
        private String dutyDetailItemId;
        private String dutyDetailName;
        private String officeType;
        private String orgName;

        private String orgSessionName;
        private String orgSessionId;

        private String photo;
        private String remarks;
        private String updateDate;
        private String prtState2;

        /**
         * Kept apart from actBegintime and actEndtime. The class never compares or parses any of
         * these times, so their format and any ordering between them are up to whoever supplies
         * the data.
         */
        private String actQueryBegintime;
        private String actQueryEndtime;
        /**
         * Stored as text, so arithmetic on it needs a parse at the use site, and that parse must
         * handle null and non-numeric values.
         */
        private String actGradeValue;
        private String vdef2;
        private String id;
        private String actStatus;
        private String actSubtitle;

        /**
         * Reads actId, which is declared further down. This compiles because method bodies may
         * refer to any instance field of the class.
         */
        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        private String actId;
        private String actCode;
        private String actEndtime;
        private String actBegintime;
        private String actMastitle;

        public String getActGradeValue() {
            return actGradeValue;
        }

        public void setActGradeValue(String actGradeValue) {
            this.actGradeValue = actGradeValue;
        }

        /**
         * Each vdef accessor pair reads or writes only its own field. No method combines vdef1
         * through vdef5, so each can be set on its own.
         */
        public String getVdef1() {
            return vdef1;
        }

        public void setVdef1(String vdef1) {
            this.vdef1 = vdef1;
        }

        private String vdef1;

        /**
         * Declared right before its accessors like several others here; its getter and setter work
         * the same way as the rest, with no conversion.
         */
        private String actScrvalue;

        public String getActScrvalue() {
            return actScrvalue;
        }

        public void setActScrvalue(String actScrvalue) {
            this.actScrvalue = actScrvalue;
        }

        public String getActImgurl() {
            return actImgurl;
        }

        public void setActImgurl(String actImgurl) {
            this.actImgurl = actImgurl;
        }

        private String actImgurl;


        public String getSndTitle() {
            return sndTitle;
        }

        public void setSndTitle(String sndTitle) {
            this.sndTitle = sndTitle;
        }

        public String getSndMode() {
            return sndMode;
        }

        public void setSndMode(String sndMode) {
            this.sndMode = sndMode;
        }

        public String getSndPretime() {
            return sndPretime;
        }

        public void setSndPretime(String sndPretime) {
            this.sndPretime = sndPretime;
        }

        public String getSndMessage() {
            return sndMessage;
        }

        public void setSndMessage(String sndMessage) {
            this.sndMessage = sndMessage;
        }

        public String getSndIsreply() {
            return sndIsreply;
        }

        public void setSndIsreply(String sndIsreply) {
            this.sndIsreply = sndIsreply;
        }

        /**
         * These five fields are grouped by name only. No method reads more than one of them, so
         * they can be filled in any order, and any left unset stay null.
         */
        private String sndTitle;
        private String sndMode;
        private String sndPretime;
        private String sndMessage;
        private String sndIsreply;

        public String getAplyState() {
            return aplyState;
        }

        public void setAplyState(String aplyState) {
            this.aplyState = aplyState;
        }

        private String aplyState;

        public String getLoginPsnId() {
            return loginPsnId;
        }

        public void setLoginPsnId(String loginPsnId) {
            this.loginPsnId = loginPsnId;
        }

        private String loginPsnId;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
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

        /**
         * Returns the row's own accessToken field. Because RowsBean is Serializable and the field
         * is not transient, the value is written out with the row whenever the row is serialized.
         */
        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getOrgSessionId() {
            return orgSessionId;
        }

        public void setOrgSessionId(String orgSessionId) {
            this.orgSessionId = orgSessionId;
        }

        public String getActPid() {
            return actPid;
        }

        public void setActPid(String actPid) {
            this.actPid = actPid;
        }

        public String getActTopid() {
            return actTopid;
        }

        public void setActTopid(String actTopid) {
            this.actTopid = actTopid;
        }

        public String getActMastitle() {
            return actMastitle;
        }

        public void setActMastitle(String actMastitle) {
            this.actMastitle = actMastitle;
        }

        public String getActSubtitle() {
            return actSubtitle;
        }

        public void setActSubtitle(String actSubtitle) {
            this.actSubtitle = actSubtitle;
        }

        public String getActAddress() {
            return actAddress;
        }

        public void setActAddress(String actAddress) {
            this.actAddress = actAddress;
        }

        /**
         * Coordinates are kept as Strings. A caller building a numeric position has to parse
         * actLng and actLat itself and decide what to do when either is null or empty.
         */
        public String getActLng() {
            return actLng;
        }

        public void setActLng(String actLng) {
            this.actLng = actLng;
        }

        public String getActLat() {
            return actLat;
        }

        public void setActLat(String actLat) {
            this.actLat = actLat;
        }

        public String getDutyAssessType() {
            return dutyAssessType;
        }

        public void setDutyAssessType(String dutyAssessType) {
            this.dutyAssessType = dutyAssessType;
        }

        public String getDutyDetailId() {
            return dutyDetailId;
        }

        public void setDutyDetailId(String dutyDetailId) {
            this.dutyDetailId = dutyDetailId;
        }

        public String getActGroupstyle() {
            return actGroupstyle;
        }

        public void setActGroupstyle(String actGroupstyle) {
            this.actGroupstyle = actGroupstyle;
        }

        public String getActContent() {
            return actContent;
        }

        public void setActContent(String actContent) {
            this.actContent = actContent;
        }

        /**
         * Returns the raw text. Comparing two such values with compareTo orders them character by
         * character, which matches time order only if every value uses the same fixed-width
         * layout.
         */
        public String getActBegintime() {
            return actBegintime;
        }

        public void setActBegintime(String actBegintime) {
            this.actBegintime = actBegintime;
        }

        public String getActEndtime() {
            return actEndtime;
        }

        public void setActEndtime(String actEndtime) {
            this.actEndtime = actEndtime;
        }

        public String getActStatus() {
            return actStatus;
        }

        public void setActStatus(String actStatus) {
            this.actStatus = actStatus;
        }

        public String getPsnId() {
            return psnId;
        }

        public void setPsnId(String psnId) {
            this.psnId = psnId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getActEntrymode() {
            return actEntrymode;
        }

        public void setActEntrymode(String actEntrymode) {
            this.actEntrymode = actEntrymode;
        }

        /**
         * Held as a String, so a caller that adds it to a date must parse it first and handle a
         * null or non-numeric value.
         */
        public String getActDelayday() {
            return actDelayday;
        }

        public void setActDelayday(String actDelayday) {
            this.actDelayday = actDelayday;
        }

        public String getActMealMemo() {
            return actMealMemo;
        }

        public void setActMealMemo(String actMealMemo) {
            this.actMealMemo = actMealMemo;
        }

        public String getActCarMemo() {
            return actCarMemo;
        }

        public void setActCarMemo(String actCarMemo) {
            this.actCarMemo = actCarMemo;
        }

        public String getActOtherMemo() {
            return actOtherMemo;
        }

        public void setActOtherMemo(String actOtherMemo) {
            this.actOtherMemo = actOtherMemo;
        }

        public String getActProgindex() {
            return actProgindex;
        }

        public void setActProgindex(String actProgindex) {
            this.actProgindex = actProgindex;
        }

        public String getActQrurl() {
            return actQrurl;
        }

        public void setActQrurl(String actQrurl) {
            this.actQrurl = actQrurl;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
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

        public String getOrgSessionName() {
            return orgSessionName;
        }

        public void setOrgSessionName(String orgSessionName) {
            this.orgSessionName = orgSessionName;
        }

        public String getActPidMastitle() {
            return actPidMastitle;
        }

        public void setActPidMastitle(String actPidMastitle) {
            this.actPidMastitle = actPidMastitle;
        }

        public String getDutyAssessTypeName() {
            return dutyAssessTypeName;
        }

        public void setDutyAssessTypeName(String dutyAssessTypeName) {
            this.dutyAssessTypeName = dutyAssessTypeName;
        }

        public String getDutyDetailName() {
            return dutyDetailName;
        }

        public void setDutyDetailName(String dutyDetailName) {
            this.dutyDetailName = dutyDetailName;
        }

        public String getPsnName() {
            return psnName;
        }

        public void setPsnName(String psnName) {
            this.psnName = psnName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getActQueryBegintime() {
            return actQueryBegintime;
        }

        public void setActQueryBegintime(String actQueryBegintime) {
            this.actQueryBegintime = actQueryBegintime;
        }

        public String getActQueryEndtime() {
            return actQueryEndtime;
        }

        public void setActQueryEndtime(String actQueryEndtime) {
            this.actQueryEndtime = actQueryEndtime;
        }

        public String getPsnMobile() {
            return psnMobile;
        }

        public void setPsnMobile(String psnMobile) {
            this.psnMobile = psnMobile;
        }

        public String getActGrade() {
            return actGrade;
        }

        public void setActGrade(String actGrade) {
            this.actGrade = actGrade;
        }

        public String getActCode() {
            return actCode;
        }

        public void setActCode(String actCode) {
            this.actCode = actCode;
        }

        public String getActIsscore() {
            return actIsscore;
        }

        public void setActIsscore(String actIsscore) {
            this.actIsscore = actIsscore;
        }

        public String getActIsgroup() {
            return actIsgroup;
        }

        public void setActIsgroup(String actIsgroup) {
            this.actIsgroup = actIsgroup;
        }

        /**
         * The accessors for this group appear earlier in the class. Each field must keep the exact
         * name its getter and setter use, because nothing else in RowsBean refers to it.
         */
        private String accessToken;
        private String psnId;
        private String psnName;
        private String orgId;
        private String areaName;
        private String actAddress;
        private String actLng;
        private String actLat;

        public String getDutyDetailItemId() {
            return dutyDetailItemId;
        }

        public void setDutyDetailItemId(String dutyDetailItemId) {
            this.dutyDetailItemId = dutyDetailItemId;
        }

        private String actGroupstyle;
        private String actContent;
        private String actEntrymode;
        private String actDelayday;
        private String actMealMemo;
        private String actCarMemo;
        private String actOtherMemo;
        private String actProgindex;

        /**
         * actProgindexName is held separately from actProgindex. Setting one never updates the
         * other, so both must be filled for them to agree.
         */
        public String getActProgindexName() {
            return actProgindexName;
        }

        public void setActProgindexName(String actProgindexName) {
            this.actProgindexName = actProgindexName;
        }

        private String actProgindexName;
        private String actQrurl;
        private String isValid;
        private String vdef3;
        private String vdef4;
        private String vdef5;
        private String psnMobile;
        private String actGrade;
        private String actIsscore;
        private String actIsgroup;

        public String getActNogroup() {
            return actNogroup;
        }

        public void setActNogroup(String actNogroup) {
            this.actNogroup = actNogroup;
        }

        private String actNogroup;

        public String getOfficeType() {
            return officeType;
        }

        public void setOfficeType(String officeType) {
            this.officeType = officeType;
        }

        /**
         * prtState and prtState2 are separate fields with their own accessors. Neither is derived
         * from the other, so code that needs both must read each one.
         */
        public String getPrtState() {
            return prtState;
        }

        public void setPrtState(String prtState) {
            this.prtState = prtState;
        }

        public String getDutyType() {
            return dutyType;
        }

        public void setDutyType(String dutyType) {
            this.dutyType = dutyType;
        }

        private String dutyType;

        public String getPrtState2() {
            return prtState2;
        }

        public void setPrtState2(String prtState2) {
            this.prtState2 = prtState2;
        }

        private String prtState;
        private String prtReason;
        private String dutyActParticipantId;
        /**
         * A plain String rather than an enum, so any value is accepted and stored unchanged. Like
         * the other non-transient fields, it is included when a row is serialized.
         */
        private String queryListByRoleType;

        public String getPrtReason() {
            return prtReason;
        }

        public void setPrtReason(String prtReason) {
            this.prtReason = prtReason;
        }

        public String getDutyActParticipantId() {
            return dutyActParticipantId;
        }

        public void setDutyActParticipantId(String dutyActParticipantId) {
            this.dutyActParticipantId = dutyActParticipantId;
        }

        /**
         * Last accessor pair of the class. Like the rest, it returns or assigns the field without
         * checks, so null and empty values pass through as given.
         */
        public String getQueryListByRoleType() {
            return queryListByRoleType;
        }

        public void setQueryListByRoleType(String queryListByRoleType) {
            this.queryListByRoleType = queryListByRoleType;
        }
    }
}
