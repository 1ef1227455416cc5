/*
 * Holds one score-item response as a three-level tree: the top object keeps a list of
 * DutyDetailBeanX, each of which keeps a list of DutyDetailBean, whose own dutyDetail list is
 * untyped. The same field names repeat on every level, but their types differ: countNum, bill1,
 * bill2 and dutyScore are Strings at the top, Integer or Double in the middle, and mixed at the
 * bottom. Some getters replace null (or blank) with "", "0" or 0 so callers can show or unbox the
 * value without a check. The other getters return the raw field, which may be null. The classes
 * only store data and do no work between calls.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption;

import android.text.Html;

import com.solsarix.szfjzxy.tool.utils.MyStringUtils;

import java.util.List;

/**
 * 复工疫情会话日期-成绩项目接口响应
 *
 */
public class ResumptionScoreItemResp {

    private String dutyAssessTypeId;
    private String parentId;
    private String parentName;
    private String parentId2;
    private String parentName2;
    private String itemDicId;
    private String recSrcTitle;
    private String recSrcTime;
    private String recSourceId;
    private String recordId;
    private String sort;
    /**
     * Kept as text here, while DutyDetailBeanX holds countNum as an Integer, so comparing or
     * adding values across levels means parsing this one first.
     */
    private String countNum;
    private String bill1;
    private String bill2;
    private String check1;
    private String check2;
    private String check4;
    private String leder1;
    private String leder2;
    private String leder3;
    private String leder4;
    private String leder5;
    /**
     * Text at this level but a Double in DutyDetailBeanX and a String that defaults to "0" in
     * DutyDetailBean; code that moves a score between levels must convert it.
     */
    private String dutyScore;
    /**
     * Second level of the tree; null when no children were set. The getter returns this same list
     * object, so changes made through it change this response.
     */
    private List<DutyDetailBeanX> dutyDetail;

    public String getDutyAssessTypeId() {
        return dutyAssessTypeId;
    }

