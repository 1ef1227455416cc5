/*
 * Wraps one page of members: an int total, text page number and page count, an admin flag, and a
 * list of RowsBean rows. Each row carries name, organization, mobile and id, plus an isSelect flag
 * that has its own getter and setter.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption;

import java.util.List;

public class ResumptionRecordEditMemberListResp {
    private int total;
    private String pageNo;
    private String totalPages;
    private boolean isAdmin;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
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

    /**
     * Because the field itself begins with "is", the boolean getter is named isIsAdmin, and
     * bean-style tools see a property called isAdmin.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * Returns the stored list itself, or null if setRows was never called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String psnName;
        private String orgName;
        private String psnMobile;
        private String id;

        /**
         * Defaults to false, and its accessors drop the prefix, so the property reads as "select".
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getPsnName() {
            // Null is mapped to "", so a row without a name still yields a usable string; the same
            // holds for orgName and psnMobile, but getId returns null unchanged.
            return psnName == null ? "" : psnName;
        }

        public void setPsnName(String psnName) {
            this.psnName = psnName;
        }

        public String getOrgName() {
            return orgName == null ? "" : orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPsnMobile() {
            return psnMobile == null ? "" : psnMobile;
        }

        public void setPsnMobile(String psnMobile) {
            this.psnMobile = psnMobile;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
