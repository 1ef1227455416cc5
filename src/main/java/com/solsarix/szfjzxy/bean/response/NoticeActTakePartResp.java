/*
 * Holds one record for a person's part in an activity: fields for the participant and
 * organization, participation and application states, message-sending options, duty-assessment
 * links, and a block of the activity's own details from actPid through actQrurl. Every field is a
 * String, times, coordinates, scores and flags included, so parsing and comparison fall to the
 * code that reads them. The getters and setters store and return values unchanged, with no
 * defaults, validation or links between fields. Implementing Serializable lets the whole object go
 * through Java object serialization, which works because String is itself serializable.
 */
package com.solsarix.szfjzxy.bean.response;

import java.io.Serializable;

/**
 * No constructor of its own, so every field is null until its setter runs; no getter replaces null
 * with a default.
 */
public class NoticeActTakePartResp implements Serializable {

    /**
     * id is stored apart from actId, psnId, orgId and dutyActParticipantId; the class never links
     * one to another, so each must be set separately.
     */
    private String id;
    private String remarks;
    private String createDate;
    private String updateDate;
    private String areaCode;
    private String actId;
    private String psnId;
    private String orgId;
    /**
     * Query window kept as two free strings; nothing checks their format or that the begin time
     * comes before the end time.
     */
    private String actQueryBegintime;
    private String actQueryEndtime;
    private String actProgindex;
    /**
     * actGradeValue and actGrade are separate fields; setting one leaves the other unchanged.
     */
    private String actGradeValue;
    /**
     * Five generic text slots; this class gives them no meaning, so their contents depend entirely
     * on whoever sets them.
     */
    private String vdef1;
    private String vdef2;
    private String vdef3;
    private String vdef4;
    private String vdef5;
    /**
     * isValid is text, not a boolean, so a check has to compare strings and treat null as its own
     * case.
     */
    private String isValid;
    private String orgName;
    private String areaName;
    /**
     * An ordinary non-transient field, so it is included whenever this object is serialized.
     */
    private String accessToken;
    /**
     * Session id and name are two strings; setting one does not update the other.
     */
    private String orgSessionId;
    private String orgSessionName;
    /**
     * psnName and psnMobile sit next to psnId without any check that they belong to the same
     * record.
     */
    private String psnName;
    private String psnMobile;
    private String actGrade;
    /**
     * prtState and prtReason are independent strings; nothing requires a reason to be present for
     * any particular state.
     */
    private String prtState;
    private String prtReason;
    /**
     * dutyType is a String; any branching on it happens in callers by string comparison.
     */
    private String dutyType;
    private String sndTitle;
    /**
     * The snd fields, including the send time and reply flag, are plain strings with no parsing.
     */
    private String sndMode;
    private String sndPretime;
    private String sndMessage;
    private String sndIsreply;
    /**
     * aplyState is separate from prtState and prtState2, so three state strings coexist and can
     * hold any combination.
     */
    private String aplyState;
    private String dutyActParticipantId;
    /**
     * officeType and queryListByRoleType are only kept on the object; nothing in this class reads
     * them to filter anything.
     */
    private String officeType;
    private String queryListByRoleType;
    private String loginPsnId;
    private String actImgurl;
    /**
     * photo and actImgurl are two separate image strings; their getters return null when unset, so
     * an image loader must handle that.
     */
    private String photo;
    /**
     * A second state string alongside prtState; the two are read and written separately and never
     * compared here.
     */
    private String prtState2;
    /**
     * Display text next to actProgindex; the class does not derive one from the other, so both
     * must be set for them to match.
     */
    private String actProgindexName;
    //括要活动内容
    private String actPid;
    /**
     * Holds a title alongside actPid, but nothing here looks it up, so it can go stale if actPid
     * changes after it is set.
     */
    private String actPidMastitle;
    /**
     * actTopid is a further activity id besides actId and actPid; the class does not relate them.
     */
    private String actTopid;
    private String actCode;
    private String actStatus;
    private String actMastitle;
    private String actSubtitle;
    /**
     * Mode and style codes are strings; no enum or allowed-value list guards them here.
     */
    private String actEntrymode;
    private String actGroupstyle;
    /**
     * Start and end times are text; comparing them as strings orders them correctly only if both
     * use the same fixed-width format, and nothing here enforces one.
     */
    private String actBegintime;
    private String actEndtime;
    /**
     * Coordinates stored as text; a map or distance calculation must parse them first and cope
     * with null or non-numeric values.
     */
    private String actLng;
    private String actLat;
    private String actAddress;
    /**
     * Scores and day counts such as actScrvalue and actDelayday are text as well, so arithmetic on
     * them requires parsing.
     */
    private String actScrvalue;
    private String actDelayday;
    /**
     * Free text, stored and returned unchanged with no length limit beyond what a Java String
     * allows.
     */
    private String actContent;
    /**
     * Three separate memo strings, each null until set.
     */
    private String actMealMemo;
    private String actCarMemo;
    private String actOtherMemo;
    /**
     * Flag-like fields held as strings, each set independently; no getter turns them into
     * booleans.
     */
    private String actIsscore;
    private String actIsgroup;
    private String actNogroup;
    /**
     * Duty detail ids and their display names are stored side by side; the class does not derive
     * names from ids.
     */
    private String dutyDetailId;
    private String dutyDetailItemId;
    private String dutyAssessType;
    private String dutyAssessTypeName;
    private String dutyDetailName;
    /**
     * Stored and returned as text; nothing here builds or checks the URL.
     */
    private String actQrurl;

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

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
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

