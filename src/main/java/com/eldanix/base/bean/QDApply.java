/*
 * Carries one request record as plain mutable fields. Each setter stores exactly what it is given,
 * with no checks, so ints read 0 and Strings read null until set. Java serialization writes every
 * field, so adding, removing or retyping one changes the serialized form.
 */
package com.eldanix.base.bean;

import java.io.Serializable;

/**
 * A friend (type 0) or group (type 1) request.
 */
public class QDApply implements Serializable {
    private String id;
    private String name;
    /**
     * Any int is stored: setType does not limit it to the two values the class comment names.
     */
    private int type;
    private int status;
    private int isRead;
    private String targetId;
    private String validation;
    /**
     * A long, so values above Integer.MAX_VALUE fit. Its unit is whatever the caller uses.
     */
    private long createTime;
    private String extData;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
