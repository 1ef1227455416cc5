/*
 * Holds one organisation contact-list entry returned by the server: a person's name, post,
 * department, office and mobile numbers, name spellings and an identity value, all kept as
 * strings. Each field has a plain getter and setter with no defaulting, so any value the response
 * leaves out reads back as null. The class implements Serializable without declaring a
 * serialVersionUID, so the JVM derives one from the class shape, and adding or removing fields
 * changes it.
 */
package com.solsarix.szfjzxy.bean.response.homepage.home;

import java.io.Serializable;

/**
 * 机构通讯录返回参数
 */
public class QDContactsResp  implements Serializable {
    private String id;//对象主键
    /**
     * The update time is kept as the text the server sent; no date parsing happens here.
     */
    private String updateDate;//系统时间
    private String psnName;//人员姓名
    private String psnDuty;//人员职位
    private String sectorName;//所属部门
    private String psnPhone;//办公电话
    private String mobile;//移动电话
    private String psnFullspell;//姓名全拼
    private String psnShortspell;//姓名简拼
    private String psnIdentity;//身份识别
    /**
     * The flag is held as a String, not a boolean, so callers compare it against the text values
     * "0" and "1"; a null here matches neither.
     */
    private String isShowPhone ;//是否显示联系电话0不显示1显示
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

    public String getPsnName() {
        return psnName;
    }

    public void setPsnName(String psnName) {
        this.psnName = psnName;
    }

    public String getPsnDuty() {
        return psnDuty;
    }

    public void setPsnDuty(String psnDuty) {
        this.psnDuty = psnDuty;
    }

    public String getSectorName() {
        return sectorName;
    }

    public void setSectorName(String sectorName) {
        this.sectorName = sectorName;
    }

    public String getPsnPhone() {
        return psnPhone;
    }

    public void setPsnPhone(String psnPhone) {
        this.psnPhone = psnPhone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPsnFullspell() {
        return psnFullspell;
    }

    public void setPsnFullspell(String psnFullspell) {
        this.psnFullspell = psnFullspell;
    }

    public String getPsnShortspell() {
        return psnShortspell;
    }

    public void setPsnShortspell(String psnShortspell) {
        this.psnShortspell = psnShortspell;
    }

    public String getPsnIdentity() {
        return psnIdentity;
    }

    public void setPsnIdentity(String psnIdentity) {
        this.psnIdentity = psnIdentity;
    }

    public String getIsShowPhone() {
        return isShowPhone;
    }

    public void setIsShowPhone(String isShowPhone) {
        this.isShowPhone = isShowPhone;
    }
}
