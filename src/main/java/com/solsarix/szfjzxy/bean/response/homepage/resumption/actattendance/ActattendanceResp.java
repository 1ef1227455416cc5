/*
 * Holds one page of activity rows together with the page number, page count and total count. Each
 * row pairs an activity's id, title and start time with three separate counts.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance;

import java.util.List;

/**
 * One page of the attendance counts of activities.
 */
public class ActattendanceResp {
    /**
     * All three are primitives that start at 0. A caller can compare pageNo with totalPages to
     * find the last page; for example, pageNo 3 with totalPages 3 means no page follows.
     */
    private int pageNo;
    private int totalPages;
    private int total;
    /**
     * Null until set, and it holds this page's rows only, so its size can be below total.
     */
    private List<RowsBean> rows;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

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
        private String actId;
        private String actMastitle;
        /**
         * A start time kept as a string. Nothing here parses it, so sorting on it is by text
         * unless the caller parses it first.
         */
        private String actBegintime;
        /**
         * The three counts are separate ints, and this class keeps no sum. A caller wanting a
         * combined figure adds them: presentCount 10, leaveCount 2 and absentCount 1 give 13.
         */
        private int presentCount;
        private int leaveCount;
        private int absentCount;

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getActMastitle() {
            return actMastitle;
        }

        public void setActMastitle(String actMastitle) {
            this.actMastitle = actMastitle;
        }

        public String getActBegintime() {
            return actBegintime;
        }

        public void setActBegintime(String actBegintime) {
            this.actBegintime = actBegintime;
        }

        public int getPresentCount() {
            return presentCount;
        }

        public void setPresentCount(int presentCount) {
            this.presentCount = presentCount;
        }

        public int getLeaveCount() {
            return leaveCount;
        }

        public void setLeaveCount(int leaveCount) {
            this.leaveCount = leaveCount;
        }

        public int getAbsentCount() {
            return absentCount;
        }

        public void setAbsentCount(int absentCount) {
            this.absentCount = absentCount;
        }
    }
}
