/*
 * Holds one department record as mutable fields. Three of them use different JSON keys through
 * @SerializedName, so the Java names are not the names on the wire.
 */
package com.eldanix.base.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A department.
 */
public class QDDept implements Serializable {
    private String id;
    private String name;
    @SerializedName("full_name")
    private String fullName;
    private String code;
    /**
     * count is a plain int; this class keeps no member list that it could be checked against.
     */
    private int count;
    /**
     * index is read from the JSON key sort, so searching server payloads for "index" finds
     * nothing.
     */
    @SerializedName("sort")
    private int index;
    /**
     * createDate is a long mapped from create_date; the class neither converts nor checks it.
     */
    @SerializedName("create_date")
    private long createDate;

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

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
