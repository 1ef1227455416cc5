/*
 * Holds a total count and rows of channels, each with an id, an app position, a title, a name and
 * an icon address. Every field has a getter only.
 */
package com.solsarix.szfjzxy.bean.response.homepage.newinformation;

import java.util.List;

/**
 * News channels of the home page's four channel slots (/a/api/news/newsChannel/list).
 */
public class NewsChannelListResp {

    /**
     * A primitive, so it is 0 when absent, and it is not checked against rows.size().
     */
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
        /**
         * Kept as a string, not a number, so callers compare it as text.
         */
        private String chnlPosApp;
        private String chnlTitle;
        private String chnlName;
        private String chnlIcoUrl;

        public String getId() {
            return id;
        }

        public String getChnlPosApp() {
            return chnlPosApp;
        }

        public String getChnlTitle() {
            return chnlTitle;
        }

        public String getChnlName() {
            return chnlName;
        }

        public String getChnlIcoUrl() {
            return chnlIcoUrl;
        }
    }
}
