/*
 * Holds one record's details: title, categories, author and submitter, content, adoption state,
 * feedback, contact data, priority and a zwh ID and name. Most getters turn null into "", so
 * callers need no null check. remarks, sifTitle and sifContent are also run through Html.fromHtml
 * to drop markup, and getSifType2Name adds a leading "-". Setters store values raw, so each
 * conversion happens on every read. A few getters return fields unchanged and may give null:
 * sifAuthorType, isAdopt, type, sifPriority, zwhId and zwhName.
 */
package com.solsarix.szfjzxy.bean.response.opinion;

import android.text.Html;

public class OpinionInfoResp {

    private String id;
    private String remarks;
    private String updateDate;
    private String sifTitle;
    private String sifType1;
    private String sifType2;
    private String sifAuthorName;
    private String sifAuthorType;
    private String sifSubmitOrgid;
    private String sifSubmitPsnid;
    private String sifContent;
    private String isAdopt;
    private String adoptState;
    private String adoptDate;
    private String fbInstr;
    private String fbDate;
    private String fbContent;

    /**
     * Declared apart from the other fields; its getter returns it raw, possibly null.
     */
    private String type;

    public String getId() {
        // Null reads as "", so the id can be used in string building without a check.
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        // Markup is stripped and entities decoded on every call, e.g. "x &amp; y" gives "x & y"; a
        // null field gives "".
        return remarks!=null?Html.fromHtml(remarks).toString():"";
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUpdateDate() {
        return updateDate==null?"":updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getSifTitle() {
        // Parsed on every call rather than once in the setter, so the stored value keeps its
        // markup and setSifTitle takes raw HTML.
        return sifTitle!=null?Html.fromHtml(sifTitle).toString():"";
    }

    public void setSifTitle(String sifTitle) {
        this.sifTitle = sifTitle;
    }

    public String getSifType1() {
        // Kept separate from sifType1Name; the two are set independently.
        return sifType1==null?"":sifType1;
    }

    public void setSifType1(String sifType1) {
        this.sifType1 = sifType1;
    }

    public String getSifType2() {
        return sifType2==null?"":sifType2;
    }

    public void setSifType2(String sifType2) {
        this.sifType2 = sifType2;
    }

    public String getSifAuthorName() {
        return sifAuthorName==null?"":sifAuthorName;
    }

    public void setSifAuthorName(String sifAuthorName) {
        this.sifAuthorName = sifAuthorName;
    }

    public String getSifAuthorType() {
        return sifAuthorType;
    }

    public void setSifAuthorType(String sifAuthorType) {
        this.sifAuthorType = sifAuthorType;
    }

    public String getSifSubmitOrgid() {
        return sifSubmitOrgid==null?"":sifSubmitOrgid;
    }

    public void setSifSubmitOrgid(String sifSubmitOrgid) {
        this.sifSubmitOrgid = sifSubmitOrgid;
    }

    public String getSifSubmitPsnid() {
        return sifSubmitPsnid==null?"":sifSubmitPsnid;
    }

    public void setSifSubmitPsnid(String sifSubmitPsnid) {
        this.sifSubmitPsnid = sifSubmitPsnid;
    }

    public String getSifContent() {
        // The content gets the same HTML stripping, while fbContent is returned as stored, markup
        // included.
        return sifContent!=null?Html.fromHtml(sifContent).toString():"";
    }

    public void setSifContent(String sifContent) {
        this.sifContent = sifContent;
    }

    public String getIsAdopt() {
        // Returned raw and may be null, unlike adoptState and adoptDate, which read "" when null.
        return isAdopt;
    }

    public void setIsAdopt(String isAdopt) {
        this.isAdopt = isAdopt;
    }

    public String getAdoptState() {
        return adoptState==null?"":adoptState;
    }

    public void setAdoptState(String adoptState) {
        this.adoptState = adoptState;
    }

    public String getAdoptDate() {
        return adoptDate==null?"":adoptDate;
    }

    public void setAdoptDate(String adoptDate) {
        this.adoptDate = adoptDate;
    }

    public String getFbInstr() {
        return fbInstr==null?"":fbInstr;
    }

    public void setFbInstr(String fbInstr) {
        this.fbInstr = fbInstr;
    }

    public String getFbDate() {
        return fbDate==null?"":fbDate;
    }

    public void setFbDate(String fbDate) {
        this.fbDate = fbDate;
    }

    public String getFbContent() {
        return fbContent==null?"":fbContent;
    }

    public void setFbContent(String fbContent) {
        this.fbContent = fbContent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    /** 联系方式 */
    private String sifContact;
    /** 联名人数 */
    private String sifAuthorSum;
    /** 其他提案人 */
    private String sifAuthorOther;
    /** 优先级 */
    private String sifPriority;
    /** 类别名称 */
    private String sifType1Name;
    /** 子类名称 */
    private String sifType2Name;
    /** 提案人身份 */
    private String sifAuthorPosName;
    /**
     * getSifAuthorPos and getSifExtStep turn null into "", but getZwhId and getZwhName return null
     * as stored.
     */
    private String sifAuthorPos;
    private String sifExtStep;
    private String zwhId;
    private String zwhName;

    public String getSifContact() {
        return sifContact==null?"":sifContact;
    }

    public void setSifContact(String sifContact) {
        this.sifContact = sifContact;
    }

    public String getSifAuthorSum() {
        return sifAuthorSum==null?"":sifAuthorSum;
    }

    public void setSifAuthorSum(String sifAuthorSum) {
        this.sifAuthorSum = sifAuthorSum;
    }

    public String getSifAuthorOther() {
        return sifAuthorOther==null?"":sifAuthorOther;
    }

    public void setSifAuthorOther(String sifAuthorOther) {
        this.sifAuthorOther = sifAuthorOther;
    }

    public String getSifType1Name() {
        return sifType1Name==null?"":sifType1Name;
    }

    public void setSifType1Name(String sifType1Name) {
        this.sifType1Name = sifType1Name;
    }

    public String getSifType2Name() {
        // Prefixes a dash for joining after the main category: with "A" and "B", getSifType1Name()
        // + getSifType2Name() gives "A-B", and with a null sub-name it gives just "A". A non-null
        // empty name still yields "-".
        return sifType2Name!=null?"-"+sifType2Name:"";
    }

    public void setSifType2Name(String sifType2Name) {
        this.sifType2Name = sifType2Name;
    }

    public String getSifPriority() {
        // Returned raw, while getSifPriorityName below maps null to "".
        return sifPriority;
    }

    public void setSifPriority(String sifPriority) {
        this.sifPriority = sifPriority;
    }

    public String getSifPriorityName() {
        return sifPriorityName==null?"":sifPriorityName;
    }

    public void setSifPriorityName(String sifPriorityName) {
        this.sifPriorityName = sifPriorityName;
    }

    /**
     * Declared between the methods; Java field order does not affect access, and the field is null
     * until setSifPriorityName runs.
     */
    private String sifPriorityName;

    public String getSifAuthorPosName() {
        return sifAuthorPosName==null?"":sifAuthorPosName;
    }

    public void setSifAuthorPosName(String sifAuthorPosName) {
        this.sifAuthorPosName = sifAuthorPosName;
    }

    public String getSifAuthorPos() {
        return sifAuthorPos==null?"":sifAuthorPos;
    }

    public void setSifAuthorPos(String sifAuthorPos) {
        this.sifAuthorPos = sifAuthorPos;
    }

    public String getZwhId() {
        return zwhId;
    }

    public void setZwhId(String zwhId) {
        this.zwhId = zwhId;
    }

    public String getZwhName() {
        return zwhName;
    }

    public void setZwhName(String zwhName) {
        this.zwhName = zwhName;
    }

    public String getSifExtStep() {
        return sifExtStep==null?"":sifExtStep;
    }

    public void setSifExtStep(String sifExtStep) {
        this.sifExtStep = sifExtStep;
    }
}