    public void setDutyAssessTypeId(String dutyAssessTypeId) {
        this.dutyAssessTypeId = dutyAssessTypeId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentId2() {
        return parentId2;
    }

    public void setParentId2(String parentId2) {
        this.parentId2 = parentId2;
    }

    public String getParentName2() {
        // Only this name getter maps null to ""; getParentName and the id getters return null when
        // the field is unset.
        return parentName2 == null ? "" : parentName2;
    }

    public void setParentName2(String parentName2) {
        this.parentName2 = parentName2;
    }

    public String getItemDicId() {
        return itemDicId;
    }

    public void setItemDicId(String itemDicId) {
        this.itemDicId = itemDicId;
    }

    public String getRecSrcTitle() {
        return recSrcTitle;
    }

    public void setRecSrcTitle(String recSrcTitle) {
        this.recSrcTitle = recSrcTitle;
    }

    public String getRecSrcTime() {
        return recSrcTime;
    }

    public void setRecSrcTime(String recSrcTime) {
        this.recSrcTime = recSrcTime;
    }

    public String getRecSourceId() {
        return recSourceId;
    }

    public void setRecSourceId(String recSourceId) {
        this.recSourceId = recSourceId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCountNum() {
        return countNum;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }

    public String getBill1() {
        return bill1;
    }

    public void setBill1(String bill1) {
        this.bill1 = bill1;
    }

    public String getBill2() {
        return bill2;
    }

    public void setBill2(String bill2) {
        this.bill2 = bill2;
    }

    public String getCheck1() {
        // A null check1 is read as the text "0", so a missing value and an explicit "0" look the
        // same to callers. Only null is replaced; any other string, blank included, is returned
        // unchanged.
        return check1 == null ? "0" : check1;
    }

    public void setCheck1(String check1) {
        this.check1 = check1;
    }

    public String getCheck2() {
        // Same null-to-"0" rule as getCheck1.
        return check2 == null ? "0" : check2;
    }

    public void setCheck2(String check2) {
        this.check2 = check2;
    }

    public String getCheck4() {
        // Same null-to-"0" rule as getCheck1 and getCheck2.
        return check4 == null ? "0" : check4;
    }

    public void setCheck4(String check4) {
        this.check4 = check4;
    }

    public String getLeder1() {
        return leder1;
    }

    public void setLeder1(String leder1) {
        this.leder1 = leder1;
    }

    public String getLeder2() {
        return leder2;
    }

    public void setLeder2(String leder2) {
        this.leder2 = leder2;
    }

    public String getLeder3() {
        return leder3;
    }

    public void setLeder3(String leder3) {
        this.leder3 = leder3;
    }

    public String getLeder4() {
        return leder4;
    }

    public void setLeder4(String leder4) {
        this.leder4 = leder4;
    }

    public String getLeder5() {
        return leder5;
    }

    public void setLeder5(String leder5) {
        this.leder5 = leder5;
    }

    public String getDutyScore() {
        return dutyScore;
    }

    public void setDutyScore(String dutyScore) {
        this.dutyScore = dutyScore;
    }

    public List<DutyDetailBeanX> getDutyDetail() {
        return dutyDetail;
    }

    public void setDutyDetail(List<DutyDetailBeanX> dutyDetail) {
        this.dutyDetail = dutyDetail;
    }


    /**
     * Middle level of the tree; one object per entry of the parent's dutyDetail list. Its counters
     * and score are typed numbers instead of text.
     */
    public static class DutyDetailBeanX {

        private String dutyAssessTypeId;
        private String parentId;
        private String parentName;
        private String parentId2;
        private String parentName2;
        private String itemDicId;
        private String recSrcTitle;
        private String recSrcTime;
        private String recSourceId;
        private String recordId;
        private String sort;
        /**
         * Unlike bill1 and bill2, countNum has no default in its getter. An unset value comes back
         * as null, and unboxing it to int throws NullPointerException.
         */
        private Integer countNum;
        private Integer bill1;
        private Integer bill2;
        private String check1;
        private String check2;
        private String check4;
        private String leder1;
        private String leder2;
        private String leder3;
        private String leder4;
        private String leder5;
        /**
         * Boxed, with no default in getDutyScore, so a missing score is null rather than 0.0.
         */
        private Double dutyScore;
        /**
         * Third level of the tree; null when no children were set. The getter returns the list
         * itself.
         */
        private List<DutyDetailBean> dutyDetail;

        public String getDutyAssessTypeId() {
            return dutyAssessTypeId;
        }

        public void setDutyAssessTypeId(String dutyAssessTypeId) {
            this.dutyAssessTypeId = dutyAssessTypeId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getParentId2() {
            return parentId2;
        }

        public void setParentId2(String parentId2) {
            this.parentId2 = parentId2;
        }

        public String getParentName2() {
            return parentName2;
        }

        public void setParentName2(String parentName2) {
            this.parentName2 = parentName2;
        }

        public String getItemDicId() {
            return itemDicId;
        }

        public void setItemDicId(String itemDicId) {
            this.itemDicId = itemDicId;
        }

        public String getRecSrcTitle() {
            return recSrcTitle;
        }

        public void setRecSrcTitle(String recSrcTitle) {
            this.recSrcTitle = recSrcTitle;
        }

        public String getRecSrcTime() {
            return recSrcTime;
        }

        public void setRecSrcTime(String recSrcTime) {
            this.recSrcTime = recSrcTime;
        }

        public String getRecSourceId() {
            return recSourceId;
        }

        public void setRecSourceId(String recSourceId) {
            this.recSourceId = recSourceId;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public Integer getCountNum() {
            return countNum;
        }

        public void setCountNum(Integer countNum) {
            this.countNum = countNum;
        }

        public Integer getBill1() {
            // A missing bill1 reads as 0, so callers can unbox or add the result without a null
            // check; for example, null plus a stored 2 gives a total of 2. setBill1(null) still
            // stores null.
            return bill1 != null ? bill1 : 0;
        }

        public void setBill1(Integer bill1) {
            this.bill1 = bill1;
        }

        public Integer getBill2() {
            // Same default as getBill1: null becomes 0.
            return bill2 != null ? bill2 : 0;
        }

        public void setBill2(Integer bill2) {
            this.bill2 = bill2;
        }

        public String getCheck1() {
            return check1;
        }

        public void setCheck1(String check1) {
            this.check1 = check1;
        }

        public String getCheck2() {
            return check2;
        }

        public void setCheck2(String check2) {
            this.check2 = check2;
        }

        public String getCheck4() {
            return check4;
        }

        public void setCheck4(String check4) {
            this.check4 = check4;
        }

        public String getLeder1() {
            return leder1;
        }

        public void setLeder1(String leder1) {
            this.leder1 = leder1;
        }

        public String getLeder2() {
            return leder2;
        }

        public void setLeder2(String leder2) {
            this.leder2 = leder2;
        }

        public String getLeder3() {
            return leder3;
        }

        public void setLeder3(String leder3) {
            this.leder3 = leder3;
        }

        public String getLeder4() {
            return leder4;
        }

        public void setLeder4(String leder4) {
            this.leder4 = leder4;
        }

        public String getLeder5() {
            return leder5;
        }

        public void setLeder5(String leder5) {
            this.leder5 = leder5;
        }

        public Double getDutyScore() {
            return dutyScore;
        }

        public void setDutyScore(Double dutyScore) {
            this.dutyScore = dutyScore;
        }

        public List<DutyDetailBean> getDutyDetail() {
            return dutyDetail;
        }

        public void setDutyDetail(List<DutyDetailBean> dutyDetail) {
            this.dutyDetail = dutyDetail;
        }

        /**
         * Bottom level of the tree. bill1 and bill2 are Integers here but have no default, so they
         * can be null, unlike in DutyDetailBeanX.
         */
        public static class DutyDetailBean {
            private String dutyAssessTypeId;
            private String parentId;
            private String parentName;
            private String parentId2;
            private String parentName2;
            private String itemDicId;
            private String recSrcTitle;
            private String recSrcTime;
            private String recSourceId;
            private String recordId;
            private String sort;
            private String countNum;
            private Integer bill1;
            private Integer bill2;
            private String check1;
            private String check2;
            private String check4;
            private String leder1;
            private String leder2;
            private String leder3;
            private String leder4;
            private String leder5;
            private String dutyScore;
            /**
             * The element type is not declared, so anything read from this list must be cast by
             * the caller.
             */
            private List<?> dutyDetail;

            public String getDutyAssessTypeId() {
                return dutyAssessTypeId;
            }

            public void setDutyAssessTypeId(String dutyAssessTypeId) {
                this.dutyAssessTypeId = dutyAssessTypeId;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public String getParentId2() {
                return parentId2;
            }

            public void setParentId2(String parentId2) {
                this.parentId2 = parentId2;
            }

            public String getParentName2() {
                return parentName2;
            }

            public void setParentName2(String parentName2) {
                this.parentName2 = parentName2;
            }

            public String getItemDicId() {
                return itemDicId;
            }

            public void setItemDicId(String itemDicId) {
                this.itemDicId = itemDicId;
            }

            public String getRecSrcTitle() {
                // The title may carry HTML markup. Html.fromHtml drops tags and decodes entities,
                // so "<b>A &amp; B</b>" comes back as "A & B". A null title becomes "".
                return recSrcTitle != null ? Html.fromHtml(recSrcTitle).toString() : "";
            }

            public void setRecSrcTitle(String recSrcTitle) {
                this.recSrcTitle = recSrcTitle;
            }

            public String getRecSrcTime() {
                // An unset time reads as "", so it can be put into a text view or concatenated
                // without printing "null".
                return recSrcTime == null ? "" : recSrcTime;
            }

            public void setRecSrcTime(String recSrcTime) {
                this.recSrcTime = recSrcTime;
            }

            public String getRecSourceId() {
                return recSourceId;
            }

            public void setRecSourceId(String recSourceId) {
                this.recSourceId = recSourceId;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getCountNum() {
                return countNum;
            }

            public void setCountNum(String countNum) {
                this.countNum = countNum;
            }

            public Integer getBill1() {
                // No default on this level: an unset bill1 returns null, and unboxing it throws,
                // unlike DutyDetailBeanX.getBill1.
                return bill1;
            }

            public void setBill1(Integer bill1) {
                this.bill1 = bill1;
            }

            public Integer getBill2() {
                // Returns null when unset, like getBill1 on this level.
                return bill2;
            }

            public void setBill2(Integer bill2) {
                this.bill2 = bill2;
            }

            public String getCheck1() {
                return check1;
            }

            public void setCheck1(String check1) {
                this.check1 = check1;
            }

            public String getCheck2() {
                return check2;
            }

            public void setCheck2(String check2) {
                this.check2 = check2;
            }

            public String getCheck4() {
                return check4;
            }

            public void setCheck4(String check4) {
                this.check4 = check4;
            }

            public String getLeder1() {
                return leder1;
            }

            public void setLeder1(String leder1) {
                this.leder1 = leder1;
            }

            public String getLeder2() {
                return leder2;
            }

            public void setLeder2(String leder2) {
                this.leder2 = leder2;
            }

            public String getLeder3() {
                return leder3;
            }

            public void setLeder3(String leder3) {
                this.leder3 = leder3;
            }

            public String getLeder4() {
                return leder4;
            }

            public void setLeder4(String leder4) {
                this.leder4 = leder4;
            }

            public String getLeder5() {
                return leder5;
            }

            public void setLeder5(String leder5) {
                this.leder5 = leder5;
            }

            public String getDutyScore() {
                // When MyStringUtils.isNotBlank rejects the stored text, "0" is returned instead;
                // otherwise the text comes back unchanged, for example "3.5" stays "3.5" and null
                // becomes "0".
                return MyStringUtils.isNotBlank(dutyScore) ? dutyScore : "0";
            }

            public void setDutyScore(String dutyScore) {
                this.dutyScore = dutyScore;
            }

            public List<?> getDutyDetail() {
                return dutyDetail;
            }

            public void setDutyDetail(List<?> dutyDetail) {
                this.dutyDetail = dutyDetail;
            }
        }
    }
}
