package com.solsarix.szfjzxy.bean.response.plenum;

import java.util.List;

/**
 * One page of the plenary sessions the member is to sign in to, with the member's sign-in state.
 */
public class PlenumAttendanceListBean {

    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String actMastitle;
        private String actBegintime;
        /** "1" signed in, "0" not yet. */
        private String prtState;

        public String getActMastitle() {
            return actMastitle;
        }

        public String getActBegintime() {
            return actBegintime;
        }

        public String getPrtState() {
            return prtState;
        }
    }
}
