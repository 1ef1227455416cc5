package com.solsarix.szfjzxy.bean.response.homepage.resumption;

/**
 * A member's score summary (record/dutyScore/indexRank): total score with its base and reward
 * parts, and the rank among totalMan members.
 */
public class ResumptionScoreInfoTopInfo {
    private String psnName;
    private Integer rankRank;
    private Integer totalMan;
    private Double rankScore;
    private Double rankDutyscore1;
    private Double rankDutyscore2;

    public String getPsnName() {
        return psnName;
    }

    public Integer getRankRank() {
        return rankRank;
    }

    public Integer getTotalMan() {
        return totalMan;
    }

    public Double getRankScore() {
        return rankScore;
    }

    public Double getRankDutyscore1() {
        return rankDutyscore1;
    }

    public Double getRankDutyscore2() {
        return rankDutyscore2;
    }
}
