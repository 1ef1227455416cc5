/*
 * Holds the fields of one news record as private mutable state, each read and written through a
 * matching getter and setter that pass the value straight through without checks. Most getters
 * return null when a field was never set. A few substitute a default so display code can use the
 * result directly: the title, image URL and source URL read as an empty string, the like count
 * reads as 0, and the like and collect flag strings read as "0". The int fields read as 0 until
 * set, because Java zero-initialises primitive fields.
 */
package com.solsarix.szfjzxy.bean.response.homepage.newinformation;

public class NewsInfoResp {

    /**
     * Primitive int, so an unset or absent value reads as 0 rather than null; the same holds for
     * nwsNumHits, nwsOrder and orderType.
     */
    private int nwsMediaCount;
    private String id;
    private String remarks;
    private String createDate;
    private String updateDate;
    private String areaCode;
    private String accessToken;
    private String sessionId;
    private String chnlId;
    private String clmnId;
    private String nwsRcmd;
    private String nwsAuthor;
    private String nwsTitle;
    private String nwsTags;
    private String nwsImgurl;
    private String nwsSummary;
    private String nwsConnet;
    private String nwsHyperLink;
    private String nwsSrcUrl;
    private String nwsSrcName;
    private String nwsMediaType;
    private String nwsPubState;
    private String nwsPubPsnid;
    private String nwsPubTime;
    private String nwsAuditState;
    private String nwsAuditPsnid;
    private String nwsAuditTime;
    private int nwsNumHits;
    /**
     * Boxed Integer, unlike nwsNumHits above, so it can hold null; getNwsNumLike maps that null to
     * 0, while getNwsNumColl for the next field returns the stored value unchanged.
     */
    private Integer nwsNumLike;
    private Integer nwsNumColl;
    /**
     * Kept as a String although the other counts are numeric, so a caller must parse it before
     * doing any arithmetic with it.
     */
    private String nwsNumCmnt;
    private int nwsOrder;
    /**
     * Flags here are Strings, as are nwsIscomment, nwsIstop, nwsIsrcmd, isHits, isLike and isColl;
     * only isLike and isColl get a default in their getters, so the rest may read as null.
     */
    private String isValid;
    private String vdef1;
    private String vdef2;
    private String vdef3;
    private String vdef4;
    private String vdef5;
    private String nwsIscomment;
    private String nwsIstop;
    private String nwsIsrcmd;
    private String nwsCarousel;
    private String chnlTitle;
    private String clmnTitle;
    private String nwsPubPsnName;
    private String nwsAuditPsnName;
    private String isHits;
    private String isLike;
    private String isColl;
    /**
     * Times are kept as unparsed Strings, as are createDate, updateDate, nwsPubTime and
     * nwsAuditTime; no format is enforced here, so ordering or comparing them needs parsing first.
     */
    private String beginTime;
    private String endTime;
    private int orderType;
    private String nwsMediaUrls;
    /**
     * Returns the stored reference as is; like most getters in this class it yields null when the
     * field was never set, which callers must handle.
     */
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

    public String getNwsRcmd() {
        return nwsRcmd;
    }

    public void setNwsRcmd(String nwsRcmd) {
        this.nwsRcmd = nwsRcmd;
    }

    public String getNwsAuthor() {
        return nwsAuthor;
    }

    public void setNwsAuthor(String nwsAuthor) {
        this.nwsAuthor = nwsAuthor;
    }

    /**
     * Returns "" instead of null, so a title can be displayed or concatenated without a null
     * check: an unset title gives "", and a title set to "Report" gives "Report".
     */
    public String getNwsTitle() {
        return nwsTitle==null?"":nwsTitle;
    }

    public void setNwsTitle(String nwsTitle) {
        this.nwsTitle = nwsTitle;
    }

    public String getNwsTags() {
        return nwsTags;
    }

    public void setNwsTags(String nwsTags) {
        this.nwsTags = nwsTags;
    }

    /**
     * Same null-to-empty rule as the title; setting null through setNwsImgurl still stores null,
     * and only this read hides it.
     */
    public String getNwsImgurl() {
        return nwsImgurl==null?"":nwsImgurl;
    }

    public void setNwsImgurl(String nwsImgurl) {
        this.nwsImgurl = nwsImgurl;
    }

    public String getNwsSummary() {
        return nwsSummary;
    }

    public void setNwsSummary(String nwsSummary) {
        this.nwsSummary = nwsSummary;
    }

    public String getNwsConnet() {
        return nwsConnet;
    }

    public void setNwsConnet(String nwsConnet) {
        this.nwsConnet = nwsConnet;
    }

    public String getNwsHyperLink() {
        return nwsHyperLink;
    }

    public void setNwsHyperLink(String nwsHyperLink) {
        this.nwsHyperLink = nwsHyperLink;
    }

    /**
     * Null reads as "", so a caller checking for a missing source URL should test for an empty
     * string rather than for null.
     */
    public String getNwsSrcUrl() {
        return nwsSrcUrl==null?"":nwsSrcUrl;
    }

    public void setNwsSrcUrl(String nwsSrcUrl) {
        this.nwsSrcUrl = nwsSrcUrl;
    }

    public String getNwsSrcName() {
        return nwsSrcName;
    }

