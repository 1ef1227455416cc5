package com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage;

import java.util.List;

/**
 * The guests of an activity to meet on arrival or to see off: who, from where, when and the train.
 */
public class LogisticsReceiveGuestResp {
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String psnName;
        private String orgName;
        private String trfTime;
        private String trfPhone;
        private String remarks;

        public String getPsnName() {
            return psnName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getTrfTime() {
            return trfTime;
        }

        public String getTrfPhone() {
            return trfPhone;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
