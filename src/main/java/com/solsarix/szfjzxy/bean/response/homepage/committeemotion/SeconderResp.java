/*
 * Wraps a list of row entries, each holding five strings: id, name, person name, a display name
 * and a label. Only the row class implements Serializable, so rows can pass through Java
 * serialization one by one while the wrapper itself cannot.
 */
package com.solsarix.szfjzxy.bean.response.homepage.committeemotion;

import java.io.Serializable;

import java.util.List;

/**
 * People who can second a motion.
 */
public class SeconderResp {
    /**
     * Null until set, and the getter hands back this same list, not a copy.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {
        private String id;
        private String name;
        private String psnName;
        /**
         * Kept apart from name and psnName. Nothing here derives it from them, so it holds
         * whatever was set.
         */
        private String showName;
        private String label;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPsnName() {
            return psnName;
        }

        public void setPsnName(String psnName) {
            this.psnName = psnName;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
