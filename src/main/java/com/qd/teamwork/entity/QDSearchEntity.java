/*
 * Plain bean for one search result row: nine fields, each with a getter and a setter and no other
 * logic. The type field is a bare int whose values are interpreted by the code that builds and
 * shows the rows.
 */
package com.qd.teamwork.entity;

/**
 * One search result row (user, group, message...).
 */
public class QDSearchEntity {
    private String id;
    private String name;
    private String icon;
    private String subject;
    private int type;
    private int count;
    private long time;
    private int grade;
    private String orgId;

    /**
     * Leaves strings null and numbers zero, so a row whose type, count, time or grade was never
     * set reads as 0, not as a missing value.
     */
    public QDSearchEntity() {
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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
