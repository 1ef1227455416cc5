/*
 * Carries one page of news comments from the server: a total count, page number and page total, an
 * admin flag, and a list of comment rows. Each row holds the same comment, audit, news and channel
 * fields as NewsCommentInfoResp, plus a nullable like count and a commenter image path. Several
 * row getters turn null into an empty string or 0, so callers can use those values without null
 * checks. getNcmtPhone turns a relative path into a full address by prefixing
 * Constants.KURLCppDomain.
 */
package com.solsarix.szfjzxy.bean.response.homepage.newinformation;

import com.solsarix.szfjzxy.Constants;

import java.io.Serializable;
import java.util.List;

/**
 * 咨询评论
 */
public class NewsInfoCommentListResp {

    /**
     * total is a boxed Integer here, unlike the int in BannerListResp, so a missing total reads
     * back as null and must be checked before unboxing.
     */
    private Integer total;
    /**
     * pageNo and totalPages stay as strings; turning them into numbers for paging is left to the
     * caller.
     */
    private String pageNo;
    private String totalPages;
    private boolean isAdmin;
    private List<RowsBean> rows;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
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

    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * This returns the stored list as-is, including null when the response had no rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Only RowsBean implements Serializable, so single rows can go through Java serialization
     * while the outer page object cannot.
     */
    public static class RowsBean implements Serializable {
        private String id;
        private String remarks;
        private String createDate;
        private String updateDate;
        private String areaCode;
        private String accessToken;
        private String sessionId;
        private String nwsId;//新闻主键
        private String ncmtPid;//评论父id 回复时，主键id
        private String ncmtPsnid;//资讯评论表 评论人id（资讯评论表）
        private String ncmtContent;//评论内容
        private String ncmtAuditState;//评论审核状态
        private String ncmtAuditPsnid;//评论审核人id
        private String ncmtAuditName;//评论审核人姓名
        private String ncmtAuditTime;//评论审核时间
        private String ncmtOrder;//排序字段
        private String isValid;//是否有效
        private String vdef1;//自定义1：ishead（是否为新闻头像：1是否则为空）
        private String vdef2;//自定义2
        private String vdef3;//自定义3
        private String vdef4;//自定义4
        private String vdef5;//如果是查询的大厅常量gether 如果是其他模块则为other  见常量类
        private String newsTitle;//新闻标题
        private String chnlId;//栏目id
        private String clmnId;//栏目pid xml 中配置
        private String chnlTitle;//栏目标题
        private String clmnTitle;
        private String startDateTime;//发布时间
        private String endDateTime;//下线时间
        private String ncmtPsnName;//评论人姓名
        private String ncmtOrgName;//评论人单位地区
        private String ncmtAuditPsnName;//审核人姓名
        private String createName;//审核人姓名
        /**
         * ncmtNumLike is an Integer here, where NewsCommentInfoResp uses int, so a row with no
         * like count holds null rather than 0.
         */
        private Integer ncmtNumLike;//点赞数
        private Integer nwsNumCmnt;//评论数
        private String isLike;//是否点过赞 0没有 1点过
        private String ncmtPhone;//评论人用户头像

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            // Null becomes an empty string; updateDate is one of the few fields given this
            // default, alongside ncmtContent, ncmtPsnName, ncmtOrgName and createName.
            return null == updateDate ? "" : updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getNwsId() {
            return nwsId;
        }

        public void setNwsId(String nwsId) {
            this.nwsId = nwsId;
        }

        public String getNcmtPid() {
            return ncmtPid;
        }

        public void setNcmtPid(String ncmtPid) {
            this.ncmtPid = ncmtPid;
        }

        public String getNcmtPsnid() {
            return ncmtPsnid;
        }

        public void setNcmtPsnid(String ncmtPsnid) {
            this.ncmtPsnid = ncmtPsnid;
        }

        public String getNcmtContent() {
            // This returns an empty string on null, so a comment with no text still yields a
            // usable value.
            return null == ncmtContent ? "" : ncmtContent;
        }

        public void setNcmtContent(String ncmtContent) {
            this.ncmtContent = ncmtContent;
        }

        public String getNcmtAuditState() {
            return ncmtAuditState;
        }

        public void setNcmtAuditState(String ncmtAuditState) {
            this.ncmtAuditState = ncmtAuditState;
        }

        public String getNcmtAuditPsnid() {
            return ncmtAuditPsnid;
        }

        public void setNcmtAuditPsnid(String ncmtAuditPsnid) {
            this.ncmtAuditPsnid = ncmtAuditPsnid;
        }

        public String getNcmtAuditName() {
            return ncmtAuditName;
        }

        public void setNcmtAuditName(String ncmtAuditName) {
            this.ncmtAuditName = ncmtAuditName;
        }

        public String getNcmtAuditTime() {
            return ncmtAuditTime;
        }

        public void setNcmtAuditTime(String ncmtAuditTime) {
            this.ncmtAuditTime = ncmtAuditTime;
        }

