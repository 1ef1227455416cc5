/*
 * Describes the file attached to a message as mutable fields, several of them under different JSON
 * keys through @SerializedName. toString turns the object into JSON using the shared instance
 * returned by QDGson.getGson().
 */
package com.eldanix.base.bean;

import com.eldanix.base.http.QDGson;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The file of a file, image, audio or video message.
 */
public class QDFileBody implements Serializable {
    private String id;
    private String name;
    private String url;
    @SerializedName("thumburl")
    private String thumbUrl;
    private long size;
    /**
     * duration and playTime are separate long fields, mapped from duration and playtime; nothing
     * here relates one to the other.
     */
    private long duration;
    @SerializedName("playtime")
    private long playTime;
    @SerializedName("org_id")
    private String orgId;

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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * The body as the JSON that a message's fileInfo holds.
     */
    @Override
    public String toString() {
        // Because toString yields JSON, string concatenation or logging of a body produces JSON
        // text, not an object description.
        return QDGson.getGson().toJson(this);
    }
}
