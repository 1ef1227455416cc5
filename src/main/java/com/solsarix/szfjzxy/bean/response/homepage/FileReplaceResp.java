package com.solsarix.szfjzxy.bean.response.homepage;

import java.util.List;

/**
 * Replaceable files of a label (/a/api/news/fileReplace/list); the home page shows the first
 * row's content (an image address).
 */
public class FileReplaceResp {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String label;
        private String content;

        public String getLabel() {
            return label;
        }

        public String getContent() {
            return content;
        }
    }
}
