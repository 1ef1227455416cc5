/*
 * Keeps one custom emoji entry as mutable Serializable fields. Unlike several sibling classes, no
 * field carries a @SerializedName annotation.
 */
package com.eldanix.base.bean;

import java.io.Serializable;

/**
 * A custom emoji of the user.
 */
public class QDEmoji implements Serializable {
    private String name;
    /**
     * path is only a String; nothing here checks that it points to an existing file.
     */
    private String path;
    private String group;
    /**
     * sort and time are separate values, and this class does no ordering by either.
     */
    private int sort;
    private long time;
    private int type;
    private String extData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
