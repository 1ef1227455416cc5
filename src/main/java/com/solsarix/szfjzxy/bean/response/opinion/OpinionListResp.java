/*
 * Holds one page of opinion rows together with total, the count for the whole result. Nothing ties
 * total to rows.size(), and each RowsBean is a flat record of one opinion with its two type
 * levels.
 */
package com.solsarix.szfjzxy.bean.response.opinion;

import java.util.List;

/**
 * One page of opinions.
 */
public class OpinionListResp {
    /**
     * An int, so a value that was never set reads as 0 rather than null.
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
        private String type;
        private String sifTitle;
        /**
         * sifType1 and sifType1Name form a code and label pair, and so do sifType2 and
         * sifType2Name; the class never checks that a code matches its name.
         */
        private String sifType1;
        private String sifType1Name;
        private String sifType2;
        private String sifType2Name;
        /**
         * Kept as the text it was given, with no date parsing or format check here.
         */
        private String updateDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSifTitle() {
            return sifTitle;
        }

        public void setSifTitle(String sifTitle) {
            this.sifTitle = sifTitle;
        }

        public String getSifType1() {
            return sifType1;
        }

        public void setSifType1(String sifType1) {
            this.sifType1 = sifType1;
        }

        public String getSifType1Name() {
            return sifType1Name;
        }

        public void setSifType1Name(String sifType1Name) {
            this.sifType1Name = sifType1Name;
        }

        public String getSifType2() {
            return sifType2;
        }

        public void setSifType2(String sifType2) {
            this.sifType2 = sifType2;
        }

        public String getSifType2Name() {
            return sifType2Name;
        }

        public void setSifType2Name(String sifType2Name) {
            this.sifType2Name = sifType2Name;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
