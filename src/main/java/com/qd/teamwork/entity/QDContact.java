/*
 * Parcelable model of one entry in contact and organisation lists, holding id, icon, name, path,
 * count, type, nickname, department and secLevelInfo text. The type field takes one of the
 * TYPE_OF_ codes, and the ID_FOR_ strings are reserved id values. Parcel writing and reading must
 * keep the same field order so an entry survives being passed between Android components.
 */
package com.qd.teamwork.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QDContact implements Parcelable {

    /**
     * 特殊组织id
     */
    public static final String ID_FOR_GROUPS = "groups";    //分组的id
    /**
     * Reserved ids are plain strings compared by value, so an ordinary id equal to one of them
     * would look the same.
     */
    public static final String ID_FOR_FRIEND_LABEL = "friendLabel";
    public static final String ID_FOR_APPLY = "apply";

    /**
     * Distinct codes for the type field; TYPE_OF_JYZC is -1, outside the run from 0 to 13.
     */
    public static final int TYPE_OF_COMPANY = 0;
    public static final int TYPE_OF_COMPANY_NAME = 1;
    public static final int TYPE_OF_SELF_DEPT = 2;
    public static final int TYPE_OF_SPACE = 3;
    public static final int TYPE_OF_TITLE = 4;
    public static final int TYPE_OF_USER = 5;
    public static final int TYPE_OF_FIXED_ITEM = 6;
    public static final int TYPE_OF_DEPT = 7;
    public static final int TYPE_OF_SELECT_COMPANY = 8;
    public static final int TYPE_OF_SELECT_FRIEND = 9;
    public static final int TYPE_OF_FRIEND = 10;
    public static final int TYPE_OF_SELECT_GROUP = 11;
    public static final int TYPE_OF_SELF = 12;
    public static final int TYPE_OF_SELECT_GROUP_MEMBER = 13;
    public static final int TYPE_OF_JYZC = -1;
    private String id;
    private String icon;
    private String name;
    private String path;                            //路径
    /**
     * Defaults to 0 for entries built with the no-argument constructor.
     */
    private int count;                              //数量
    private int type;                               //分类
    private String nickName;                        //别名
    private String deptInfo;                        //部门信息
    /**
     * Carried through the parcel like the other fields.
     */
    private String secLevelInfo;

    public QDContact() {
    }

    /**
     * Reads six strings and two ints in exactly the order writeToParcel writes them; reordering
     * either side shifts every later field.
     */
    protected QDContact(Parcel in) {
        id = in.readString();
        icon = in.readString();
        name = in.readString();
        path = in.readString();
        count = in.readInt();
        type = in.readInt();
        nickName = in.readString();
        deptInfo = in.readString();
        secLevelInfo = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Android uses this static field to rebuild entries and arrays of entries from a parcel.
     */
    public static final Creator<QDContact> CREATOR = new Creator<QDContact>() {
        @Override
        public QDContact createFromParcel(Parcel in) {
            return new QDContact(in);
        }

        @Override
        public QDContact[] newArray(int size) {
            return new QDContact[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the parcel constructor: id, icon, name, path, count, type,
        // nickName, deptInfo, secLevelInfo.
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeInt(count);
        dest.writeInt(type);
        dest.writeString(nickName);
        dest.writeString(deptInfo);
        dest.writeString(secLevelInfo);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDeptInfo() {
        return deptInfo;
    }

    public void setDeptInfo(String deptInfo) {
        this.deptInfo = deptInfo;
    }

    public String getSecLevelInfo() {
        return secLevelInfo;
    }

    public void setSecLevelInfo(String secLevelInfo) {
        this.secLevelInfo = secLevelInfo;
    }
}
