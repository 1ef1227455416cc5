/*
 * Same row shape as DictResp but read-only: total and rows have getters and no setters, so only
 * code that writes the fields directly fills them.
 */
package com.solsarix.szfjzxy.bean.response;

import java.util.List;

/**
 * Notice types (dictionary BAS_SMS_TYPE): one row per tab of the notice screen.
 */
public class NoticeResp {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String label;
        private String value;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
