/*
 * Lists meeting briefs, each with an id, a theme and a creation date kept as text. The list is
 * null unless set from outside the class.
 */
package com.solsarix.szfjzxy.bean.response.plenum.meetbrief;

import java.util.List;

/**
 * The meeting briefs.
 */
public class PlenumMeetBriefResp {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String activityInfoTheme;
        private String createDate;

        public String getId() {
            return id;
        }

        public String getActivityInfoTheme() {
            return activityInfoTheme;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
