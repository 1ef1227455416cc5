/*
 * Models a list of channels as a total count plus rows, where each row nests its courses as
 * LearningCourseListResp.RowsBean, so one reply carries the channels and their courses without a
 * second type. Fields stay null or 0 until a setter or a parser fills them.
 */
package com.solsarix.szfjzxy.bean.learning;

import java.util.List;

/**
 * Learning channels with their first courses.
 */
public class LearningChannelListResp {
    /**
     * total is a separate int, and nothing here ties it to rows.size().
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

    public static class RowsBean {
        private String id;
        private String chnlTitle;
        private String chnlIcoUrl;
        /**
         * Because this row shares the course row type, a field change in
         * LearningCourseListResp.RowsBean also changes this list.
         */
        private List<LearningCourseListResp.RowsBean> subContentList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChnlTitle() {
            return chnlTitle;
        }

        public void setChnlTitle(String chnlTitle) {
            this.chnlTitle = chnlTitle;
        }

        public String getChnlIcoUrl() {
            return chnlIcoUrl;
        }

        public void setChnlIcoUrl(String chnlIcoUrl) {
            this.chnlIcoUrl = chnlIcoUrl;
        }

        public List<LearningCourseListResp.RowsBean> getSubContentList() {
            return subContentList;
        }

        public void setSubContentList(List<LearningCourseListResp.RowsBean> subContentList) {
            this.subContentList = subContentList;
        }
    }
}
