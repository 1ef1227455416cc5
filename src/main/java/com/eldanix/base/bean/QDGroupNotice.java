/*
 * Holds one group notice: its id, the group id mapped from gid, the notice text and its creation
 * fields. The snake_case JSON keys are mapped by @SerializedName.
 */
package com.eldanix.base.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A group notice.
 */
public class QDGroupNotice implements Serializable {
    private String id;
    @SerializedName("gid")
    private String groupId;
    private String notice;
    /**
     * createTime is a long taken as is from create_time.
     */
    @SerializedName("create_time")
    private long createTime;
    /**
     * Gson reads this field only from the key creater_name; renaming the Java field does not
     * change that.
     */
    @SerializedName("creater_name")
    private String createrName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }
}
