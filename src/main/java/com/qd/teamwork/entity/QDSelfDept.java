/*
 * Plain bean of one department: its id, name and path string. Each is stored as given, with a
 * getter and a setter, and is null until set.
 */
package com.qd.teamwork.entity;

/**
 * A department the user belongs to.
 */
public class QDSelfDept {
    private String deptId;
    private String deptName;
    private String path;

    public QDSelfDept() {
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
