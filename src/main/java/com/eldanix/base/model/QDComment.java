/*
 * Models a comment: its text in intro, its author and its attached files, the last two both held
 * in the nested Bean type. The create_time field keeps the JSON key as its Java name, so Gson maps
 * it without an annotation, and the getter becomes getCreate_time. Nothing is derived; each
 * accessor returns or replaces a field as given.
 */
package com.eldanix.base.model;

import java.io.Serializable;
import java.util.List;

/**
 * A comment with its attachments.
 */
public class QDComment implements Serializable {
    private String id;
    private String intro;
    /**
     * Shares the Bean type with attachs, so one JSON object shape serves both the author and each
     * attached file.
     */
    private Bean creator;
    private long create_time;
    /**
     * Null, not empty, when the JSON has no attachs key, so a caller must check before looping.
     */
    private List<Bean> attachs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Bean getCreator() {
        return creator;
    }

    public void setCreator(Bean creator) {
        this.creator = creator;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public List<Bean> getAttachs() {
        return attachs;
    }

    public void setAttachs(List<Bean> attachs) {
        this.attachs = attachs;
    }

    /**
     * The creator or an attachment of a comment.
     */
    public static class Bean implements Serializable {
        private String id;
        private String name;
        private String avatar;
        private String url;
        /**
         * A long, so values past the int range are read without overflow; it stays 0 when the key
         * is absent.
         */
        private long size;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }
    }
}
