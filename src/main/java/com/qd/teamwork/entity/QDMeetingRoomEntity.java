package com.qd.teamwork.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A meeting room of one day's room list, with the bookings it already has that day.
 */
public class QDMeetingRoomEntity implements Serializable {

    private String id;
    private String name;
    @SerializedName("max_num")
    private int maxNum;
    private List<Meeting> meetings = new ArrayList<>();

    /**
     * One booking of the room: begin and end as "HHmm".
     */
    public static class Meeting implements Serializable {
        private String id;
        @SerializedName("begin_time")
        private String beginTime;
        @SerializedName("end_time")
        private String endTime;

        public String getId() {
            return id;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public List<Meeting> getMeetings() {
        return meetings;
    }

    public void setMeetings(List<Meeting> meetings) {
        this.meetings = meetings;
    }
}
