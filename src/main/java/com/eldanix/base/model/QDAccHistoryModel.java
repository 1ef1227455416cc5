/*
 * Holds one past article of a subscription account as Gson reads it from JSON. Each field without
 * an annotation takes its JSON key from its own name, and any field the JSON omits stays null. The
 * getters and setters only return or replace a field; nothing checks or derives a value.
 */
package com.eldanix.base.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A past article of a subscription account.
 */
public class QDAccHistoryModel implements Serializable {
    private String title;
    private String intro;
    private String cover;
    /**
     * Filled from the key mobile_url, so the Java field can be renamed without changing the JSON
     * it reads.
     */
    @SerializedName("mobile_url")
    private String mobileUrl;
    @SerializedName("pc_url")
    private String pcUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }
}
