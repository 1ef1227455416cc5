/*
 * Holds a total count and a list of channel rows, each with an id, a title, a name and a carousel
 * image address.
 */
package com.solsarix.szfjzxy.bean.response.homepage.newinformation;

import java.util.List;

/**
 * Channels shown on the home page's second banner (/a/api/news/newsChannel/lblist).
 */
public class BannerListResp2 {

    /**
     * A primitive, so a missing value reads as 0. It is kept apart from rows and is never checked
     * against rows.size().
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
        /**
         * Has a getter only, unlike the row's other three fields, which can also be set.
         */
        private String id;
        private String chnlTitle;
        private String chnlName;
        private String chnlCarouselUrl;

        public String getId() {
            return id;
        }

        public String getChnlTitle() {
            return chnlTitle;
        }

        public void setChnlTitle(String chnlTitle) {
            this.chnlTitle = chnlTitle;
        }

        public String getChnlName() {
            return chnlName;
        }

        public void setChnlName(String chnlName) {
            this.chnlName = chnlName;
        }

        public String getChnlCarouselUrl() {
            return chnlCarouselUrl;
        }

        public void setChnlCarouselUrl(String chnlCarouselUrl) {
            this.chnlCarouselUrl = chnlCarouselUrl;
        }
    }
}
