/*
 * Carries one committee member's address-book entry as plain strings: person, region, duty, phone,
 * postal address, postcode and an order value. Each getter returns its field as stored, so an
 * unset field reads as null and callers must check before use.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption.addressbook;

/**
 * 通讯录 委员数据
 */
public class CommitteeAddrBookResp {

    private String psnId;// 姓名ID
    private String depName;// 地区名称
    private String psnName;// 姓名
    private String psnProduty;
    /**
     * The duty ID and its display name in cmtDutyName are set independently; nothing in this class
     * keeps them consistent.
     */
    private String cmtDuty;//职务ID
    private String cmtDutyName;//职务名称

    private String cmtMobile;//电话
    private String cmtAddr;//通信地址
    private String cmtZipcode;//邮编
    /**
     * Held as text, so a String comparison orders "10" before "9"; numeric sorting needs parsing
     * first.
     */
    private String orgmOrder;//排序

    public String getPsnId() {
        return psnId;
    }

    public void setPsnId(String psnId) {
        this.psnId = psnId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getPsnName() {
        return psnName;
    }

    public void setPsnName(String psnName) {
        this.psnName = psnName;
    }

    public String getPsnProduty() {
        return psnProduty;
    }

    public void setPsnProduty(String psnProduty) {
        this.psnProduty = psnProduty;
    }

    public String getCmtDuty() {
        return cmtDuty;
    }

    public void setCmtDuty(String cmtDuty) {
        this.cmtDuty = cmtDuty;
    }

    /**
     * Returned as stored with no format check, and may be null.
     */
    public String getCmtMobile() {
        return cmtMobile;
    }

    public void setCmtMobile(String cmtMobile) {
        this.cmtMobile = cmtMobile;
    }

    public String getCmtAddr() {
        return cmtAddr;
    }

    public void setCmtAddr(String cmtAddr) {
        this.cmtAddr = cmtAddr;
    }

    public String getCmtZipcode() {
        return cmtZipcode;
    }

    public void setCmtZipcode(String cmtZipcode) {
        this.cmtZipcode = cmtZipcode;
    }

    public String getOrgmOrder() {
        return orgmOrder;
    }

    public void setOrgmOrder(String orgmOrder) {
        this.orgmOrder = orgmOrder;
    }

    public String getCmtDutyName() {
        return cmtDutyName;
    }

    public void setCmtDutyName(String cmtDutyName) {
        this.cmtDutyName = cmtDutyName;
    }
}
