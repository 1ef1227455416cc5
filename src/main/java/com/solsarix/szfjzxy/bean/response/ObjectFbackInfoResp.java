/*
 * Holds one feedback entry as strings plus a list of attachments, each with a getter and a setter.
 * No field is parsed, checked or derived from another, so a null means not set and times stay
 * text.
 */
package com.solsarix.szfjzxy.bean.response;

import java.util.List;

/**
 * A duty assessment feedback with its attachments.
 */
public class ObjectFbackInfoResp {
    /**
     * backTitle and backContent share their names with PerformObjectFbackResp.RowsBean, though
     * this code does not link the two classes.
     */
    private String backTitle;
    private String backContent;
    private String backVerifyNote;
    /**
     * backVerifyTime, like time, is a raw String; nothing here parses or compares them.
     */
    private String backVerifyTime;
    private String backVerifypsn;
    private String contact;
    private String organizational;
    private String place;
    /**
     * As far as this code goes, recSrcType1 and recSrcType3 are two unrelated fields; there is no
     * recSrcType2, and neither is mapped to a label here.
     */
    private String recSrcType1;
    private String recSrcType3;
    private String time;
    /**
     * basAttachList is stored and returned as given, so an absent list stays null; check it before
     * iterating.
     */
    private List<BasAttachListBean> basAttachList;

    public String getBackTitle() {
        return backTitle;
    }

    public void setBackTitle(String backTitle) {
        this.backTitle = backTitle;
    }

    public String getBackContent() {
        return backContent;
    }

    public void setBackContent(String backContent) {
        this.backContent = backContent;
    }

    public String getBackVerifyNote() {
        return backVerifyNote;
    }

    public void setBackVerifyNote(String backVerifyNote) {
        this.backVerifyNote = backVerifyNote;
    }

    public String getBackVerifyTime() {
        return backVerifyTime;
    }

    public void setBackVerifyTime(String backVerifyTime) {
        this.backVerifyTime = backVerifyTime;
    }

    public String getBackVerifypsn() {
        return backVerifypsn;
    }

    public void setBackVerifypsn(String backVerifypsn) {
        this.backVerifypsn = backVerifypsn;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getOrganizational() {
        return organizational;
    }

    public void setOrganizational(String organizational) {
        this.organizational = organizational;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getRecSrcType1() {
        return recSrcType1;
    }

    public void setRecSrcType1(String recSrcType1) {
        this.recSrcType1 = recSrcType1;
    }

    public String getRecSrcType3() {
        return recSrcType3;
    }

    public void setRecSrcType3(String recSrcType3) {
        this.recSrcType3 = recSrcType3;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<BasAttachListBean> getBasAttachList() {
        return basAttachList;
    }

    public void setBasAttachList(List<BasAttachListBean> basAttachList) {
        this.basAttachList = basAttachList;
    }

    /**
     * Each attachment is an id, athName and athUrl; athUrl is a plain String, so no check of its
     * form happens on set.
     */
    public static class BasAttachListBean {
        private String id;
        /**
         * athName is kept separate from athUrl, and nothing derives one from the other.
         */
        private String athName;
        private String athUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAthName() {
            return athName;
        }

        public void setAthName(String athName) {
            this.athName = athName;
        }

        public String getAthUrl() {
            return athUrl;
        }

        public void setAthUrl(String athUrl) {
            this.athUrl = athUrl;
        }
    }
}
