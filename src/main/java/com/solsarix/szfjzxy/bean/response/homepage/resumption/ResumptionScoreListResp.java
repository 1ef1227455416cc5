/*
 * Holds one page of ranking rows and an overall count. Each row has a person's id, name, group
 * name, rank and score, plus a session id and a year.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption;

import java.util.List;

/**
 * One page of the duty-score ranking (record/dutyScore/rankList).
 */
public class ResumptionScoreListResp {
    /**
     * Boxed, so a missing count stays null. getTotal maps null to 0, so an absent total reads as 0
     * instead of throwing a NullPointerException on unboxing.
     */
    private Integer total;
    private List<RowsBean> rows;

    public Integer getTotal() {
        return total == null ? 0 : total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String psnId;
        private String psnName;
        private String circlesName;
        /**
         * Boxed, and unlike getTotal these getters pass null through, so unboxing rank or score
         * directly throws when the value is absent.
         */
        private Integer rankRank;
        private Double rankScore;
        private String orgSessionId;
        private String snYear;

        public String getPsnId() {
            return psnId;
        }

        public String getPsnName() {
            return psnName;
        }

        public String getCirclesName() {
            return circlesName;
        }

        public Integer getRankRank() {
            return rankRank;
        }

        public Double getRankScore() {
            return rankScore;
        }

        public String getOrgSessionId() {
            return orgSessionId;
        }

        public String getSnYear() {
            return snYear;
        }
    }
}
