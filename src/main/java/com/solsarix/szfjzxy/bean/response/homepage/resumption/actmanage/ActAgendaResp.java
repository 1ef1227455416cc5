/*
 * Models a list of activity records returned under one selection title: ActAgendaResp holds the
 * title and a list of ListBean entries, and each ListBean carries the many fields of one record.
 * Every member is a direct getter or setter with no validation or derived value, so whatever is
 * set is returned unchanged, null included. Only ListBean implements Serializable, so a single
 * entry can go through Java serialization while the wrapper cannot. Unset String fields read as
 * null, and the one int field, actProgindex, reads as 0.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage;

import java.io.Serializable;
import java.util.List;

public class ActAgendaResp {
    /**
     * selectionTitle : 所有活动
     * list : [{"id":"11111","remarks":"string","createBy":"string","createDate":"2019-07-09 09:54:10","updateBy":"string","updateDate":"2019-07-09 09:54:10","areaCode":"string","accessToken":"string","orgSessionId":"string","actPid":"string","actTopid":"string","actMastitle":"string","actSubtitle":"string","actAddress":"string","actLng":"string","actLat":"string","dutyAssessType":"string","dutyDetailId":"string","actGroupstyle":"string","actContent":"string","actBegintime":"2019-07-09 09:54:10","actEndtime":"2019-07-09 09:54:10","actStatus":"string","psnId":"string","orgId":"string","actEntrymode":"string","actDelayday":"string","actMealMemo":"string","actCarMemo":"string","actOtherMemo":"string","actProgindex":0,"actQrurl":"string","isValid":"string","vdef1":"string","vdef2":"string","vdef3":"string","vdef4":"string","vdef5":"string","orgSessionName":"string","actPidMastitle":"string","dutyAssessTypeName":"string","dutyDetailName":"string","psnName":"string","orgName":"string","areaName":"string","actQueryBegintime":"10","actQueryEndtime":"20","psnMobile":"string","actIsscore":"string","actIsgroup":"string","actNogroup":"string","actScrvalue":"string","actImgurl":"string","aplyState":"string","sndMode":"string","sndPretime":"string","sndMessage":"string","sndIsreply":"string","dutyType":"string"}]
     */

    private String selectionTitle;
    /**
     * getList returns this same list reference, so changes a caller makes to it show up in this
     * object. It is null, not empty, until setList runs.
     */
    private List<ListBean> list;

    /**
     * Has no default, so it stays null until set, even though the sample shows a title.
     */
    public String getSelectionTitle() {
        return selectionTitle;
    }

    public void setSelectionTitle(String selectionTitle) {
        this.selectionTitle = selectionTitle;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries exist without an enclosing ActAgendaResp. Every field is a String
     * or an int, so serializing an entry needs no other Serializable types. There is no equals or
     * hashCode, so two entries with the same id compare unequal and a HashSet keeps both.
     */
    public static class ListBean implements Serializable {
        /**
         * id : 11111
         * remarks : string
         * createBy : string
         * createDate : 2019-07-09 09:54:10
         * updateBy : string
         * updateDate : 2019-07-09 09:54:10
         * areaCode : string
         * accessToken : string
         * orgSessionId : string
         * actPid : string
         * actTopid : string
         * actMastitle : string
         * actSubtitle : string
         * actAddress : string
         * actLng : string
         * actLat : string
         * dutyAssessType : string
         * dutyDetailId : string
         * actGroupstyle : string
         * actContent : string
         * actBegintime : 2019-07-09 09:54:10
         * actEndtime : 2019-07-09 09:54:10
         * actStatus : string
         * psnId : string
         * orgId : string
         * actEntrymode : string
         * actDelayday : string
         * actMealMemo : string
         * actCarMemo : string
         * actOtherMemo : string
         * actProgindex : 0
         * actQrurl : string
         * isValid : string
         * vdef1 : string
         * vdef2 : string
         * vdef3 : string
         * vdef4 : string
         * vdef5 : string
         * orgSessionName : string
         * actPidMastitle : string
         * dutyAssessTypeName : string
         * dutyDetailName : string
         * psnName : string
         * orgName : string
         * areaName : string
         * actQueryBegintime : 10
         * actQueryEndtime : 20
         * psnMobile : string
         * actIsscore : string
         * actIsgroup : string
         * actNogroup : string
         * actScrvalue : string
         * actImgurl : string
         * aplyState : string
         * sndMode : string
         * sndPretime : string
         * sndMessage : string
         * sndIsreply : string
         * dutyType : string
         */

        private String id;
        /**
         * Along with id, these fields follow the sample keys above. The fields the sample lacks
         * are sndTitle, prtState, prtReason, photo, loginPsnId, actGradeValue, actGrade,
         * dutyDetailItemId, dutyActParticipantId, officeType, queryListByRoleType, actCode, actId,
         * actProgindexName and prtState2.
         */
        private String remarks;
        private String createBy;
        /**
         * createDate and updateDate stay as raw text and nothing here parses them. Any parsing
         * happens outside this class, which accepts a malformed value unchanged.
         */
        private String createDate;
        private String updateBy;
        private String updateDate;
        private String areaCode;
        /**
         * accessToken is an ordinary field: its getter returns it, and it is written out along
         * with the rest when a ListBean is serialized.
         */
        private String accessToken;
        /**
         * orgSessionId and orgSessionName are separate fields that are set independently, and so
         * are actPid and actPidMastitle, dutyAssessType and dutyAssessTypeName, and dutyDetailId
         * and dutyDetailName. No method looks one up from the other, so each pair matches only if
         * the source fills both consistently.
         */
        private String orgSessionId;
        private String actPid;
        private String actTopid;
        private String actMastitle;
        private String actSubtitle;
        private String actAddress;
        private String actLng;
        private String actLat;
        private String dutyAssessType;
        private String dutyDetailId;
        private String actGroupstyle;
        private String actContent;
        /**
         * actBegintime and actEndtime are never compared here, so an end earlier than the begin is
         * stored without complaint.
         */
        private String actBegintime;
        private String actEndtime;
        private String actStatus;
        private String psnId;
        private String orgId;
        private String actEntrymode;
        private String actDelayday;
        private String actMealMemo;
        private String actCarMemo;
        private String actOtherMemo;
        /**
         * The only primitive field: unlike the String fields it cannot hold null. An unset value
         * reads as 0, the same as an explicit 0, so an absent value cannot be told apart from
         * zero.
         */
        private int actProgindex;
        /**
         * actQrurl, like actImgurl, is plain text with no URL parsing, so any string is accepted,
         * including an empty one.
         */
        private String actQrurl;
        /**
         * isValid, like actIsscore, actIsgroup, actNogroup and sndIsreply, is a String rather than
         * a boolean. Tests on it compare text with equals, and must handle null when the field was
         * never set.
         */
        private String isValid;
        private String vdef1;
        private String vdef2;
        private String vdef3;
        private String vdef4;
        private String vdef5;
        private String orgSessionName;
        private String actPidMastitle;
        private String dutyAssessTypeName;
        private String dutyDetailName;
        private String psnName;
        private String orgName;
        private String areaName;
        /**
         * actQueryBegintime and actQueryEndtime are Strings even though the sample shows "10" and
         * "20". As text, "20".compareTo("100") is positive, so numeric ordering needs parsing, and
         * Integer.parseInt throws NumberFormatException on null.
         */
        private String actQueryBegintime;
        private String actQueryEndtime;
        private String psnMobile;
        private String actIsscore;
        private String actIsgroup;
        private String actNogroup;
        private String actScrvalue;
        private String actImgurl;
        private String aplyState;
        private String sndTitle;
        private String sndMode;
        private String sndPretime;
        private String sndMessage;
        private String sndIsreply;
        private String dutyType;
        private String prtState;
        private String prtReason;
        private String photo;
        /**
         * loginPsnId and psnId are separate fields; nothing here compares them or fills one from
         * the other.
         */
        private String loginPsnId;//登陆人id
        private String actGradeValue;//活动学分
        private String actGrade;//学分设置
        private String dutyDetailItemId;
        /**
         * dutyActParticipantId, dutyDetailItemId and dutyDetailId are three independent Strings,
         * and setting any of them leaves the others as they were.
         */
        private String dutyActParticipantId;//党建活动参与情况
        private String officeType;
        private String queryListByRoleType;//活动查询端显示功能标识

        private String actCode;
        private String actId;//活动ID
        private String actProgindexName;
        private String prtState2;

        /**
         * Each accessor below is a direct field read or write with no copying, trimming or checks.
         * A setter given null stores null, and the matching getter then returns null.
         */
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

        public String getCreateDate() {
            return createDate;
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

        public int getActProgindex() {
            return actProgindex;
        }

        public void setActProgindex(int actProgindex) {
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

        /**
         * actGrade and actGradeValue are unrelated in code: setting actGrade never computes or
         * changes actGradeValue, and the reverse holds too.
         */
        public String getActGrade() {
            return actGrade;
        }

        public void setActGrade(String actGrade) {
            this.actGrade = actGrade;
        }

        public String getDutyDetailItemId() {
            return dutyDetailItemId;
        }

        public void setDutyDetailItemId(String dutyDetailItemId) {
            this.dutyDetailItemId = dutyDetailItemId;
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

        public String getActNogroup() {
            return actNogroup;
        }

        public void setActNogroup(String actNogroup) {
            this.actNogroup = actNogroup;
        }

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

        public String getAplyState() {
            return aplyState;
        }

        public void setAplyState(String aplyState) {
            this.aplyState = aplyState;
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

        public String getDutyType() {
            return dutyType;
        }

        public void setDutyType(String dutyType) {
            this.dutyType = dutyType;
        }

        /**
         * getPrtState reads only prtState, and prtState2 has its own accessors. Neither setter
         * touches the other field and there is no fallback between them, so prtState2 reads null
         * unless it was set separately.
         */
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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getLoginPsnId() {
            return loginPsnId;
        }

        public void setLoginPsnId(String loginPsnId) {
            this.loginPsnId = loginPsnId;
        }

        public String getActGradeValue() {
            return actGradeValue;
        }

        public void setActGradeValue(String actGradeValue) {
            this.actGradeValue = actGradeValue;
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

        /**
         * actId sits beside id with no link between them, so setId leaves actId unchanged and
         * setActId leaves id unchanged. Code that needs the activity ID must read the field that
         * was actually filled.
         */
        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        /**
         * Returns its own String, never a name worked out from getActProgindex. For example, with
         * actProgindex set to 3 and this field unset, it returns null.
         */
        public String getActProgindexName() {
            return actProgindexName;
        }

        public void setActProgindexName(String actProgindexName) {
            this.actProgindexName = actProgindexName;
        }

        public String getPrtState2() {
            return prtState2;
        }

        public void setPrtState2(String prtState2) {
            this.prtState2 = prtState2;
        }
    }
}
