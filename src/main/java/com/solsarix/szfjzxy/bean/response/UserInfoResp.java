/*
 * Holds a person's details as flat strings, each with a getter and a setter. Nothing is checked,
 * trimmed or formatted on set, so a null stays null and display code must handle it.
 */
package com.solsarix.szfjzxy.bean.response;

/**
 * The user's details (/a/api/hr/hrPersonMain/getDetail): name, mobile, photo, address, duty and
 * circles, and the labels of gender, duty and party.
 */
public class UserInfoResp {

    /**
     * id is a String like every other field, so comparisons must use equals, not ==.
     */
    private String id;
    private String psnName;
    /**
     * psnMobile is a String, so leading zeros or a plus sign survive; no digit check happens here.
     */
    private String psnMobile;
    /**
     * userPhoto is only a String; nothing here fetches or decodes anything.
     */
    private String userPhoto;
    private String psnAddress;
    private String psnEmial;
    private String psnPextDuty;
    /**
     * The three circles fields are flat and not a nested bean, so each can be null on its own.
     */
    private String circlesName;
    private String circlesPhone;
    private String circlesPsnName;
    /**
     * psnGender2, psnDuty2 and psnParty2 are set on their own; no code here derives them from any
     * other field.
     */
    private String psnGender2;
    private String psnDuty2;
    private String psnParty2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getPsnAddress() {
        return psnAddress;
    }

    public void setPsnAddress(String psnAddress) {
        this.psnAddress = psnAddress;
    }

    public String getPsnEmial() {
        return psnEmial;
    }

    public void setPsnEmial(String psnEmial) {
        this.psnEmial = psnEmial;
    }

    public String getPsnPextDuty() {
        return psnPextDuty;
    }

    public void setPsnPextDuty(String psnPextDuty) {
        this.psnPextDuty = psnPextDuty;
    }

    public String getCirclesName() {
        return circlesName;
    }

    public void setCirclesName(String circlesName) {
        this.circlesName = circlesName;
    }

    public String getCirclesPhone() {
        return circlesPhone;
    }

    public void setCirclesPhone(String circlesPhone) {
        this.circlesPhone = circlesPhone;
    }

    public String getCirclesPsnName() {
        return circlesPsnName;
    }

    public void setCirclesPsnName(String circlesPsnName) {
        this.circlesPsnName = circlesPsnName;
    }

    public String getPsnGender2() {
        return psnGender2;
    }

    public void setPsnGender2(String psnGender2) {
        this.psnGender2 = psnGender2;
    }

    public String getPsnDuty2() {
        return psnDuty2;
    }

    public void setPsnDuty2(String psnDuty2) {
        this.psnDuty2 = psnDuty2;
    }

    public String getPsnParty2() {
        return psnParty2;
    }

    public void setPsnParty2(String psnParty2) {
        this.psnParty2 = psnParty2;
    }
}
