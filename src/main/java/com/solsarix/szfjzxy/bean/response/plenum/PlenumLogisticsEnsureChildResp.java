/*
 * Only wraps the child row type shown under a hotel manager. BaseHotelmanListBean reports item
 * type 1, while the parent row reports 0, so a multi-type adapter can tell them apart; its fields
 * have setters but no getters.
 */
package com.solsarix.szfjzxy.bean.response.plenum;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The rows under a hotel manager of PlenumLogisticsEnsureResp (level 1).
 */
public class PlenumLogisticsEnsureChildResp {

    public static class BaseHotelmanListBean implements MultiItemEntity {
        private String director;
        private String hphone;
        private String pid;

        public void setDirector(String director) {
            this.director = director;
        }

        public void setHphone(String hphone) {
            this.hphone = hphone;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
