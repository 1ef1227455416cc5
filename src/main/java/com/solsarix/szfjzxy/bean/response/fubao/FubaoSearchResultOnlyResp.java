package com.solsarix.szfjzxy.bean.response.fubao;

import java.util.List;

/**
 * One page of search results across news, motions and public opinion
 * (/a/api/irr/news/listcontent). ntype: 1 news, 2 motion, 3 public opinion; mtype is the kind
 * within it.
 */
public class FubaoSearchResultOnlyResp {
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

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
