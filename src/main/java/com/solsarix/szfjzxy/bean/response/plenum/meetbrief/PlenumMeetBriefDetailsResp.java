package com.solsarix.szfjzxy.bean.response.plenum.meetbrief;

import java.util.List;

/**
 * The pages of one meeting brief, each a picture.
 */
public class PlenumMeetBriefDetailsResp {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