    public String getActProgindex() {
        return actProgindex;
    }

    public void setActProgindex(String actProgindex) {
        this.actProgindex = actProgindex;
    }

    public String getActGradeValue() {
        return actGradeValue;
    }

    public void setActGradeValue(String actGradeValue) {
        this.actGradeValue = actGradeValue;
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

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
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

    public String getActGrade() {
        return actGrade;
    }

    public void setActGrade(String actGrade) {
        this.actGrade = actGrade;
    }

    public String getPrtState() {
        return prtState;
    }

    public void setPrtState(String prtState) {
        this.prtState = prtState;
    }

    public String getPrtReason() {
        return prtReason;
    }

    public void setPrtReason(String prtReason) {
        this.prtReason = prtReason;
    }

    public String getDutyType() {
        return dutyType;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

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

    public String getAplyState() {
        return aplyState;
    }

    public void setAplyState(String aplyState) {
        this.aplyState = aplyState;
    }

    public String getDutyActParticipantId() {
        return dutyActParticipantId;
    }

    public void setDutyActParticipantId(String dutyActParticipantId) {
        this.dutyActParticipantId = dutyActParticipantId;
    }

    public String getOfficeType() {
        return officeType;
    }

    public void setOfficeType(String officeType) {
        this.officeType = officeType;
    }

    public String getQueryListByRoleType() {
        return queryListByRoleType;
    }

    public void setQueryListByRoleType(String queryListByRoleType) {
        this.queryListByRoleType = queryListByRoleType;
    }

    public String getLoginPsnId() {
        return loginPsnId;
    }

    public void setLoginPsnId(String loginPsnId) {
        this.loginPsnId = loginPsnId;
    }

    public String getActImgurl() {
        return actImgurl;
    }

    public void setActImgurl(String actImgurl) {
        this.actImgurl = actImgurl;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPrtState2() {
        return prtState2;
    }

    public void setPrtState2(String prtState2) {
        this.prtState2 = prtState2;
    }

    public String getActProgindexName() {
        return actProgindexName;
    }

    public void setActProgindexName(String actProgindexName) {
        this.actProgindexName = actProgindexName;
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
     * Returns the raw start-time text; callers must parse it before any date arithmetic.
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

    public String getActEntrymode() {
        return actEntrymode;
    }

    public void setActEntrymode(String actEntrymode) {
        this.actEntrymode = actEntrymode;
    }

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

    public String getActQrurl() {
        return actQrurl;
    }

    public void setActQrurl(String actQrurl) {
        this.actQrurl = actQrurl;
    }

    public String getOrgSessionName() {
        return orgSessionName;
    }

    public void setOrgSessionName(String orgSessionName) {
        this.orgSessionName = orgSessionName;
    }

    public String getDutyDetailItemId() {
        return dutyDetailItemId;
    }

    public void setDutyDetailItemId(String dutyDetailItemId) {
        this.dutyDetailItemId = dutyDetailItemId;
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

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    /**
     * Returns the stored text unchanged; a caller testing it as a yes/no flag needs a string
     * comparison that handles null.
     */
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

    public String getActNogroup() {
        return actNogroup;
    }

    public void setActNogroup(String actNogroup) {
        this.actNogroup = actNogroup;
    }

    /**
     * Returns the score text as set, null when absent, with no numeric conversion.
     */
    public String getActScrvalue() {
        return actScrvalue;
    }

    public void setActScrvalue(String actScrvalue) {
        this.actScrvalue = actScrvalue;
    }
}
