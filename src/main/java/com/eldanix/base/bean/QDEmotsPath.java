/*
 * Holds one entry of an emots package as five Serializable String fields, with plain getters and
 * setters and no checks.
 */
package com.eldanix.base.bean;

import java.io.Serializable;

/**
 * One emots of a package.
 */
public class QDEmotsPath implements Serializable {
    private String code;
    private String text;
    private String icon;
    /**
     * parentId is a plain String. This class holds no reference to a package object, so keeping it
     * matched to a package's id is up to callers.
     */
    private String parentId;
    private String extData;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
