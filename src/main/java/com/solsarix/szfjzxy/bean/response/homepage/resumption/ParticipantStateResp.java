/*
 * Carries one page of a paged list: the page number, the page count and the total count. It also
 * holds the rows of that page, each with a person's name, organisation, photo, state and update
 * time as strings.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption;

import java.util.List;

/**
 * One page of the participants of an activity and their sign-up state.
 */
public class ParticipantStateResp {
    /**
     * These three ints start at 0 when never set. A caller can compare pageNo with totalPages to
     * see whether more pages remain: pageNo 2 of totalPages 3 leaves one more, and pageNo 3 is the
     * last.
     */
    private int pageNo;
    private int totalPages;
    private int total;
    /**
     * Null until set. It holds only the current page, so its size can be smaller than total.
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
        private String psnName;
        private String orgName;
        private String photo;
        /**
         * Kept as a raw string. This class maps no codes to meanings, so the display text is up to
         * the caller.
         */
        private String aplyState;
        /**
         * A string, not a parsed date, so ordering or formatting is left to the caller.
         */
        private String updateDate;

        public String getPsnName() {
            return psnName;
        }

        public void setPsnName(String psnName) {
            this.psnName = psnName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAplyState() {
            return aplyState;
        }

        public void setAplyState(String aplyState) {
            this.aplyState = aplyState;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
