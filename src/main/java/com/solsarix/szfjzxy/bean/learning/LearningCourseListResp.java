/*
 * Models a page of courses as a total plus rows. Its RowsBean is also the nested course type of
 * LearningChannelListResp, so both lists share one row shape. Every member is a plain getter or
 * setter with no checks or conversion.
 */
package com.solsarix.szfjzxy.bean.learning;

import java.util.List;

/**
 * One page of the courses of a learning channel.
 */
public class LearningCourseListResp {
    /**
     * total is stored apart from rows, and nothing here derives it from rows.size(), so the two
     * can differ.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Adding, renaming or removing a field here changes both this page and the channel list's
     * subContentList.
     */
    public static class RowsBean {
        private String id;
        private String coursesTitle;
        private String coursesImgurl;
        /**
         * coursesPubTime stays a String and is not parsed as a date here, so any ordering or
         * formatting falls to callers.
         */
        private String coursesPubTime;
        private String coursesSrcName;
        /**
         * coursesMediaType is also a raw String and is not mapped to a number or enum here.
         */
        private String coursesMediaType;
        private String coursesConnet;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoursesTitle() {
            return coursesTitle;
        }

        public void setCoursesTitle(String coursesTitle) {
            this.coursesTitle = coursesTitle;
        }

        public String getCoursesImgurl() {
            return coursesImgurl;
        }

        public void setCoursesImgurl(String coursesImgurl) {
            this.coursesImgurl = coursesImgurl;
        }

        public String getCoursesPubTime() {
            return coursesPubTime;
        }

        public void setCoursesPubTime(String coursesPubTime) {
            this.coursesPubTime = coursesPubTime;
        }

        public String getCoursesSrcName() {
            return coursesSrcName;
        }

        public void setCoursesSrcName(String coursesSrcName) {
            this.coursesSrcName = coursesSrcName;
        }

        public String getCoursesMediaType() {
            return coursesMediaType;
        }

        public void setCoursesMediaType(String coursesMediaType) {
            this.coursesMediaType = coursesMediaType;
        }

        public String getCoursesConnet() {
            return coursesConnet;
        }

        public void setCoursesConnet(String coursesConnet) {
            this.coursesConnet = coursesConnet;
        }
    }
}
