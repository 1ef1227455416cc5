/*
 * Plain bean pairing a company's id and name with its QDSelfDept departments. deptList stays null
 * until set, so callers must check it before iterating.
 */
package com.qd.teamwork.entity;

import java.util.List;

/**
 * The user's company with its departments.
 */
public class QDSelfCompany {
    private String id;
    private String name;
    private List<QDSelfDept> deptList;

    public QDSelfCompany() {
    }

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

    public List<QDSelfDept> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<QDSelfDept> deptList) {
        this.deptList = deptList;
    }
}
