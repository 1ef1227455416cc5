/*
 * Carries one page of banner entries from the server: paging totals plus a list of rows, each
 * describing one banner's image, media and link. The outer getters return their fields as stored.
 * The row getters for title, media type and media URLs substitute defaults for null, so callers
 * can use those values without null checks.
 */
package com.solsarix.szfjzxy.bean.response.homepage.newinformation;

import java.util.List;

public class BannerListResp {

    /**
     * total is an int while pageNo and totalPages are strings, so any page arithmetic must parse
     * those two first; total reads 0 when the response omits it.
     */
    private int total;
    private String pageNo;
    private String totalPages;
    private boolean isAdmin;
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
     * The getter is named isIsAdmin, following the field name; a missing value reads as false.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * This may return null when the response has no rows, because no empty list is substituted.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String nwsId;
        private String nwsTitle;
        private String nwsImgurl;
        private String nwsMediaType;
        private String nwsMediaUrls;
        private String nwsHyperLink;
        private String nwsConnet;

        public String getNwsId() {
            return nwsId;
        }

        public void setNwsId(String nwsId) {
            this.nwsId = nwsId;
        }

        public String getNwsTitle() {
            // Null becomes an empty string, so callers can concatenate or compare the title
            // without a null check.
            return null == nwsTitle ? "" : nwsTitle;
        }

        public void setNwsTitle(String nwsTitle) {
            this.nwsTitle = nwsTitle;
        }

        public String getNwsImgurl() {
            return nwsImgurl;
        }

        public void setNwsImgurl(String nwsImgurl) {
            this.nwsImgurl = nwsImgurl;
        }

        //1：图片2：视频3：超链接
        public String getNwsMediaType() {
            // A missing type defaults to "1", so a row without a type is handled as the first kind
            // listed above.
            return null == nwsMediaType ? "1" : nwsMediaType;
        }

        public void setNwsMediaType(String nwsMediaType) {
            this.nwsMediaType = nwsMediaType;
        }

        public String getNwsMediaUrls() {
            // Null becomes an empty string here too; nwsImgurl, nwsHyperLink and nwsConnet get no
            // such default and can return null.
            return null == nwsMediaUrls ? "" : nwsMediaUrls;
        }

        public void setNwsMediaUrls(String nwsMediaUrls) {
            this.nwsMediaUrls = nwsMediaUrls;
        }

        public String getNwsHyperLink() {
            return nwsHyperLink;
        }

        public void setNwsHyperLink(String nwsHyperLink) {
            this.nwsHyperLink = nwsHyperLink;
        }

        public String getNwsConnet() {
            return nwsConnet;
        }

        public void setNwsConnet(String nwsConnet) {
            this.nwsConnet = nwsConnet;
        }
    }
}
