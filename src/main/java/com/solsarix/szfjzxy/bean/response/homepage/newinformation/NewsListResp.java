/*
 * Holds one page of news results: a total count, a page number and a page count kept as Strings,
 * an admin flag, and the list of rows, each a RowsBean. RowsBean carries the per-item fields and
 * implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-type adapters call
 * getItemType to choose a view type for each row. Several RowsBean getters replace null with a
 * fixed default (an empty string, "1" for the media type, "00:00" for the media time) so rows can
 * be bound to views without null checks. The other getters return stored values unchanged.
 */
package com.solsarix.szfjzxy.bean.response.homepage.newinformation;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NewsListResp {

    /**
     * This is an int, so it reads 0 when absent, while pageNo and totalPages are Strings that stay
     * null until set and must be parsed before being compared with total.
     */
    private int total;
    private String pageNo;
    private String totalPages;
    private boolean isAdmin;
    /**
     * Null until setRows is called; setRows stores the given list reference and getRows returns
     * that same reference, so callers must check for null, and changes they make to the list
     * affect this object.
     */
    private List<RowsBean> rows;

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

    /**
     * The getter for the boolean is named isIsAdmin, paired with setIsAdmin; it returns false
     * until set, because boolean fields start as false.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One news row in the list. TYPE1 to TYPE4 are the values 1 to 4, but nothing in this class
     * assigns them to itemType, which stays 0 until setItemType is called, and 0 equals none of
     * them.
     */
    public static class RowsBean implements MultiItemEntity{

        //实体类层次区分
        public static final int TYPE1 = 1;
        public static final int TYPE2 = 2;
        public static final int TYPE3 = 3;
        public static final int TYPE4 = 4;

        //实体类对应类型
        private int itemType;
        private String areaCode;
        private String id;
        private String sessionId;
        private String chnlId;
        private String clmnId;
        private String nwsAuthor;
        private String nwsTitle;
        private String nwsSummary;
        private String nwsConnet;
        private String nwsHyperLink;
        private String nwsSrcUrl;
        private String nwsSrcName;
        private String nwsPubState;
        private String nwsPubPsnid;
        private String nwsPubTime;
        private String nwsAuditState;
        private String nwsAuditPsnid;
        private String nwsAuditTime;
        /**
         * The counts here are primitive ints, so they read 0 when unset and never null, unlike the
         * boxed like and collect counts in NewsInfoResp.
         */
        private int nwsNumHits;
        private int nwsNumLike;
        private int nwsNumColl;
        private int nwsOrder;
        private String remarks;
        private String createDate;
        private String updateDate;
        private String nwsIscomment;
        private String nwsIstop;
        private String nwsIsrcmd;
        private String nwsCarousel;
        private String chnlTitle;
        private String clmnTitle;
        private String nwsPubPsnName;
        private String nwsAuditPsnName;
        private int orderType;
        private String nwsMediaType;
        private int nwsMediaCount;
        private String nwsImgurl;
        private String nwsMediaTime;

        /**
         * Required by MultiItemEntity; an adapter using that interface reads this value per row to
         * choose its view type, so setItemType has to run before the list reaches such an adapter.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Declared between methods but otherwise an ordinary field, like startUrl further down;
         * where a field is declared has no effect on behaviour.
         */
        private String nwsMediaUrls;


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

        /**
         * Null becomes "", so the update date can be shown directly; getCreateDate has no such
         * default and can return null.
         */
        public String getUpdateDate() {
            return updateDate==null?"":updateDate;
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

        public String getNwsAuthor() {
            return nwsAuthor;
        }

        public void setNwsAuthor(String nwsAuthor) {
            this.nwsAuthor = nwsAuthor;
        }

        /**
         * The title reads as "" when unset, matching NewsInfoResp.getNwsTitle.
         */
        public String getNwsTitle() {
            return nwsTitle==null?"":nwsTitle;
        }

        public void setNwsTitle(String nwsTitle) {
            this.nwsTitle = nwsTitle;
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

        /**
         * Returns null when unset, whereas NewsInfoResp.getNwsSrcUrl maps null to ""; code that
         * copies values between the two types sees this difference.
         */
        public String getNwsSrcUrl() {
            return nwsSrcUrl;
        }

        public void setNwsSrcUrl(String nwsSrcUrl) {
            this.nwsSrcUrl = nwsSrcUrl;
        }

        /**
         * A null source name becomes "", so an unset source shows as blank text rather than
         * failing a null check.
         */
        public String getNwsSrcName() {
            return nwsSrcName==null?"":nwsSrcName;
        }

        public void setNwsSrcName(String nwsSrcName) {
            this.nwsSrcName = nwsSrcName;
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

        public int getNwsNumLike() {
            return nwsNumLike;
        }

        public void setNwsNumLike(int nwsNumLike) {
            this.nwsNumLike = nwsNumLike;
        }

        public int getNwsNumColl() {
            return nwsNumColl;
        }

        public void setNwsNumColl(int nwsNumColl) {
            this.nwsNumColl = nwsNumColl;
        }

        public int getNwsOrder() {
            return nwsOrder;
        }

        public void setNwsOrder(int nwsOrder) {
            this.nwsOrder = nwsOrder;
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

        public String getNwsHyperLink() {
            return nwsHyperLink;
        }

        public void setNwsHyperLink(String nwsHyperLink) {
            this.nwsHyperLink = nwsHyperLink;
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

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        /**
         * A null value becomes ""; the string is returned as stored and is not split into separate
         * URLs here.
         */
        public String getNwsMediaUrls() {
            return nwsMediaUrls==null?"":nwsMediaUrls;
        }

        public void setNwsMediaUrls(String nwsMediaUrls) {
            this.nwsMediaUrls = nwsMediaUrls;
        }


        /**
         * When no media type was set this reports "1", so an unset row is treated the same as one
         * explicitly set to "1"; any other stored value, including "", is returned unchanged.
         */
        public String getNwsMediaType() {
            return nwsMediaType==null? "1":nwsMediaType;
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

        /**
         * No null default here, unlike NewsInfoResp.getNwsImgurl, so an unset image URL comes back
         * as null.
         */
        public String getNwsImgurl() {
            return nwsImgurl;
        }

        public void setNwsImgurl(String nwsImgurl) {
            this.nwsImgurl = nwsImgurl;
        }

        /**
         * Stays null until setStartUrl is called; its getter has no default.
         */
        private String startUrl;


        /**
         * Null reads as "00:00": a row with no media time shows "00:00", while one set to "03:25"
         * returns "03:25" unchanged. The value is not parsed or checked, so any text passes
         * through.
         */
        public String getNwsMediaTime() {
            return nwsMediaTime==null?"00:00":nwsMediaTime;
        }

        public void setNwsMediaTime(String nwsMediaTime) {
            this.nwsMediaTime = nwsMediaTime;
        }

        public String getStartUrl() {
            return startUrl;
        }

        public void setStartUrl(String startUrl) {
            this.startUrl = startUrl;
        }
    }
}
