package com.solsarix.szfjzxy.bean.response.plenum;

/**
 * The member's attendance of a plenary meeting.
 */
public class PlenumeEventInfoBean {

    private String prtState;
    private String prtReason;

    public String getPrtState() {
        return prtState;
    }

    public String getPrtReason() {
        return prtReason;
    }
}
