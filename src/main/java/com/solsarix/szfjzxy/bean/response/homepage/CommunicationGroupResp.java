package com.solsarix.szfjzxy.bean.response.homepage;

import java.util.List;

/**
 * The app's own chat groups (/a/api/news/newsGroup/list2): each row names the chat server's group
 * id (qdId) of a group the app shows.
 */
public class CommunicationGroupResp {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String qdId;

        public String getQdId() {
            return qdId;
        }
    }
}
