/*
 * Holds one page of support groups, where each RowsBean is a level-0 expandable row of item type 0
 * and its support persons are rows of item type 1. basPlenSupportPersonList is a plain field,
 * while AbstractExpandableItem keeps its own sub-item list. Nothing in this class copies the
 * persons from one list into the other, so they appear as children only once added to the sub-item
 * list.
 */
package com.solsarix.szfjzxy.bean.response.plenum;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of the plenary support groups, each with its support persons (its expandable rows).
 */
public class PlenumLogisticsEnsureResp2020 {

    /**
     * pageNo and total describe paging, and nothing here ties total to rows.size().
     */
    private int pageNo;
    private int total;
    private List<RowsBean> rows;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /** A support group: row type 0 of PlenumEnsureAdapter2020. */
    public static class RowsBean extends AbstractExpandableItem<RowsBean.BasPlenSupportPersonListBean> implements MultiItemEntity {
        private String sgName;
        private String sgRoom;
        private String sgLeadContact;
        /**
         * Only a getter exists, so this list is null unless set from outside the class.
         */
        private List<BasPlenSupportPersonListBean> basPlenSupportPersonList;

        public String getSgName() {
            return sgName;
        }

        public String getSgRoom() {
            return sgRoom;
        }

        public String getSgLeadContact() {
            return sgLeadContact;
        }

        public List<BasPlenSupportPersonListBean> getBasPlenSupportPersonList() {
            return basPlenSupportPersonList;
        }

        /**
         * Item type 0 must stay different from the 1 of BasPlenSupportPersonListBean so the
         * adapter picks a separate layout for group and person rows.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Level 0 marks a top-level row; the person rows have no level of their own.
         */
        public int getLevel() {
            return 0;
        }

        /** A support person: row type 1. */
        public static class BasPlenSupportPersonListBean implements MultiItemEntity {
            private String spPsnName;
            private String spLeadContact;
            private String spTypeDict;

            public String getSpPsnName() {
                return spPsnName;
            }

            public String getSpLeadContact() {
                return spLeadContact;
            }

            public String getSpTypeDict() {
                return spTypeDict;
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
