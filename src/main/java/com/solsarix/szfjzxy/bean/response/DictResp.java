/*
 * Holds the entries of one dictionary type, each an id, label and value, with a total count kept
 * apart from the rows list.
 */
package com.solsarix.szfjzxy.bean.response;

import java.util.List;

/**
 * Dictionary entries of a type.
 */
public class DictResp {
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
     * label and value are independent strings, and no lookup from value to label is built here, so
     * finding an entry means searching rows; NoticeResp uses the same row shape.
     */
    public static class RowsBean {
        private String id;
        private String label;
        private String value;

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
    }
}
