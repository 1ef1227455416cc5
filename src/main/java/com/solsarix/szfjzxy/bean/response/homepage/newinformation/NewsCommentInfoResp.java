/*
 * Models a single comment on a news item as a server response: the comment text and its parent for
 * replies, the commenter, the audit state and auditor, the owning news item and channel, and like
 * and comment counts. Unlike the rows in NewsInfoCommentListResp, every string getter here returns
 * its field unchanged, so absent values come back as null. Only the comment-count getter supplies
 * a default.
 */
package com.solsarix.szfjzxy.bean.response.homepage.newinformation;

public class NewsCommentInfoResp {
    /**
     * id through sessionId are plain strings copied from the response with no parsing or defaults;
     * dates stay as server-formatted text.
     */
    private String id;
    private String remarks;
    private String createDate;
    private String updateDate;
    private String areaCode;
    private String accessToken;
    private String sessionId;
    private String nwsId;//新闻主键
    /**
     * getNcmtPid returns null whenever the response carries no parent id, so callers telling
     * replies apart from top-level comments must test for null.
     */
    private String ncmtPid;//评论父id 回复时，主键id
    private String ncmtPsnid;//资讯评论表 评论人id（资讯评论表）
    private String ncmtContent;//评论内容
    /**
     * The audit state, order and validity flags are all strings, so any comparison has to use
     * their text form.
     */
    private String ncmtAuditState;//评论审核状态
    private String ncmtAuditPsnid;//评论审核人id
    private String ncmtAuditName;//评论审核人姓名
    private String ncmtAuditTime;//评论审核时间
    private String ncmtOrder;//排序字段
    private String isValid;//是否有效
    /**
     * The vdef fields are free-form slots. Only vdef1 and vdef5 have a stated meaning in their
     * comments, and nothing in this class interprets any of them.
     */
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
     * isLike is a string flag, so "0", "1" and null are three distinct states to a caller.
     */
    private String isLike;//是否点过赞 0没有 1点过
    /**
     * nwsNumCmnt is a boxed Integer and can be null, while ncmtNumLike is a primitive int that
     * reads 0 when absent.
     */
    private Integer nwsNumCmnt;//新闻评论数
    private int ncmtNumLike;//点赞数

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
        return updateDate;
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
        return ncmtContent;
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

    /**
     * newsTitle and the chnl and clmn fields describe the news item and column the comment belongs
     * to, as plain strings without defaults.
     */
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

    /**
     * The publish and offline times stay as strings; no ordering or range check between them
     * happens here.
     */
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
        return ncmtPsnName;
    }

    public void setNcmtPsnName(String ncmtPsnName) {
        this.ncmtPsnName = ncmtPsnName;
    }

    public String getNcmtOrgName() {
        return ncmtOrgName;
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
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    /**
     * This returns 0 instead of null, so callers can unbox the result into an int safely; for
     * example, a response without the count yields 0, and a count of 5 yields 5.
     */
    public Integer getNwsNumCmnt() {
        return nwsNumCmnt != null ? nwsNumCmnt : 0;
    }

    public void setNwsNumCmnt(Integer nwsNumCmnt) {
        this.nwsNumCmnt = nwsNumCmnt;
    }

    /**
     * No null handling is needed because the int field cannot hold null; a missing like count
     * shows as 0, indistinguishable from a real count of zero likes.
     */
    public int getNcmtNumLike() {
        return ncmtNumLike;
    }

    public void setNcmtNumLike(int ncmtNumLike) {
        this.ncmtNumLike = ncmtNumLike;
    }

    /**
     * getIsLike and getNcmtNumLike read independent fields; nothing here keeps the flag and the
     * count consistent with each other.
     */
    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
