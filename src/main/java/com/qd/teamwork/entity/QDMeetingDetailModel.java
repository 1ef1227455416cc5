/*
 * Gson target for one meeting's detail. SerializedName maps the snake_case keys start_time,
 * end_time and mobile_url onto camel-case fields. creator reuses the User type nested in
 * QDMeetingModel, while users stays an unparsed JsonArray for the caller to walk. There are only
 * getters, so all values come from deserialization.
 */
package com.qd.teamwork.entity;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

/**
 * A video meeting's detail: its creator, members and the page that joins it.
 */
public class QDMeetingDetailModel {

    private String id;
    private String title;
    private String content;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("mobile_url")
    private String mobileUrl;
    private QDMeetingModel.User creator;
    private JsonArray users;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public QDMeetingModel.User getCreator() {
        return creator;
    }

    public JsonArray getUsers() {
        return users;
    }
}