    public void setNwsSrcName(String nwsSrcName) {
        this.nwsSrcName = nwsSrcName;
    }

    public String getNwsMediaType() {
        return nwsMediaType;
    }

    public void setNwsMediaType(String nwsMediaType) {
        this.nwsMediaType = nwsMediaType;
    }

    public int getNwsMediaCount() {
        return nwsMediaCount;
    }

    public void setNwsMediaCount(int nwsMediaCount) {
        this.nwsMediaCount = nwsMediaCount;
    }

    public String getNwsPubState() {
        return nwsPubState;
    }

    public void setNwsPubState(String nwsPubState) {
        this.nwsPubState = nwsPubState;
    }

    public String getNwsPubPsnid() {
        return nwsPubPsnid;
    }

    public void setNwsPubPsnid(String nwsPubPsnid) {
        this.nwsPubPsnid = nwsPubPsnid;
    }

    public String getNwsPubTime() {
        return nwsPubTime;
    }

    public void setNwsPubTime(String nwsPubTime) {
        this.nwsPubTime = nwsPubTime;
    }

    public String getNwsAuditState() {
        return nwsAuditState;
    }

    public void setNwsAuditState(String nwsAuditState) {
        this.nwsAuditState = nwsAuditState;
    }

    public String getNwsAuditPsnid() {
        return nwsAuditPsnid;
    }

    public void setNwsAuditPsnid(String nwsAuditPsnid) {
        this.nwsAuditPsnid = nwsAuditPsnid;
    }

    public String getNwsAuditTime() {
        return nwsAuditTime;
    }

    public void setNwsAuditTime(String nwsAuditTime) {
        this.nwsAuditTime = nwsAuditTime;
    }

    public int getNwsNumHits() {
        return nwsNumHits;
    }

    public void setNwsNumHits(int nwsNumHits) {
        this.nwsNumHits = nwsNumHits;
    }

    /**
     * Returns 0 when the stored Integer is null and otherwise the stored value; the 0 is
     * autoboxed, so the result is never null and can be unboxed to an int directly.
     */
    public Integer getNwsNumLike() {
        return nwsNumLike==null?0:nwsNumLike;
    }

    public void setNwsNumLike(Integer nwsNumLike) {
        this.nwsNumLike = nwsNumLike;
    }

    /**
     * Unlike getNwsNumLike there is no default here: an unset value comes back as null, and
     * unboxing that result into an int throws NullPointerException.
     */
    public Integer getNwsNumColl() {
        return nwsNumColl;
    }

    public void setNwsNumColl(Integer nwsNumColl) {
        this.nwsNumColl = nwsNumColl;
    }

    /**
     * The comment count comes back as the stored String, possibly null, not as a number.
     */
    public String getNwsNumCmnt() {
        return nwsNumCmnt;
    }

    public void setNwsNumCmnt(String nwsNumCmnt) {
        this.nwsNumCmnt = nwsNumCmnt;
    }

    public int getNwsOrder() {
        return nwsOrder;
    }

    public void setNwsOrder(int nwsOrder) {
        this.nwsOrder = nwsOrder;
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

    public String getNwsIscomment() {
        return nwsIscomment;
    }

    public void setNwsIscomment(String nwsIscomment) {
        this.nwsIscomment = nwsIscomment;
    }

    public String getNwsIstop() {
        return nwsIstop;
    }

    public void setNwsIstop(String nwsIstop) {
        this.nwsIstop = nwsIstop;
    }

    public String getNwsIsrcmd() {
        return nwsIsrcmd;
    }

    public void setNwsIsrcmd(String nwsIsrcmd) {
        this.nwsIsrcmd = nwsIsrcmd;
    }

    public String getNwsCarousel() {
        return nwsCarousel;
    }

    public void setNwsCarousel(String nwsCarousel) {
        this.nwsCarousel = nwsCarousel;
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

    public String getNwsPubPsnName() {
        return nwsPubPsnName;
    }

    public void setNwsPubPsnName(String nwsPubPsnName) {
        this.nwsPubPsnName = nwsPubPsnName;
    }

    public String getNwsAuditPsnName() {
        return nwsAuditPsnName;
    }

    public void setNwsAuditPsnName(String nwsAuditPsnName) {
        this.nwsAuditPsnName = nwsAuditPsnName;
    }

    public String getIsHits() {
        return isHits;
    }

    public void setIsHits(String isHits) {
        this.isHits = isHits;
    }

    /**
     * Null reads as the string "0", so a caller comparing against "0" or "1" gets a defined answer
     * even when the field was never set; any other stored value passes through unchanged.
     */
    public String getIsLike() {
        return isLike==null?"0":isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    /**
     * Same rule as getIsLike: null becomes "0", and anything else is returned as stored.
     */
    public String getIsColl() {
        return isColl==null?"0":isColl;
    }

    public void setIsColl(String isColl) {
        this.isColl = isColl;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns null when unset; the row class in NewsListResp has its own copy of this field, whose
     * getter defaults to "" instead.
     */
    public String getNwsMediaUrls() {
        return nwsMediaUrls;
    }

    public void setNwsMediaUrls(String nwsMediaUrls) {
        this.nwsMediaUrls = nwsMediaUrls;
    }
}
