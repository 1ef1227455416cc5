/*
 * Holds one page of meetings that have materials. totalCount is the count for the whole result and
 * is not derived from list, whose entries carry did, the title, the time and oprName.
 */
package com.solsarix.szfjzxy.bean.response.plenum;

import java.util.List;

/**
 * One page of the meetings that have materials.
 */
public class PlenumEventMaterialListBean {

    private int totalCount;
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String did;
        private String masterTitle;
        private String meetingTime;
        private String oprName;

        public String getDid() {
            return did;
        }

        public String getMasterTitle() {
            return masterTitle;
        }

        public String getMeetingTime() {
            return meetingTime;
        }

        public String getOprName() {
            return oprName;
        }
    }
}
