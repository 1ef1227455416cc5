/*
 * Holds one page of a paged list result: the counters total, pageNo and totalPages, an admin flag,
 * and the rows themselves as RowsBean items. RowsBean carries one entry's text fields and counters
 * plus an itemType that it hands back through MultiItemEntity.getItemType, so a multi-type adapter
 * from the BRVAH library can pick a layout per row. The beans only store values; nothing here
 * computes pages or checks that pageNo stays within totalPages. Three RowsBean getters turn a null
 * into an empty string, while the rest return exactly what was set.
 */
package com.solsarix.szfjzxy.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * No constructor of its own, so every field starts at its Java default: 0 for the ints, false for
 * isAdmin and null for rows until a setter runs.
 */
public class MyCollectionResp {

    /**
     * Stored as given and never checked against rows.size(), so the two can disagree.
     */
    private int total;
    /**
     * pageNo and totalPages are independent ints with no range check; a caller deciding whether
     * another page exists has to compare them itself, for example pageNo 3 against totalPages 3.
     */
    private int pageNo;
    private int totalPages;
    /**
     * Read through isIsAdmin rather than isAdmin, so code that calls isAdmin() will not compile
     * against this class.
     */
    private boolean isAdmin;
    /**
     * getRows returns this same list reference and setRows keeps the one passed in, so later
     * changes to that list show through this object; it stays null when never set.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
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

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Each row implements MultiItemEntity, so an adapter from that library calls getItemType on it
     * to choose the view type for the row.
     */
    public static class RowsBean implements MultiItemEntity {
        /**
         * Int constants 1 to 4; nothing in this class assigns them to itemType, and a row whose
         * itemType was never set reports 0, which equals none of them.
         */
        public static final int TYPE1 = 1;
        public static final int TYPE2 = 2;
        public static final int TYPE3 = 3;
        public static final int TYPE4 = 4;

        /**
         * Ids and dates are kept as Strings with no parsing or format check.
         */
        private String id;
        private String createDate;
        private String updateDate;
        private String areaCode;
        private String nwsIsrcmd;
        private String chnlId;
        private String clmnId;
        private String nwsAuthor;
        private String nwsTitle;
        private String nwsSummary;
        private String nwsConnet;
        private String nwsSrcUrl;
        private String nwsSrcName;
        private String nwsPubState;
        private String nwsPubPsnid;
        private String nwsPubTime;
        private String nwsAuditState;
        private String nwsAuditPsnid;
        private String nwsAuditTime;
        /**
         * Counters as primitive ints: a missing value reads as 0, never null, so they can be shown
         * or summed without a null check.
         */
        private int nwsNumHits;
        private int nwsNumLike;
        private int nwsNumColl;
        private int nwsOrder;
        private String nwsIscomment;
        private String nwsIstop;
        private String nwsCarousel;
        /**
         * Backs getItemType; it changes only through setItemType and otherwise keeps its default
         * of 0.
         */
        private int itemType;
        private String chnlTitle;
        private String clmnTitle;
        private String nwsPubPsnName;
        private String nwsAuditPsnName;
        private int orderType;
        /**
         * nwsMediaUrls is one String and nwsMediaCount a separate int; nothing here splits the
         * string or checks that its entries match the count.
         */
        private String nwsMediaUrls;
        private String nwsMediaType;
        private int nwsMediaCount;
        private String nwsImgurl;
        private String remarks;
        private String sessionId;

        /**
         * Required by MultiItemEntity; returns the stored itemType unchanged, with no mapping onto
         * the TYPE constants.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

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
            // Substitutes "" for null at read time only; setUpdateDate(null) still stores null,
            // and only this getter hides it.
            return updateDate == null ? "" : updateDate;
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

        public String getNwsTitle() {
            // Like getUpdateDate, gives "" when no title was set, so a view can take the result
            // directly; getNwsSummary, by contrast, passes null through.
            return nwsTitle == null ? "" : nwsTitle;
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

        public String getNwsSrcUrl() {
            return nwsSrcUrl;
        }

        public void setNwsSrcUrl(String nwsSrcUrl) {
            this.nwsSrcUrl = nwsSrcUrl;
        }

        public String getNwsSrcName() {
            // Third null-guarded getter here; the related getNwsSrcUrl has no guard and can return
            // null.
            return nwsSrcName == null ? "" : nwsSrcName;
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

        /**
         * The count is stored as given; nothing keeps it non-negative or in step with any other
         * field.
         */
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

        /**
         * orderType is an int held apart from nwsOrder; this class relates neither to the other
         * nor to the order of rows in the list.
         */
        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getNwsMediaUrls() {
            return nwsMediaUrls;
        }

        public void setNwsMediaUrls(String nwsMediaUrls) {
            this.nwsMediaUrls = nwsMediaUrls;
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

        /**
         * Returns null when no image URL was set, unlike the three guarded getters, so
         * image-loading code must handle null itself.
         */
        public String getNwsImgurl() {
            return nwsImgurl;
        }

        public void setNwsImgurl(String nwsImgurl) {
            this.nwsImgurl = nwsImgurl;
        }
    }
}
