/*
 * Describes one uploaded file as Gson reads it: where it is, its thumbnail, name and size, and who
 * put it there and when. Several fields carry snake_case JSON keys through annotations, so
 * renaming them in Java leaves the wire format unchanged. Fields the answer lacks keep their
 * defaults: null for strings, 0 for numbers. Accessors only return or replace a field, with no
 * checks.
 */
package com.eldanix.base.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An uploaded file (upload answer, group files).
 */
public class QDFileModel implements Serializable {
    private String url;
    @SerializedName("thumb_url")
    private String thumbUrl;
    private String name;
    private long size;
    /**
     * Kept alongside groupId, which comes from the separate key group_id; the two are filled
     * independently and the code never relates them.
     */
    private String gid;
    @SerializedName("group_id")
    private String groupId;
    /**
     * A long stored exactly as the server sends it; nothing here converts units or checks the
     * value.
     */
    @SerializedName("create_time")
    private long createTime;
    @SerializedName("create_uaccount")
    private String createUaccount;
    @SerializedName("create_uname")
    private String createUname;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateUaccount() {
        return createUaccount;
    }

    public void setCreateUaccount(String createUaccount) {
        this.createUaccount = createUaccount;
    }

    public String getCreateUname() {
        return createUname;
    }

    public void setCreateUname(String createUname) {
        this.createUname = createUname;
    }
}
