/*
 * Holds the rows of plenary meetings as read-only records. There are only getters, so rows and
 * every field of RowsBean keep their defaults unless set from outside these classes.
 */
package com.solsarix.szfjzxy.bean.response.plenum;

import java.util.List;

/**
 * The plenary meetings of a time window.
 */
public class PlenumDateListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String actMastitle;
        private String actBegintime;
        private String actAddress;
        /**
         * psnName and psnMobile are a name and mobile number paired in the same row, and neither
         * is validated; dutyDetailId is kept as plain text.
         */
        private String psnName;
        private String psnMobile;
        private String dutyDetailId;

        public String getId() {
            return id;
        }

        public String getActMastitle() {
            return actMastitle;
        }

        public String getActBegintime() {
            return actBegintime;
        }

        public String getActAddress() {
            return actAddress;
        }

        public String getPsnName() {
            return psnName;
        }

        public String getPsnMobile() {
            return psnMobile;
        }

        public String getDutyDetailId() {
            return dutyDetailId;
        }
    }
}
