/*
 * Holds one page of hotel rows together with its page number and the total. The class has getters
 * only, so nothing here sets the fields, and a rows list that was never set stays null.
 */
package com.solsarix.szfjzxy.ui.model.plenum;

import java.util.List;

/**
 * One page of the hotels with a service desk.
 */
public class PlenumLogisticsHotelResp {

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

    /**
     * One hotel's address and contact, either of which may be null.
     */
    public static class RowsBean {
        private String hoAddress;
        private String hoContact;

        public String getHoAddress() {
            return hoAddress;
        }

        public String getHoContact() {
            return hoContact;
        }
    }
}
