package com.solsarix.szfjzxy.bean.home;

import java.util.List;

/**
 * One page of media projects (/a/api/project/listProject) as the media channel lists read
 * it: the total count and the page's items.
 */
public class ConvergenceMediaInfoListOnResp {
    private String totalCount;
    private List<ListBean> list;

    public String getTotalCount() {
        return totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String pic;
        private String pushTime;
        private String source;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getSource() {
            return source;
        }
    }
}
