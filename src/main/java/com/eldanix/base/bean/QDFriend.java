/*
 * Holds one contact record as mutable Serializable fields whose Java names often differ from their
 * JSON keys. Among others, @SerializedName maps id to account, avatar to icon, py_first to nameSp,
 * dept_info to depInfo and no_disturbing_style to disturbStyle. Code that reads a server payload
 * must search by the annotated key. Changing an annotation value leaves that field at its default
 * on parse, while renaming the Java field does not affect JSON.
 */
package com.eldanix.base.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A contact of the user (web API linkmans, FRIENDS table).
 */
public class QDFriend implements Serializable {
    /**
     * The JSON id lands here as account; there is no field called id.
     */
    @SerializedName("id")
    private String account;
    private String name;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("avatar")
    private String icon;
    private String note;
    @SerializedName("py_first")
    private String nameSp;
    private String mobile;
    private String email;
    /**
     * isTop, disturbStyle and isBlack are ints, not booleans, so any number is stored, and callers
     * decide which values count.
     */
    @SerializedName("is_top")
    private int isTop;
    @SerializedName("no_disturbing_style")
    private int disturbStyle;
    @SerializedName("is_black")
    private int isBlack;
    /**
     * level and grade carry no annotation and are separate ints; nothing here ties one to the
     * other.
     */
    private int level;
    @SerializedName("extdata")
    private String extData;
    @SerializedName("extdata1")
    private String extData1;
    /**
     * depInfo is a single String from dept_info; this class does not parse it.
     */
    @SerializedName("dept_info")
    private String depInfo;
    private int grade;
    /**
     * orgId uses the key org_id, the same key that QDFileBody maps to its own orgId.
     */
    @SerializedName("org_id")
    private String orgId;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNameSp() {
        return nameSp;
    }

    public void setNameSp(String nameSp) {
        this.nameSp = nameSp;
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

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getDisturbStyle() {
        return disturbStyle;
    }

    public void setDisturbStyle(int disturbStyle) {
        this.disturbStyle = disturbStyle;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getExtData1() {
        return extData1;
    }

    public void setExtData1(String extData1) {
        this.extData1 = extData1;
    }

    public String getDepInfo() {
        return depInfo;
    }

    public void setDepInfo(String depInfo) {
        this.depInfo = depInfo;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
