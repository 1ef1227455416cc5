/*
 * Holds one page of record rows with the total count, page number, page count and an admin flag.
 * The row getters for date, type name and title never return null and turn null into "", while the
 * id getters hand back whatever was set.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumptionrecord;

import android.text.Html;

import java.util.List;

public class ResumptionRecordListResp {

    /**
     * A boxed Integer, so it is null when never set, and unboxing it to int then throws
     * NullPointerException.
     */
    private Integer total;
    /**
     * Page number and page count are strings; compare them or do arithmetic on them only after
     * parsing.
     */
    private String pageNo;
    private String totalPages;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean isAdmin;

    private List<RowsBean> rows;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }



    /**
     * Returns the stored list itself, which may be null; changes made through it change this
     * object's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String id;
        private String recSrcTitle;

        private String recSrcDate;
        private String assessTypeName;

        private String recSourceId;
        private String recSourceTypeId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Null reads as "", so callers can concatenate or compare the date without a null check.
         */
        public String getRecSrcDate() {
            return recSrcDate==null?"":recSrcDate;
        }

        public void setRecSrcDate(String recSrcDate) {
            this.recSrcDate = recSrcDate;
        }

        /**
         * The title is held as HTML. The markup is stripped and entities decoded on every call,
         * e.g. "a &amp; <b>b</b>" gives "a & b". Null gives "".
         */
        public String getRecSrcTitle() {
            return recSrcTitle!=null?Html.fromHtml(recSrcTitle).toString():"";
        }

        public void setRecSrcTitle(String recSrcTitle) {
            this.recSrcTitle = recSrcTitle;
        }

        public String getAssessTypeName() {
            return assessTypeName==null?"":assessTypeName;
        }

        public void setAssessTypeName(String assessTypeName) {
            this.assessTypeName = assessTypeName;
        }

        /**
         * Returned as stored and may be null, unlike the date, title and type name getters.
         */
        public String getRecSourceId() {
            return recSourceId;
        }

        public void setRecSourceId(String recSourceId) {
            this.recSourceId = recSourceId;
        }

        public String getRecSourceTypeId() {
            return recSourceTypeId;
        }

        public void setRecSourceTypeId(String recSourceTypeId) {
            this.recSourceTypeId = recSourceTypeId;
        }
    }
}
