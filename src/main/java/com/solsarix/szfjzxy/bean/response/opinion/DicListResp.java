/*
 * Holds a count and rows of entries, each with an id, a label, a value, a session id, a year and a
 * check flag. All fields are mutable through setters.
 */
package com.solsarix.szfjzxy.bean.response.opinion;

import java.util.List;

/**
 * Dictionary entries for the opinion forms' pickers.
 */
public class DicListResp {
    /**
     * A primitive, so it is 0 when absent, and it is not tied to rows.size().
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
        /**
         * label and value are separate strings; nothing here derives one from the other.
         */
        private String label;
        private String value;
        /**
         * orgSessId and snYear are carried on each entry, and this class does no filtering by
         * them.
         */
        private String orgSessId;
        private String snYear;
        /**
         * A primitive selection flag, false until set, and changed in place through setCheck. A
         * caller that rebuilds the rows gets new objects that all start false, so earlier choices
         * are lost.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getOrgSessId() {
            return orgSessId;
        }

        public void setOrgSessId(String orgSessId) {
            this.orgSessId = orgSessId;
        }

        public String getSnYear() {
            return snYear;
        }

        public void setSnYear(String snYear) {
            this.snYear = snYear;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
