/*
 * Holds three ids as mutable strings, each null until set: the record's own, an activity's and a
 * person's.
 */
package com.solsarix.szfjzxy.bean.response.notice;

/**
 * A shuttle request of a participant of an activity.
 */
public class ApplyShuttleDetailResp {
    private String id;
    private String actId;
    private String psnId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getPsnId() {
        return psnId;
    }

    public void setPsnId(String psnId) {
        this.psnId = psnId;
    }
}
