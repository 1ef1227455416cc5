/*
 * Holds a page of notices with pageNo, totalPages and total. Apart from setItemType the class has
 * only getters, so its values come from code that writes the fields directly.
 */
package com.solsarix.szfjzxy.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of the notices of a type.
 */
public class NoticeMsgListResp {

    private int pageNo;
    private int totalPages;
    private int total;
    private List<RowsBean> rows;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Implements MultiItemEntity so that a multi-type adapter can choose a layout by
     * getItemType(); itemType stays 0 until setItemType is called, and
     * BaseNoticeChild.getAdapterItemtype() returns 1 or 2.
     */
    public static class RowsBean implements MultiItemEntity {
        private String id;
        private String sndMessage;
        private String sndPretime;
        /**
         * BaseNoticeChild.getIntent calls equals on the literal "1", so a null here takes the
         * non-"1" branch.
         */
        private String sndOpflag;
        private String dutyRootid;
        /**
         * psnId is an object, so getPsnId().getId() throws if it is null.
         */
        private PsnIdBean psnId;
        private int itemType;

        public String getId() {
            return id;
        }

        public String getSndMessage() {
            return sndMessage;
        }

        public String getSndPretime() {
            return sndPretime;
        }

        public String getSndOpflag() {
            return sndOpflag;
        }

        public String getDutyRootid() {
            return dutyRootid;
        }

        public PsnIdBean getPsnId() {
            return psnId;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    public static class PsnIdBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
