/*
 * Describes one parent-child link in an organisation tree, where either end may be a department or
 * a user, along with display data for the child side. The type field picks the kind of link from
 * the four TYPE_OF_ constants. The getters and setters only store values; nothing here checks that
 * type agrees with the IDs.
 */
package com.eldanix.base.bean;

/**
 * With no serialization annotations, instances carry whatever the caller sets; an unset type reads
 * as 0, which is TYPE_OF_CD.
 */
public class QDRelation {

    public static final int TYPE_OF_CD = 0; // 子节点类型为部门
    public static final int TYPE_OF_DD = 1; // 父节点类型为部门
    public static final int TYPE_OF_CU = 2; // 子节点类型为用户
    public static final int TYPE_OF_DU = 3; // 父节点类型为用户

    /**
     * 父部门、父用户ID
     */
    private String parentId;
    /**
     * 父部门、父用户名
     */
    private String parentName;
    /**
     * 子部门、子用户ID
     */
    private String childId;
    /**
     * 子部门、子用户名
     */
    private String childName;
    /**
     * 子部门、子用户名 拼音
     */
    private String childSp;
    /**
     * 子部门、子用户头像
     */
    private String childIcon;
    /**
     * 子部门成员数量
     */
    private int childCount;
    /**
     * 关系类型
     * TYPE_OF_CD
     * TYPE_OF_DD
     * TYPE_OF_CU
     * TYPE_OF_DU
     */
    private int type;
    /**
     * 子部门、子用户排序
     */
    private int childSort;

    /**
     * isRequest = false
     * qx_id:部门ID
     * qx_name:部门名称
     * ----------------------------------------
     * isRequest = true
     * uid:账号
     * user_name:姓名
     * sex:性别
     * dept_id:部门ID
     * dept_name:部门名称
     * secret_level:密密级ID
     * sec_level_name:密级名称
     */
    private String childDeptInfo;
    /**
     * qx_id:密级ID
     * qx_name:密级名称
     */
    private String childSecLevelInfo;
    /**
     * 性别  0：男 1：女
     */
    private int childSex;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildIcon() {
        return childIcon;
    }

    public void setChildIcon(String childIcon) {
        this.childIcon = childIcon;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * childSort is stored as given; this class applies no ordering.
     */
    public int getChildSort() {
        return childSort;
    }

    public void setChildSort(int childSort) {
        this.childSort = childSort;
    }

    public String getChildSp() {
        return childSp;
    }

    public void setChildSp(String childSp) {
        this.childSp = childSp;
    }

    /**
     * Returns the raw string as stored. The keys listed on the field depend on the request kind,
     * and parsing them is left to the caller.
     */
    public String getChildDeptInfo() {
        return childDeptInfo;
    }

    public void setChildDeptInfo(String childDeptInfo) {
        this.childDeptInfo = childDeptInfo;
    }

    /**
     * Like the department info, this is a raw string whose contents are neither read nor checked
     * here.
     */
    public String getChildSecLevelInfo() {
        return childSecLevelInfo;
    }

    public void setChildSecLevelInfo(String childSecLevelInfo) {
        this.childSecLevelInfo = childSecLevelInfo;
    }

    public int getChildSex() {
        return childSex;
    }

    /**
     * Any int is stored; per the field comment only 0 and 1 carry meaning, and an unset value
     * reads as 0.
     */
    public void setChildSex(int childSex) {
        this.childSex = childSex;
    }
}
