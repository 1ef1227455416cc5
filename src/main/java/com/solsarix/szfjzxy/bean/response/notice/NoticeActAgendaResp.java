/*
 * Describes one activity agenda entry: its titles, place, times, organiser and contact, plus a
 * code in afkType. It also carries three fields with their own defaults, temporaryContent,
 * isBtnLeave and itemType, which change only through their setters. Through MultiItemEntity,
 * getItemType gives a multi-type list adapter the view type for this row, and isWeicanyu and
 * isQingjia test afkType against fixed string codes.
 */
package com.solsarix.szfjzxy.bean.response.notice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NoticeActAgendaResp implements MultiItemEntity {
    /**
     * Plain int values; they are separate from the string codes that isWeicanyu and isQingjia
     * compare afkType against.
     */
    public static final int WEICANYU=1;
    public static final int YIQUEREN=2;
    /**
     * Starts as "" rather than null, so it can be read before any setter call.
     */
    private String temporaryContent="";
    private boolean isBtnLeave=false;
    /**
     * Defaults to 0, which matches neither WEICANYU (1) nor YIQUEREN (2), until setItemType is
     * called.
     */
    private int itemType;

    /**
     * True only when afkType is exactly "4"; the literal comes first, so a null afkType gives
     * false instead of throwing. Since isQingjia tests "3", at most one of the two can be true.
     */
    public boolean isWeicanyu(){
        return "4".equals(getAfkType());
    }
    public boolean isQingjia(){
        return "3".equals(getAfkType());
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isBtnLeave() {
        return isBtnLeave;
    }

    /**
     * Writes the field directly; the false default holds until this is called.
     */
    public void setBtnLeave(boolean btnLeave) {
        isBtnLeave = btnLeave;
    }

    public String getTemporaryContent() {
        return temporaryContent;
    }

    public void setTemporaryContent(String temporaryContent) {
        this.temporaryContent = temporaryContent;
    }

    /**
     * The fields from here on have no initial value, so each getter returns null until its setter
     * runs.
     */
    private String id;
    private String remarks;
    private String createDate;
    private String updateDate;
    private String sessionId;
    private String sessionName;
    private String actMasTitle;
    private String actSonTitle;
    private String address;
    private String beginTime;
    private String endTime;
    /**
     * isValid and isYcAct hold strings, not booleans, so compare them as text.
     */
    private String isValid;
    private String actCode;
    private String contactPsnId;
    private String contactPsnName;
    private String orgId;
    private String orgPsnId;
    private String orgPsnName;
    private String orgPsnOrgName;
    private String orgPsnOrgId;
    private String iSendSMS;
    private String isYcAct;
    /**
     * The string compared in isWeicanyu and isQingjia; any value other than "3" or "4", including
     * null, makes both false.
     */
    private String afkType;

    private String cId;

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

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getActMasTitle() {
        return actMasTitle;
    }

    public void setActMasTitle(String actMasTitle) {
        this.actMasTitle = actMasTitle;
    }

    public String getActSonTitle() {
        return actSonTitle;
    }

    public void setActSonTitle(String actSonTitle) {
        this.actSonTitle = actSonTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public String getContactPsnId() {
        return contactPsnId;
    }

    public void setContactPsnId(String contactPsnId) {
        this.contactPsnId = contactPsnId;
    }

    public String getContactPsnName() {
        return contactPsnName;
    }

    public void setContactPsnName(String contactPsnName) {
        this.contactPsnName = contactPsnName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgPsnId() {
        return orgPsnId;
    }

    public void setOrgPsnId(String orgPsnId) {
        this.orgPsnId = orgPsnId;
    }

    public String getOrgPsnName() {
        return orgPsnName;
    }

    public void setOrgPsnName(String orgPsnName) {
        this.orgPsnName = orgPsnName;
    }

    public String getOrgPsnOrgName() {
        return orgPsnOrgName;
    }

    public void setOrgPsnOrgName(String orgPsnOrgName) {
        this.orgPsnOrgName = orgPsnOrgName;
    }

    public String getOrgPsnOrgId() {
        return orgPsnOrgId;
    }

    public void setOrgPsnOrgId(String orgPsnOrgId) {
        this.orgPsnOrgId = orgPsnOrgId;
    }

    public String getISendSMS() {
        return iSendSMS;
    }

    public void setISendSMS(String iSendSMS) {
        this.iSendSMS = iSendSMS;
    }

    public String getIsYcAct() {
        return isYcAct;
    }

    public void setIsYcAct(String isYcAct) {
        this.isYcAct = isYcAct;
    }

    public String getAfkType() {
        return afkType;
    }

    public void setAfkType(String afkType) {
        this.afkType = afkType;
    }

    public String getCId() {
        return cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }
}
