/*
 * Holds one page of petition rooms, each a room with a contact name and mobile, plus pageNo and
 * total for paging. Only getters exist, so every field is null or 0 unless set from outside.
 */
package com.solsarix.szfjzxy.bean.response.plenum;

import java.util.List;

/**
 * One page of the petition rooms.
 */
public class PlenumLogisticsPetitionResp {

    private int pageNo;
    private int total;
    private List<RowsBean> rows;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String prRoom;
        private String prContactName;
        private String prContactMobile;

        public String getPrRoom() {
            return prRoom;
        }

        public String getPrContactName() {
            return prContactName;
        }

        public String getPrContactMobile() {
            return prContactMobile;
        }
    }
}
