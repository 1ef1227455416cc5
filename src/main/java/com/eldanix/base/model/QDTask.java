/*
 * Models a task as Gson reads it; childs holds nested tasks of the same type, so the tree is as
 * deep as the JSON makes it. The creator, assign, cc and attachs all use the nested Bean, whose
 * fields cover both a person's state and a file's size and url. childsCount is read from its own
 * key, apart from childs, and nothing compares the two. CC and executor are booleans, read from
 * is_cc and is_executor, while the other flags stay ints.
 */
package com.eldanix.base.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A task with its sub-tasks.
 */
public class QDTask implements Serializable {
    private String id;
    /**
     * Kept as the raw string from the JSON; nothing here links it to another task's id.
     */
    private String pid;
    private String name;
    private int status;
    private List<Bean> assign;
    private List<Bean> cc;
    private Bean creator;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("finish_time")
    private long finishTime;
    /**
     * Declared as ArrayList, not List, so Gson builds an ArrayList and the getter and setter take
     * that concrete type. It is null when the key is absent, and each element may hold its own
     * childs.
     */
    private ArrayList<QDTask> childs;
    /**
     * Read separately from childs, so it can be nonzero while childs is null or shorter, for
     * example when the JSON sends only the count.
     */
    @SerializedName("childs_count")
    private int childsCount;
    @SerializedName("is_remind")
    private int isRemind;
    @SerializedName("remind_data")
    private List<Integer> remindData;
    private List<Bean> attachs;
    /**
     * Unlike the int flags, this is a boolean: Gson accepts true or false for is_cc here, not 0 or
     * 1. The field name makes the accessors isCC and setCC.
     */
    @SerializedName("is_cc")
    private boolean CC;
    @SerializedName("is_executor")
    private boolean executor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Bean> getAssign() {
        return assign;
    }

    public void setAssign(List<Bean> assign) {
        this.assign = assign;
    }

    public List<Bean> getCc() {
        return cc;
    }

    public void setCc(List<Bean> cc) {
        this.cc = cc;
    }

    public Bean getCreator() {
        return creator;
    }

    public void setCreator(Bean creator) {
        this.creator = creator;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public ArrayList<QDTask> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<QDTask> childs) {
        this.childs = childs;
    }

    public int getChildsCount() {
        return childsCount;
    }

    public void setChildsCount(int childsCount) {
        this.childsCount = childsCount;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public List<Integer> getRemindData() {
        return remindData;
    }

    public void setRemindData(List<Integer> remindData) {
        this.remindData = remindData;
    }

    public List<Bean> getAttachs() {
        return attachs;
    }

    public void setAttachs(List<Bean> attachs) {
        this.attachs = attachs;
    }

    public boolean isCC() {
        return CC;
    }

    public void setCC(boolean CC) {
        this.CC = CC;
    }

    public boolean isExecutor() {
        return executor;
    }

    public void setExecutor(boolean executor) {
        this.executor = executor;
    }

    /**
     * A person of the task (assignee, copy, creator) or an attachment.
     */
    public static class Bean implements Serializable {
        private String id;
        private String name;
        private String avatar;
        /**
         * A per-person status kept apart from the task's own status; the code does not relate the
         * two values.
         */
        private int status;
        @SerializedName("is_confirm")
        private int isConfirm;
        /**
         * The same finish_time key as the task, read separately for each Bean; 0 when the object
         * omits it.
         */
        @SerializedName("finish_time")
        private long finishTime;
        /**
         * A long, filled only when the JSON object carries size; otherwise it stays 0.
         */
        private long size;
        private String url;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsConfirm() {
            return isConfirm;
        }

        public void setIsConfirm(int isConfirm) {
            this.isConfirm = isConfirm;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
