package com.solsarix.szfjzxy.bean.response.homepage.newinformation;

import java.util.List;

/**
 * The columns of a news channel (/a/api/news/newsColumn/list), one tab each. A column whose
 * mergeColumndata is "1" lists the news of the whole channel.
 */
public class ColumnsListResp {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String chnlId;
        private String clmnTitle;
        private String mergeColumndata;

        public String getId() {
            return id;
        }

        public String getChnlId() {
            return chnlId;
        }

        public String getClmnTitle() {
            return clmnTitle;
        }

        public String getMergeColumndata() {
            return mergeColumndata;
        }
    }
}
