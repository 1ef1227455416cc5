package com.solsarix.szfjzxy.bean.response.homepage.resumption;

/**
 * The member's own remarks and advice (dutyRecordScoringPerformed/detail): HTML text, who wrote it
 * and when.
 */
public class ResumptionMyInfoContentResp {
    private String psnName;
    private String remarks;
    private String updateDate;

    public String getPsnName() {
        return psnName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
