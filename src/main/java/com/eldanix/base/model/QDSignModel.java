/*
 * Wraps a list of sign-in records as Gson reads them; each ListBean carries its own creator,
 * receivers and attachments as nested beans. The classes have only getters, so instances get their
 * values from deserialization, not through this API. Any field the JSON omits stays null or 0.
 */
package com.eldanix.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Field sign-in records (the mine and report lists): each record's creator, place, time, note,
 * receivers and photos.
 */
public class QDSignModel implements Serializable {

    /**
     * Null when the answer has no list key, so check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String id;
        private String note;
        private String area;
        @SerializedName("create_time")
        private long createTime;
        private UserBean creator;
        private List<UserBean> recvs;
        private List<AttachsBean> attachs;

        /**
         * Each attachment keeps only its url; Gson skips any other keys in the JSON object.
         */
        public static class AttachsBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        /**
         * Shared by creator and recvs, so the same three keys describe the record's author and
         * each receiver.
         */
        public static class UserBean implements Serializable {
            private String id;
            private String name;
            private String avatar;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public String getNote() {
            return note;
        }

        public String getArea() {
            return area;
        }

        public long getCreateTime() {
            return createTime;
        }

        public UserBean getCreator() {
            return creator;
        }

        public List<UserBean> getRecvs() {
            return recvs;
        }

        public List<AttachsBean> getAttachs() {
            return attachs;
        }
    }
}
