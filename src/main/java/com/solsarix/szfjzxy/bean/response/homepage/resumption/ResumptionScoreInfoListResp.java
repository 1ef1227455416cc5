/*
 * Describes one scored assess type: id, display group, code, name and a score. Some getters
 * replace null: id and name read as "" and the score reads as 0.0, while showGroup and the code
 * stay null when they are unset.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption;

public class ResumptionScoreInfoListResp {
    private String dutyAssessTypeId;
    private String showGroup;
    private String dutyAssessTypeCode;
    private String dutyAssessTypeName;
    private Double dutyScore;

    public String getDutyAssessTypeId() {
        return dutyAssessTypeId == null ? "" : dutyAssessTypeId;
    }

    public void setDutyAssessTypeId(String dutyAssessTypeId) {
        this.dutyAssessTypeId = dutyAssessTypeId;
    }

    public String getShowGroup() {
        return showGroup;
    }

    public void setShowGroup(String showGroup) {
        this.showGroup = showGroup;
    }

    public String getDutyAssessTypeName() {
        return dutyAssessTypeName == null ? "" : dutyAssessTypeName;
    }

    public void setDutyAssessTypeName(String dutyAssessTypeName) {
        this.dutyAssessTypeName = dutyAssessTypeName;
    }

    public String getDutyAssessTypeCode() {
        return dutyAssessTypeCode;
    }

    public void setDutyAssessTypeCode(String dutyAssessTypeCode) {
        this.dutyAssessTypeCode = dutyAssessTypeCode;
    }

    /**
     * The conditional mixes Double and int, so it is evaluated as double and then boxed again. The
     * null test runs first, so a null score is never unboxed; an unset score reads as 0.0 instead
     * of causing an exception.
     */
    public Double getDutyScore() {
        return dutyScore != null ? dutyScore : 0;
    }

    public void setDutyScore(Double dutyScore) {
        this.dutyScore = dutyScore;
    }
}
