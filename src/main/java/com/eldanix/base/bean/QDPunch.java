/*
 * Holds one punch group as four Serializable String fields with getters and setters. punchRule is
 * kept as a single String and never parsed here, so its format is set by whoever writes it.
 */
package com.eldanix.base.bean;

import java.io.Serializable;

/**
 * A punch (attendance) group of the user.
 */
public class QDPunch implements Serializable {
    private String id;
    private String name;
    private String groupId;
    private String punchRule;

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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPunchRule() {
        return punchRule;
    }

    public void setPunchRule(String punchRule) {
        this.punchRule = punchRule;
    }
}
