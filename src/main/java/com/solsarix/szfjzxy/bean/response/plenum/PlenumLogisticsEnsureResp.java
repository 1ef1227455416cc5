/*
 * Carries the logistics page: three text blocks, a list of service groups each with a room phone,
 * and a list of hotel managers. Each manager row extends AbstractExpandableItem, typed on the
 * child row of PlenumLogisticsEnsureChildResp, so an expandable adapter can show it at level 0
 * with child rows nested under it. Both lists are null unless set from outside the class.
 */
package com.solsarix.szfjzxy.bean.response.plenum;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The plenary logistics of the older screen: accommodation, meals and cars, the service groups and
 * the hotel managers.
 */
public class PlenumLogisticsEnsureResp {

    /**
     * The three information fields are free text shown as given; none is parsed.
     */
    private String accommodationInformation;
    private String mealsInformation;
    private String carInformation;
    private List<ActivityServiceListBean> activityServiceList;
    private List<BaseHotelmanListBean> baseHotelmanList;

    public String getAccommodationInformation() {
        return accommodationInformation;
    }

    public String getMealsInformation() {
        return mealsInformation;
    }

    public String getCarInformation() {
        return carInformation;
    }

    public List<ActivityServiceListBean> getActivityServiceList() {
        return activityServiceList;
    }

    public List<BaseHotelmanListBean> getBaseHotelmanList() {
        return baseHotelmanList;
    }

    public static class ActivityServiceListBean {
        private String serviceGroup;
        private String roomTel;

        public String getServiceGroup() {
            return serviceGroup;
        }

        public String getRoomTel() {
            return roomTel;
        }
    }

    /** A hotel manager: an expandable row of level 0. */
    public static class BaseHotelmanListBean extends AbstractExpandableItem<PlenumLogisticsEnsureChildResp.BaseHotelmanListBean>
            implements MultiItemEntity {
        private String director;
        private String hphone;
        private String pid;

        public String getDirector() {
            return director;
        }

        public void setDirector(String director) {
            this.director = director;
        }

        public String getHphone() {
            return hphone;
        }

        public void setHphone(String hphone) {
            this.hphone = hphone;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        /**
         * Item type 0 selects the parent layout; it must differ from the 1 returned by the child
         * row class, or a multi-type adapter would draw parent and child rows the same way.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Level 0 marks a top-level row; the child rows held in its sub-item list sit one level
         * below it.
         */
        public int getLevel() {
            return 0;
        }
    }
}
