/*
 * Holds one notice record as plain mutable state: strings for ids, text and codes, and ints for
 * counts. Every accessor reads or writes its own field with no checks or conversions. Nothing here
 * keeps related fields in step, such as the counts or a base field and its "2" twin, so whoever
 * fills the object must keep them consistent.
 */
package com.solsarix.szfjzxy.bean.response;

public class NoticeDetailsResp {

    /**
     * id : string
     * areaCode : string
     * dutyType : string
     * dutyRootid : string
     * sndMobile : string
     * sndMessage : string
     * sndMode : string
     * sndPretime : string
     * sndSum : 0
     * sndIsreply : string
     * sndSearchid : string
     * sndTitle : string
     * sndXlmmsg : string
     * sndState : string
     * isValid : string
     * psnName : string
     * totalNum : 0
     * successNum : 0
     * failNum : 0
     */

    private String id;
    private String areaCode;
    private String dutyType;
    /**
     * dutyType2, sndMode2, sndState2 and isValid2 have no entry in the sample list above and are
     * stored apart from their base fields. Setting dutyType leaves dutyType2 unchanged, and the
     * reverse, so code that needs both values must set both.
     */
    private String dutyType2;
    private String dutyRootid;
    private String sndMobile;
    private String sndMessage;
    private String sndMode;
    private String sndMode2;
    private String sndPretime;
    /**
     * A primitive int, so it reads 0 until set, and a missing count cannot be told apart from a
     * real 0.
     */
    private int sndSum;
    private String sndIsreply;
    private String sndSearchid;
    private String sndTitle;
    private String sndXlmmsg;
    private String sndState;
    private String sndState2;
    private String isValid;
    private String isValid2;
    private String psnName;
    /**
     * totalNum, successNum and failNum are stored independently; nothing checks that successNum
     * plus failNum equals totalNum, so a total of 10 with 7 successes and 2 failures is accepted
     * as is.
     */
    private int totalNum;
    private int successNum;
    private int failNum;

    //短信内容
    private String smsContent;
    // & 短信前缀
    private String smsPrefix;
    // & 短信后缀
    private String smSuffix;


    /**
     * Returns the stored value, null included. The prefix, content and suffix stay in three
     * separate fields, and nothing in this class joins them into one message text.
     */
    public String getSmsPrefix() {
        return smsPrefix;
    }

    public void setSmsPrefix(String smsPrefix) {
        this.smsPrefix = smsPrefix;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    /**
     * The accessor names keep the field's spelling smSuffix, unlike smsPrefix and smsContent, so
     * callers must use getSmSuffix and setSmSuffix.
     */
    public String getSmSuffix() {
        return smSuffix;
    }

    public void setSmSuffix(String smSuffix) {
        this.smSuffix = smSuffix;
    }

    /**
     * String getters here return the field unmodified, so a field that was never set gives null
     * rather than an empty string.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDutyType() {
        return dutyType;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    public String getDutyRootid() {
        return dutyRootid;
    }

    public void setDutyRootid(String dutyRootid) {
        this.dutyRootid = dutyRootid;
    }

    public String getSndMobile() {
        return sndMobile;
    }

    public void setSndMobile(String sndMobile) {
        this.sndMobile = sndMobile;
    }

    public String getSndMessage() {
        return sndMessage;
    }

    public void setSndMessage(String sndMessage) {
        this.sndMessage = sndMessage;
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

    public int getSndSum() {
        return sndSum;
    }

    public void setSndSum(int sndSum) {
        this.sndSum = sndSum;
    }

    public String getSndIsreply() {
        return sndIsreply;
    }

    public void setSndIsreply(String sndIsreply) {
        this.sndIsreply = sndIsreply;
    }

    public String getSndSearchid() {
        return sndSearchid;
    }

    public void setSndSearchid(String sndSearchid) {
        this.sndSearchid = sndSearchid;
    }

    public String getSndTitle() {
        return sndTitle;
    }

    public void setSndTitle(String sndTitle) {
        this.sndTitle = sndTitle;
    }

    public String getSndXlmmsg() {
        return sndXlmmsg;
    }

    public void setSndXlmmsg(String sndXlmmsg) {
        this.sndXlmmsg = sndXlmmsg;
    }

    public String getSndState() {
        return sndState;
    }

    public void setSndState(String sndState) {
        this.sndState = sndState;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getPsnName() {
        return psnName;
    }

    public void setPsnName(String psnName) {
        this.psnName = psnName;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public int getFailNum() {
        return failNum;
    }

    public void setFailNum(int failNum) {
        this.failNum = failNum;
    }

    public String getIsValid2() {
        return isValid2;
    }

    public void setIsValid2(String isValid2) {
        this.isValid2 = isValid2;
    }

    public String getDutyType2() {
        return dutyType2;
    }

    public void setDutyType2(String dutyType2) {
        this.dutyType2 = dutyType2;
    }

    public String getSndMode2() {
        return sndMode2;
    }

    public void setSndMode2(String sndMode2) {
        this.sndMode2 = sndMode2;
    }

    public String getSndState2() {
        return sndState2;
    }

    public void setSndState2(String sndState2) {
        this.sndState2 = sndState2;
    }
}
