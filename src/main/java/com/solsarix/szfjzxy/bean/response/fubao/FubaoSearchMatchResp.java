package com.solsarix.szfjzxy.bean.response.fubao;

import java.util.List;

/**
 * Titles that match what is typed so far (/a/api/irr/news/listtitle). ntype: 1 news, 2 motion,
 * 3 public opinion; mtype is the kind within it.
 */
public class FubaoSearchMatchResp {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String nwsTitle;
        private String ntype;
        private String mtype;

        public String getId() {
            return id;
        }

        public String getNwsTitle() {
            return nwsTitle;
        }

        public String getNtype() {
            return ntype;
        }

        public String getMtype() {
            return mtype;
        }
    }
}
