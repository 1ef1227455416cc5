/*
 * Holds a page of feedback rows, with pageNo, totalPages and total beside the rows list, all of
 * them settable. Nothing here keeps the counts consistent with the list or with each other.
 */
package com.solsarix.szfjzxy.bean.response;

import java.util.List;

/**
 * One page of the duty assessment feedback of the user.
 */
public class PerformObjectFbackResp {
    /**
     * Comparing pageNo with totalPages is left to callers: with pageNo 3 and totalPages 3 the two
     * are equal, and no hasMore flag is computed here.
     */
    private int pageNo;
    private int totalPages;
    private int total;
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

    /**
     * Each row is five strings; backTime is not parsed and backType is not mapped to a label, so
     * callers handle both as text.
     */
    public static class RowsBean {
        private String id;
        private String backTitle;
        private String backContent;
        private String backTime;
        private String backType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getBackTime() {
            return backTime;
        }

        public void setBackTime(String backTime) {
            this.backTime = backTime;
        }

        public String getBackType() {
            return backType;
        }

        public void setBackType(String backType) {
            this.backType = backType;
        }
    }
}
