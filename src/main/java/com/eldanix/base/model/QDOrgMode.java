/*
 * Holds the department and user lists of an organisation-structure response, filled by Gson from
 * the JSON keys dept_list and user_list. Either list stays null when its key is absent from the
 * JSON.
 */
package com.eldanix.base.model;

import com.google.gson.annotations.SerializedName;
import com.eldanix.base.bean.QDDept;
import com.eldanix.base.bean.QDUser;

import java.util.List;

/**
 * 组织架构sdk返回包
 */

public class QDOrgMode {

    @SerializedName("dept_list")
    private List<QDDept> deptList;

    @SerializedName("user_list")
    private List<QDUser> userList;

    public List<QDDept> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<QDDept> deptList) {
        this.deptList = deptList;
    }

    public List<QDUser> getUserList() {
        return userList;
    }

    public void setUserList(List<QDUser> userList) {
        this.userList = userList;
    }
}
