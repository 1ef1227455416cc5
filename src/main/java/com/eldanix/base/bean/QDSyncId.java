/*
 * Pairs a group id and a sync id with an int type in three plain fields with getters and setters.
 * The strings stay null and type stays 0 until set, and nothing here validates any of them.
 */
package com.eldanix.base.bean;

import java.io.Serializable;

/**
 * A version mark of cached server data.
 */
public class QDSyncId implements Serializable {
    private String groupId;
    private String syncId;
    private int type;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSyncId() {
        return syncId;
    }

    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