        public String getNcmtOrder() {
            return ncmtOrder;
        }

        public void setNcmtOrder(String ncmtOrder) {
            this.ncmtOrder = ncmtOrder;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getVdef1() {
            return vdef1;
        }

        public void setVdef1(String vdef1) {
            this.vdef1 = vdef1;
        }

        public String getVdef2() {
            return vdef2;
        }

        public void setVdef2(String vdef2) {
            this.vdef2 = vdef2;
        }

        public String getVdef3() {
            return vdef3;
        }

        public void setVdef3(String vdef3) {
            this.vdef3 = vdef3;
        }

        public String getVdef4() {
            return vdef4;
        }

        public void setVdef4(String vdef4) {
            this.vdef4 = vdef4;
        }

        public String getVdef5() {
            return vdef5;
        }

        public void setVdef5(String vdef5) {
            this.vdef5 = vdef5;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getChnlId() {
            return chnlId;
        }

        public void setChnlId(String chnlId) {
            this.chnlId = chnlId;
        }

        public String getClmnId() {
            return clmnId;
        }

        public void setClmnId(String clmnId) {
            this.clmnId = clmnId;
        }

        public String getChnlTitle() {
            return chnlTitle;
        }

        public void setChnlTitle(String chnlTitle) {
            this.chnlTitle = chnlTitle;
        }

        public String getClmnTitle() {
            return clmnTitle;
        }

        public void setClmnTitle(String clmnTitle) {
            this.clmnTitle = clmnTitle;
        }

        public String getStartDateTime() {
            return startDateTime;
        }

        public void setStartDateTime(String startDateTime) {
            this.startDateTime = startDateTime;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public void setEndDateTime(String endDateTime) {
            this.endDateTime = endDateTime;
        }

        public String getNcmtPsnName() {
            // The commenter's name, and the unit below it, both default to an empty string.
            return null == ncmtPsnName ? "" : ncmtPsnName;
        }

        public void setNcmtPsnName(String ncmtPsnName) {
            this.ncmtPsnName = ncmtPsnName;
        }

        public String getNcmtOrgName() {
            return null == ncmtOrgName ? "" : ncmtOrgName;
        }

        public void setNcmtOrgName(String ncmtOrgName) {
            this.ncmtOrgName = ncmtOrgName;
        }

        public String getNcmtAuditPsnName() {
            return ncmtAuditPsnName;
        }

        public void setNcmtAuditPsnName(String ncmtAuditPsnName) {
            this.ncmtAuditPsnName = ncmtAuditPsnName;
        }

        public String getCreateName() {
            // This also defaults to an empty string, unlike getNcmtAuditPsnName just above, which
            // can return null.
            return null == createName ? "" : createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        /**
         * This is returned without a default, so it may be null; assigning the result to an int
         * would throw NullPointerException on unboxing.
         */
        public Integer getNcmtNumLike() {
            return ncmtNumLike;
        }

        public void setNcmtNumLike(Integer ncmtNumLike) {
            this.ncmtNumLike = ncmtNumLike;
        }

        public Integer getNwsNumCmnt() {
            // This falls back to 0 when the count is absent; for example, a null count returns 0
            // and a count of 3 returns 3.
            return nwsNumCmnt != null ? nwsNumCmnt : 0;
        }

        public void setNwsNumCmnt(Integer nwsNumCmnt) {
            this.nwsNumCmnt = nwsNumCmnt;
        }

        public String getIsLike() {
            // The flag is returned as stored; null means the response sent no like flag.
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        /**
         * Builds an image address from the stored value. Null or empty gives "", and a value
         * containing "http" anywhere is returned unchanged. Anything else gets
         * Constants.KURLCppDomain prepended; for example, "upload/a.png" becomes KURLCppDomain +
         * "upload/a.png".
         */
        public String getNcmtPhone() {
            // The empty check comes first so that "" is returned instead of the bare domain
            // prefix.
            if (this.ncmtPhone != null && !"".equals(ncmtPhone)) {
                // The code uses contains rather than startsWith, so the test matches "http"
                // anywhere in the string and also covers "https" addresses; a relative path such
                // as "upload/a.png" fails it and is prefixed.
                if (!ncmtPhone.contains("http")) {
                    // The path is appended directly with no separator added, so the domain
                    // constant and the stored path must between them supply exactly one slash.
                    return Constants.KURLCppDomain+ncmtPhone;
                } else {
                    return ncmtPhone;
                }
            }
            // Both null and empty input reach this line, so callers never receive null from this
            // getter.
            return "";
        }

        /**
         * This stores the raw value, and the domain prefix is only added on read. Passing a get
         * result back into set therefore stores the full address, which the http check then leaves
         * as it is.
         */
        public void setNcmtPhone(String ncmtPhone) {
            this.ncmtPhone = ncmtPhone;
        }
    }
}
