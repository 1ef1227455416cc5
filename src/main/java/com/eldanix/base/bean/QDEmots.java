/*
 * Describes one emots package: identity and display fields, plus its entries as a list of
 * QDEmotsPath objects. Serializing an instance also serializes that list. Every element and the
 * List implementation itself must therefore be Serializable, or writeObject throws
 * NotSerializableException.
 */
package com.eldanix.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An emots package.
 */
public class QDEmots implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String url;
    /**
     * version is a long kept as given; comparing versions is left to callers.
     */
    private long version;
    /**
     * May be null until set. The getter returns this same list object, so changes made through it
     * alter this package.
     */
    private List<QDEmotsPath> emots;
    private String extData;
    private String extData1;
    private String extData2;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public List<QDEmotsPath> getEmots() {
        return emots;
    }

    public void setEmots(List<QDEmotsPath> emots) {
        this.emots = emots;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getExtData1() {
        return extData1;
    }

    public void setExtData1(String extData1) {
        this.extData1 = extData1;
    }

    public String getExtData2() {
        return extData2;
    }

    public void setExtData2(String extData2) {
        this.extData2 = extData2;
    }
}
