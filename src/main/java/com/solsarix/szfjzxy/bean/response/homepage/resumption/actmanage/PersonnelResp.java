/*
 * Wraps a list of people, each with a person id, a name and a mobile number, all mutable strings.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage;

import java.util.List;

/**
 * The people of an activity.
 */
public class PersonnelResp {
    /**
     * Null until set, and the getter returns this list itself, not a copy.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String psnId;
        private String psnName;
        /**
         * Kept as text, with no format check.
         */
        private String aplyMobile;

        public String getPsnId() {
            return psnId;
        }

        public void setPsnId(String psnId) {
            this.psnId = psnId;
        }

        public String getPsnName() {
            return psnName;
        }

        public void setPsnName(String psnName) {
            this.psnName = psnName;
        }

        public String getAplyMobile() {
            return aplyMobile;
        }

        public void setAplyMobile(String aplyMobile) {
            this.aplyMobile = aplyMobile;
        }
    }
}
