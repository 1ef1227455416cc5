/*
 * Holds one page of search results: paging counts, an admin flag and a list of RowsBean records.
 * Each RowsBean implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, so a
 * multi-type adapter calls getItemType to choose a row layout. itemType is not part of the sample
 * data and stays 0 until setItemType assigns a value. Row getters differ in null handling:
 * getRemarks through getNwsConnet turn null into an empty string, while getId and every getter
 * from getNwsSrcUrl onward return the field as stored.
 */
package com.solsarix.szfjzxy.bean.response.fubao;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FubaoSearchResultResp {

    /**
     * total : 8
     * pageNo : 1
     * totalPages : 2
     * isAdmin : true
     * rows : [{"id":"string","remarks":"string","createDate":"string","updateDate":"string","areaCode":"string","sessionId":"string","chnlId":"string","clmnId":"string","nwsRcmd":"string","nwsAuthor":"string","nwsTitle":"string","nwsTags":"string","nwsImgurl":"string","nwsSummary":"string","nwsConnet":"string","nwsSrcUrl":"string","nwsSrcName":"string","nwsMediaType":"string","nwsMediaCount":"string","nwsMediaTime":"string","nwsPubState":"string","nwsPubPsnid":"string","nwsPubTime":"string","nwsIsaudit":"string","nwsAuditState":"string","nwsAuditPsnid":"string","nwsAuditTime":"string","nwsNumHits":"string","nwsNumLike":"string","nwsNumColl":"string","nwsNumCmnt":"string","nwsOrder":"string","isValid":"string","vdef1":"string","vdef2":"string","vdef3":"string","vdef4":"string","vdef5":"string","nwsIscomment":"string","nwsIstop":"string","nwsIsrcmd":"string","nwsCarousel":"string","chnlTitle":"string","clmnTitle":"string","nwsPubPsnName":"string","nwsAuditPsnName":"string","chnlName":"string","isHits":"string","isLike":"string","isColl":"string","beginTime":"string","endTime":"string","accessToken":"string","orderType":0,"nwsMediaUrls":"string","chnlPosWeb":"string"}]
     */

    private int total;
    /**
     * pageNo and totalPages are strings while total is an int. Compared as strings,
     * "10".compareTo("9") is negative, so numeric paging checks must parse both values first.
     */
    private String pageNo;
    private String totalPages;
    /**
     * A primitive boolean, so it reads false until set; its getter is named isIsAdmin, built from
     * the field name.
     */
    private boolean isAdmin;
    /**
     * Null until set, and getRows returns the field as stored, so callers that iterate it need a
     * null check.
     */
    private List<RowsBean> rows;

    /**
     * An int, so it reads 0 until set, the same value a search with no results would carry.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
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

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One search hit. getItemType satisfies MultiItemEntity by returning whatever setItemType
     * stored. The view type of a row is therefore decided by the code that builds the list, not by
     * any field from the response.
     */
    public static class RowsBean implements MultiItemEntity{

        //一张图片
        public static final int TYPE1 = 1;
        //多张图片
        public static final int TYPE2 = 2;
        //文字
        public static final int TYPE3 = 3;
        //热点问题
        public static final int TYPE4 = 4;
        //投票
        public static final int TYPE5 = 5;

        /**
         * All six constants differ from 0, the default itemType, so a row that was never given a
         * type matches none of them.
         */
        public static final int TYPE6 = 6;
        /**
         * id : string
         * remarks : string
         * createDate : string
         * updateDate : string
         * areaCode : string
         * sessionId : string
         * chnlId : string
         * clmnId : string
         * nwsRcmd : string
         * nwsAuthor : string
         * nwsTitle : string
         * nwsTags : string
         * nwsImgurl : string
         * nwsSummary : string
         * nwsConnet : string
         * nwsSrcUrl : string
         * nwsSrcName : string
         * nwsMediaType : string
         * nwsMediaCount : string
         * nwsMediaTime : string
         * nwsPubState : string
         * nwsPubPsnid : string
         * nwsPubTime : string
         * nwsIsaudit : string
         * nwsAuditState : string
         * nwsAuditPsnid : string
         * nwsAuditTime : string
         * nwsNumHits : string
         * nwsNumLike : string
         * nwsNumColl : string
         * nwsNumCmnt : string
         * nwsOrder : string
         * isValid : string
         * vdef1 : string
         * vdef2 : string
         * vdef3 : string
         * vdef4 : string
         * vdef5 : string
         * nwsIscomment : string
         * nwsIstop : string
         * nwsIsrcmd : string
         * nwsCarousel : string
         * chnlTitle : string
         * clmnTitle : string
         * nwsPubPsnName : string
         * nwsAuditPsnName : string
         * chnlName : string
         * isHits : string
         * isLike : string
         * isColl : string
         * beginTime : string
         * endTime : string
         * accessToken : string
         * orderType : 0
         * nwsMediaUrls : string
         * chnlPosWeb : string
         */
        private int itemType;
        /**
         * The fields below match the sample keys above one for one, and all of them are strings
         * except orderType.
         */
        private String id;
        private String remarks;
        private String createDate;
        private String updateDate;
        private String areaCode;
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
        private String nwsSrcUrl;
        private String nwsSrcName;
        private String nwsMediaType;
        private String nwsMediaCount;
        private String nwsMediaTime;
        private String nwsPubState;
        private String nwsPubPsnid;
        private String nwsPubTime;
        private String nwsIsaudit;
        private String nwsAuditState;
        private String nwsAuditPsnid;
        private String nwsAuditTime;
        /**
         * The nwsNum... counts are held as strings, so arithmetic needs parsing. It also needs a
         * null check, because their getters do not substitute empty strings.
         */
        private String nwsNumHits;
        private String nwsNumLike;
        private String nwsNumColl;
        private String nwsNumCmnt;
        private String nwsOrder;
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
        private String chnlName;
        /**
         * isHits, isLike and isColl are strings, not booleans, so any test on them compares text.
         */
        private String isHits;
        private String isLike;
        private String isColl;
        private String beginTime;
        private String endTime;
        private String accessToken;
        /**
         * The only int among the response keys; it reads 0 until set.
         */
        private int orderType;
        private String nwsMediaUrls;
        private String chnlPosWeb;

        /**
         * Returns null when unset, unlike the next fourteen getters, which return an empty string
         * instead.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * A null field becomes "", so callers can call isEmpty() or length() on the result
         * directly; a stored "" and an unset field therefore look the same.
         */
        public String getRemarks() {
            return remarks==null?"":remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreateDate() {
            return createDate==null?"":createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate==null?"":updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getAreaCode() {
            return areaCode==null?"":areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getSessionId() {
            return sessionId==null?"":sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getChnlId() {
            return chnlId==null?"":chnlId;
        }

        public void setChnlId(String chnlId) {
            this.chnlId = chnlId;
        }

        public String getClmnId() {
            return clmnId==null?"":clmnId;
        }

        public void setClmnId(String clmnId) {
            this.clmnId = clmnId;
        }

        public String getNwsRcmd() {
            return nwsRcmd==null?"":nwsRcmd;
        }

        public void setNwsRcmd(String nwsRcmd) {
            this.nwsRcmd = nwsRcmd;
        }

        public String getNwsAuthor() {
            return nwsAuthor==null?"":nwsAuthor;
        }

        public void setNwsAuthor(String nwsAuthor) {
            this.nwsAuthor = nwsAuthor;
        }

        /**
         * A row with no title gives "" here, so "Title: " + getNwsTitle() yields "Title: " rather
         * than "Title: null".
         */
        public String getNwsTitle() {
            return nwsTitle==null?"":nwsTitle;
        }

        public void setNwsTitle(String nwsTitle) {
            this.nwsTitle = nwsTitle;
        }

        public String getNwsTags() {
            return nwsTags==null?"":nwsTags;
        }

        public void setNwsTags(String nwsTags) {
            this.nwsTags = nwsTags;
        }

        /**
         * Like the other null-safe getters, this does not trim or validate the text; whitespace or
         * a malformed URL is returned unchanged.
         */
        public String getNwsImgurl() {
            return nwsImgurl==null?"":nwsImgurl;
        }

        public void setNwsImgurl(String nwsImgurl) {
            this.nwsImgurl = nwsImgurl;
        }

        public String getNwsSummary() {
            return nwsSummary==null?"":nwsSummary;
        }

        public void setNwsSummary(String nwsSummary) {
            this.nwsSummary = nwsSummary;
        }

        /**
         * Last getter in the row that maps null to ""; from getNwsSrcUrl onward, a missing value
         * reaches the caller as null.
         */
        public String getNwsConnet() {
            return nwsConnet==null?"":nwsConnet;
        }

        public void setNwsConnet(String nwsConnet) {
            this.nwsConnet = nwsConnet;
        }

        /**
         * Returns null when the field was never set, so check the result before parsing it as a
         * URI.
         */
        public String getNwsSrcUrl() {
            return nwsSrcUrl;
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

        /**
         * A string even though it holds a count, so it needs parsing and may be null.
         */
        public String getNwsMediaCount() {
            return nwsMediaCount;
        }

        public void setNwsMediaCount(String nwsMediaCount) {
            this.nwsMediaCount = nwsMediaCount;
        }

        public String getNwsMediaTime() {
            return nwsMediaTime;
        }

        public void setNwsMediaTime(String nwsMediaTime) {
            this.nwsMediaTime = nwsMediaTime;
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

        public String getNwsIsaudit() {
            return nwsIsaudit;
        }

        public void setNwsIsaudit(String nwsIsaudit) {
            this.nwsIsaudit = nwsIsaudit;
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

        public String getNwsNumHits() {
            return nwsNumHits;
        }

        public void setNwsNumHits(String nwsNumHits) {
            this.nwsNumHits = nwsNumHits;
        }

        public String getNwsNumLike() {
            return nwsNumLike;
        }

        public void setNwsNumLike(String nwsNumLike) {
            this.nwsNumLike = nwsNumLike;
        }

        public String getNwsNumColl() {
            return nwsNumColl;
        }

        public void setNwsNumColl(String nwsNumColl) {
            this.nwsNumColl = nwsNumColl;
        }

        public String getNwsNumCmnt() {
            return nwsNumCmnt;
        }

        public void setNwsNumCmnt(String nwsNumCmnt) {
            this.nwsNumCmnt = nwsNumCmnt;
        }

        /**
         * A string, so sorting rows by it compares text: "10" sorts before "2" unless both are
         * parsed first.
         */
        public String getNwsOrder() {
            return nwsOrder;
        }

        public void setNwsOrder(String nwsOrder) {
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

        /**
         * chnlTitle and chnlName are separate fields with separate accessors; setting one leaves
         * the other unchanged.
         */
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

        public String getChnlName() {
            return chnlName;
        }

        public void setChnlName(String chnlName) {
            this.chnlName = chnlName;
        }

        public String getIsHits() {
            return isHits;
        }

        public void setIsHits(String isHits) {
            this.isHits = isHits;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getIsColl() {
            return isColl;
        }

        public void setIsColl(String isColl) {
            this.isColl = isColl;
        }

        /**
         * beginTime and endTime are kept as raw strings with no parsing or ordering check, so a
         * begin time later than the end time is accepted.
         */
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
         * A single string, not a list; no splitting into separate URLs is done here.
         */
        public String getNwsMediaUrls() {
            return nwsMediaUrls;
        }

        public void setNwsMediaUrls(String nwsMediaUrls) {
            this.nwsMediaUrls = nwsMediaUrls;
        }

        public String getChnlPosWeb() {
            return chnlPosWeb;
        }

        public void setChnlPosWeb(String chnlPosWeb) {
            this.chnlPosWeb = chnlPosWeb;
        }

        /**
         * Returns the stored itemType with nothing derived from nwsMediaType, nwsMediaCount or any
         * other field. A row with three media still reports 0 unless setItemType(TYPE2) was
         * called.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Accepts any int without checking it against TYPE1 to TYPE6. Call it before the row
         * reaches an adapter, since getItemType is read when the row is bound.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
