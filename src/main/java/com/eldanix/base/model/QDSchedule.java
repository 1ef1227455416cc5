/*
 * Models a schedule entry as Gson reads it: name and intro, begin and end times, the creator, the
 * people in recv, several int flags and the remind and repeat settings. The nested Bean holds one
 * person with its own is_confirm value, so a confirmation is read both for the whole entry and for
 * each person. Fields are set and read as given; nothing checks that endTime follows beginTime or
 * that the flags agree with remindData and repeatType.
 */
package com.eldanix.base.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A schedule entry.
 */
public class QDSchedule implements Serializable {
    private String id;
    private String name;
    private String intro;
    /**
     * A long, stored as received; a missing begin_time leaves 0, which cannot be told apart from a
     * real 0 sent by the server.
     */
    @SerializedName("begin_time")
    private long beginTime;
    @SerializedName("end_time")
    private long endTime;
    private Bean creator;
    /**
     * One Bean per receiver; null when the JSON has no recv key, so check before looping.
     */
    private List<Bean> recv;
    /**
     * An int kept from the JSON rather than a boolean, as with the other is_ fields below; the
     * code gives no meaning to particular values.
     */
    @SerializedName("is_confirm")
    private int isConfirm;
    @SerializedName("is_fullday")
    private int isFullday;
    @SerializedName("is_public")
    private int isPublic;
    @SerializedName("is_remind")
    private int isRemind;
    @SerializedName("is_repeat")
    private int isRepeat;
    /**
     * A list of Integer, so an element is null if the JSON array holds null, and the whole list is
     * null when remind_data is absent.
     */
    @SerializedName("remind_data")
    private List<Integer> remindData;
    /**
     * A string, unlike the int flags; its allowed values are not checked here.
     */
    @SerializedName("repeat_type")
    private String repeatType;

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Bean getCreator() {
        return creator;
    }

    public void setCreator(Bean creator) {
        this.creator = creator;
    }

    public List<Bean> getRecv() {
        return recv;
    }

    public void setRecv(List<Bean> recv) {
        this.recv = recv;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public int getIsFullday() {
        return isFullday;
    }

    public void setIsFullday(int isFullday) {
        this.isFullday = isFullday;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public int getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(int isRepeat) {
        this.isRepeat = isRepeat;
    }

    public List<Integer> getRemindData() {
        return remindData;
    }

    public void setRemindData(List<Integer> remindData) {
        this.remindData = remindData;
    }

    public String getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    /**
     * A person of the schedule (creator, receiver).
     */
    public static class Bean implements Serializable {
        private String id;
        private String name;
        private String avatar;
        /**
         * The same JSON key as the entry's own isConfirm, but read separately for the creator and
         * for each person in recv.
         */
        @SerializedName("is_confirm")
        private int isConfirm;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIsConfirm() {
            return isConfirm;
        }

        public void setIsConfirm(int isConfirm) {
            this.isConfirm = isConfirm;
        }
    }
}
