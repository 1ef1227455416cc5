/*
 * Holds one group member as mutable Serializable fields. @SerializedName maps gid to groupId and
 * id to account, so the member's own id and its group's id arrive under different keys and must
 * not be swapped.
 */
package com.eldanix.base.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A member of a group (GROUP_MEMBERS table).
 */
public class QDGroupMember implements Serializable {
    @SerializedName("gid")
    private String groupId;
    @SerializedName("id")
    private String account;
    private String name;
    /**
     * nickName, icon and nameSp use the same keys (nickname, avatar, py_first) as the matching
     * fields of QDFriend.
     */
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("avatar")
    private String icon;
    @SerializedName("py_first")
    private String nameSp;
    /**
     * role and isMute are raw ints: the setters accept any value, and nothing here checks a
     * member's role.
     */
    private int role;
    @SerializedName("is_mute")
    private int isMute;
    /**
     * extData is read from the lower-case key extdata.
     */
    @SerializedName("extdata")
    private String extData;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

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

    public String getNameSp() {
        return nameSp;
    }

    public void setNameSp(String nameSp) {
        this.nameSp = nameSp;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
