/*
 * Carries one user's profile as plain fields that Gson fills from JSON and writes back, read
 * through getters and setters that store and return values unchanged. Fields marked with
 * SerializedName use the snake_case key given there, for both parsing and writing, while the rest
 * use their Java name. A key missing from the JSON leaves its field null, or 0 for the two int
 * fields.
 */
package com.eldanix.base.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A user of the organisation (socket org/user answers, USERS table).
 */
public class QDUser implements Serializable {
    /**
     * Under Gson's default naming these unannotated fields match JSON keys spelled exactly like
     * the field, such as "id", "login" or "email", so renaming one of these fields changes its
     * wire key.
     */
    private String id;
    private String name;
    private String login;
    private String avatar;
    private String phone;
    private String mobile;
    private String email;
    private String title;
    private String intro;
    /**
     * sex and birthday are kept as raw strings; no format is checked or parsed, so whatever text
     * the JSON carries is stored as is.
     */
    private String sex;
    private String birthday;
    /**
     * The annotation fixes the wire key: {"dept_id":"12"} sets deptId to "12", and the Java field
     * can be renamed freely as long as the annotation stays.
     */
    @SerializedName("dept_id")
    private String deptId;
    @SerializedName("dept_info")
    private String deptInfo;
    @SerializedName("emp_code")
    private String empCode;
    /**
     * py_first and py_full fill firstSpell and fullSpell as given; nothing here computes them from
     * name.
     */
    @SerializedName("py_first")
    private String firstSpell;
    @SerializedName("py_full")
    private String fullSpell;
    /**
     * The JSON key "sort" fills index, so {"sort":3} makes getIndex() return 3; a value that is
     * not a number makes Gson throw while parsing the whole user.
     */
    @SerializedName("sort")
    private int index;
    @SerializedName("last_off_time")
    private String lastOffTime;
    /**
     * The wire key room_num fills rootNum, and getRootNum and setRootNum read and write that same
     * field, so a search for the JSON key must look at this annotation.
     */
    @SerializedName("room_num")
    private String rootNum;
    @SerializedName("seclevel_info")
    private String secLevel;
    @SerializedName("short_num")
    private String shortNum;
    /**
     * No annotation, so the key is "status"; as an int it stays 0 when the key is absent, which
     * cannot be told apart from a sent 0.
     */
    private int status;
    /**
     * extdata1 to extdata5 map one to one onto extData1 to extData5; their content is opaque to
     * this class.
     */
    @SerializedName("extdata1")
    private String extData1;
    @SerializedName("extdata2")
    private String extData2;
    @SerializedName("extdata3")
    private String extData3;
    @SerializedName("extdata4")
    private String extData4;
    @SerializedName("extdata5")
    private String extData5;

    /**
     * Every accessor below returns or assigns its field as is, with no copy, trimming or null
     * default.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptInfo() {
        return deptInfo;
    }

    public void setDeptInfo(String deptInfo) {
        this.deptInfo = deptInfo;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getFirstSpell() {
        return firstSpell;
    }

    public void setFirstSpell(String firstSpell) {
        this.firstSpell = firstSpell;
    }

    public String getFullSpell() {
        return fullSpell;
    }

    public void setFullSpell(String fullSpell) {
        this.fullSpell = fullSpell;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLastOffTime() {
        return lastOffTime;
    }

    public void setLastOffTime(String lastOffTime) {
        this.lastOffTime = lastOffTime;
    }

    public String getRootNum() {
        return rootNum;
    }

    public void setRootNum(String rootNum) {
        this.rootNum = rootNum;
    }

    public String getSecLevel() {
        return secLevel;
    }

    public void setSecLevel(String secLevel) {
        this.secLevel = secLevel;
    }

    public String getShortNum() {
        return shortNum;
    }

    public void setShortNum(String shortNum) {
        this.shortNum = shortNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtData1() {
        return extData1;
    }

    public void setExtData1(String extData1) {
        this.extData1 = extData1;
    }

    public String getExtData2() {
        return extData2;
    }

    public void setExtData2(String extData2) {
        this.extData2 = extData2;
    }

    public String getExtData3() {
        return extData3;
    }

    public void setExtData3(String extData3) {
        this.extData3 = extData3;
    }

    public String getExtData4() {
        return extData4;
    }

    public void setExtData4(String extData4) {
        this.extData4 = extData4;
    }

    public String getExtData5() {
        return extData5;
    }

    public void setExtData5(String extData5) {
        this.extData5 = extData5;
    }
}
