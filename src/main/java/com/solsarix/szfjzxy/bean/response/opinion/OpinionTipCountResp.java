/*
 * Carries six counts as boxed Integers, each returned as stored with no default.
 */
package com.solsarix.szfjzxy.bean.response.opinion;

public class OpinionTipCountResp {

    /**
     * Each count is null when absent, and assigning it to an int then throws NullPointerException,
     * so check or default it first.
     */
    private Integer reportCount;
    private Integer draftCount;
    private Integer adoptedCount;
    private Integer notAdoptedCount;
    private Integer instructCount;
    private Integer notInstructCount;

    /**
     * No relation between the counts is enforced; for example, adopted plus not adopted need not
     * equal the report count.
     */
    public Integer getReportCount() {
        return reportCount;
    }

    public void setReportCount(Integer reportCount) {
        this.reportCount = reportCount;
    }

    public Integer getDraftCount() {
        return draftCount;
    }

    public void setDraftCount(Integer draftCount) {
        this.draftCount = draftCount;
    }

    public Integer getAdoptedCount() {
        return adoptedCount;
    }

    public void setAdoptedCount(Integer adoptedCount) {
        this.adoptedCount = adoptedCount;
    }

    public Integer getNotAdoptedCount() {
        return notAdoptedCount;
    }

    public void setNotAdoptedCount(Integer notAdoptedCount) {
        this.notAdoptedCount = notAdoptedCount;
    }

    public Integer getInstructCount() {
        return instructCount;
    }

    public void setInstructCount(Integer instructCount) {
        this.instructCount = instructCount;
    }

    public Integer getNotInstructCount() {
        return notInstructCount;
    }

    public void setNotInstructCount(Integer notInstructCount) {
        this.notInstructCount = notInstructCount;
    }
}
