package com.solsarix.szfjzxy.bean.response.fubao;

import java.util.List;

/**
 * The hot questions offered on the search screen (/a/api/irr/fag/hotQList).
 */
public class FubaoHotSearchBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String qtContent;

        public String getQtContent() {
            return qtContent;
        }
    }
}
