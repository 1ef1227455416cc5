/*
 * Serializable meeting summary whose start_time and end_time JSON keys map onto camel-case long
 * fields. Being Serializable, the whole object, creator included, can travel as one Intent or
 * Bundle extra.
 */
package com.qd.teamwork.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A meeting.
 */
public class QDMeetingModel implements Serializable {
    private String id;
    private String title;
    private User creator;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;

    /**
     * A meeting's creator or member.
     */
    public static class User implements Serializable {
        /**
         * User must also implement Serializable, because serializing a meeting also writes its
         * creator. It has no setters, so its id and name come only from deserialization.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public QDMeetingModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public User getCreator() {
        return creator;
    }

    public void setCreator(User creator) {
        this.creator = creator;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
