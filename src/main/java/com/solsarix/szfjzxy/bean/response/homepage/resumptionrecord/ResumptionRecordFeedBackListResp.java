/*
 * Holds one entry's title, content, time and attachments, each attachment holding one address.
 * Every field has a getter only.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumptionrecord;

import java.util.List;

/**
 * One objection filed against a duty record (dutyAssessBack/list): title, text, time and the
 * attached pictures.
 */
public class ResumptionRecordFeedBackListResp {
    private String backTitle;
    private String backContent;
    private String backTime;
    /**
     * Null when absent, so a caller must check it before iterating. Each element adds one athUrl.
     */
    private List<BasAttachListBean> basAttachList;

    public String getBackTitle() {
        return backTitle;
    }

    public String getBackContent() {
        return backContent;
    }

    public String getBackTime() {
        return backTime;
    }

    public List<BasAttachListBean> getBasAttachList() {
        return basAttachList;
    }

    public static class BasAttachListBean {
        private String athUrl;

        public String getAthUrl() {
            return athUrl;
        }
    }
}
