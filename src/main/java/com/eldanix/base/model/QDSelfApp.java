/*
 * Holds one app of the work bench as Gson reads it: gid, code, name, icon, url, an int type, an
 * int sort and the group name from the key group_name. Nothing here sorts, groups or validates;
 * callers do any ordering or grouping with these values.
 */
package com.eldanix.base.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An app of the work bench.
 */
public class QDSelfApp implements Serializable {
    private String gid;
    private String code;
    private String name;
    private String icon;
    private String url;
    private int type;
    /**
     * Read as sent; when the key is absent it is 0, the same as an app sent with sort 0.
     */
    private int sort;
    @SerializedName("group_name")
    private String groupName;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
