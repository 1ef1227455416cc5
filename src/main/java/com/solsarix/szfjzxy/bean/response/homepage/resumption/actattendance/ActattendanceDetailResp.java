/*
 * Holds one page of attendance-detail results: a list of per-person RowsBean entries plus page and
 * headcount figures. Every member is a plain getter or setter with no logic or checks, so nothing
 * here links the figures to one another. Only total is numeric; pageNo, totalPages and the three
 * headcounts are Strings, so any arithmetic on them needs parsing first. Unset String fields read
 * as null and an unset total reads as 0.
 */
package com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance;

import java.util.List;

public class ActattendanceDetailResp {

    /**
     * getRows returns this same list reference, not a copy, so changes a caller makes to it show
     * up here. Until setRows runs it is null rather than empty, so a for-each over getRows()
     * throws NullPointerException.
     */
    private List<RowsBean> rows;
    /**
     * Defaults to 0 when never set, which looks the same as a real count of zero. It is never
     * recounted from rows, so setting it to 25 while rows holds 10 entries is accepted as is.
     */
    private int total;
    private String memberNumber;//（正式党员数）
    /**
     * pageNo and totalPages are text, so String.compareTo puts "9" after "10" and ordering or
     * last-page checks need parsed numbers. Integer.parseInt throws NumberFormatException on null
     * or on non-digit text.
     */
    private String pageNo;
    private String totalPages;
    /**
     * The headcounts are stored independently, so nothing here checks one against another.
     */
    private String stanCommitteeNumber;//（应参会）
    private String cpcNumber;//（实参会）
    private String nonCcpNumber;//（列席）

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getStanCommitteeNumber() {
        return stanCommitteeNumber;
    }

    public void setStanCommitteeNumber(String stanCommitteeNumber) {
        this.stanCommitteeNumber = stanCommitteeNumber;
    }

    public String getCpcNumber() {
        return cpcNumber;
    }

    public void setCpcNumber(String cpcNumber) {
        this.cpcNumber = cpcNumber;
    }

    public String getNonCcpNumber() {
        return nonCcpNumber;
    }

    public void setNonCcpNumber(String nonCcpNumber) {
        this.nonCcpNumber = nonCcpNumber;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a row can be created without an enclosing ActattendanceDetailResp. Its
     * fields match the keys in the sample below, plus prtAuditresult, prtAuditresultName,
     * actNogroup, dangpai2 and psnDuty2, which the sample lacks.
     */
    public static class RowsBean {
        /**
         * orgId :
         * orgName :
         * prtAddr : test
         * prtReason :
         * psnDuty :
         * prtTime : None
         * attendanceTypeName : 本人参会
         * psnName :
         * dangpai :
         * psnId :
         * psnMobile :
         */

        private String orgId;
        private String orgName;
        private String prtAddr;
        /**
         * The status and its name in prtAuditresultName are separate fields, and setting one never
         * updates the other. They agree only if whoever fills them sets both from the same source.
         */
        private String prtAuditresult;//审核状态
        private String prtReason;
        private String prtAuditresultName; //审核状态名称
        private String psnDuty;
        private String prtTime;
        private String attendanceTypeName;//参会状态
        private String psnName;
        private String dangpai;
        private String psnId;
        private String psnMobile;
        private String actNogroup;

        /**
         * dangpai2 and psnDuty2 are stored apart from dangpai and psnDuty, and no method copies or
         * falls back between the pairs. For example, dangpai2 stays null even when dangpai is set.
         */
        private String dangpai2;
        private String psnDuty2;

        public String getPsnId() {
            return psnId;
        }

        public void setPsnId(String psnId) {
            this.psnId = psnId;
        }

        public String getPsnName() {
            return psnName;
        }

        public void setPsnName(String psnName) {
            this.psnName = psnName;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPsnMobile() {
            return psnMobile;
        }

        public void setPsnMobile(String psnMobile) {
            this.psnMobile = psnMobile;
        }

        public String getPrtAddr() {
            return prtAddr;
        }

        public void setPrtAddr(String prtAddr) {
            this.prtAddr = prtAddr;
        }

        public String getPrtTime() {
            return prtTime;
        }

        public void setPrtTime(String prtTime) {
            this.prtTime = prtTime;
        }

        public String getPrtAuditresult() {
            return prtAuditresult;
        }

        public void setPrtAuditresult(String prtAuditresult) {
            this.prtAuditresult = prtAuditresult;
        }

        public String getPrtReason() {
            return prtReason;
        }

        public void setPrtReason(String prtReason) {
            this.prtReason = prtReason;
        }

        public String getAttendanceTypeName() {
            return attendanceTypeName;
        }

        public void setAttendanceTypeName(String attendanceTypeName) {
            this.attendanceTypeName = attendanceTypeName;
        }

        public String getDangpai() {
            return dangpai;
        }

        public void setDangpai(String dangpai) {
            this.dangpai = dangpai;
        }

        public String getPsnDuty() {
            return psnDuty;
        }

        public void setPsnDuty(String psnDuty) {
            this.psnDuty = psnDuty;
        }

        public String getActNogroup() {
            return actNogroup;
        }

        public void setActNogroup(String actNogroup) {
            this.actNogroup = actNogroup;
        }

        public String getDangpai2() {
            return dangpai2;
        }

        public void setDangpai2(String dangpai2) {
            this.dangpai2 = dangpai2;
        }

        public String getPsnDuty2() {
            return psnDuty2;
        }

        public void setPsnDuty2(String psnDuty2) {
            this.psnDuty2 = psnDuty2;
        }

        public String getPrtAuditresultName() {
            return prtAuditresultName;
        }

        public void setPrtAuditresultName(String prtAuditresultName) {
            this.prtAuditresultName = prtAuditresultName;
        }
    }
}
