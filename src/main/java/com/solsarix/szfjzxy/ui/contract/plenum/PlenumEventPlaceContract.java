package com.solsarix.szfjzxy.ui.contract.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumSeatInfoBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

/**
 * 两会-参会人员-人员座位
 */
public class PlenumEventPlaceContract {
    /**
     * Supplies the group filter key code and receives both the event list and the seat list.
     */
    public interface View extends IWaitView {

        /**
         * 获取筛选条件-本届分组
         * @return 本届分组keyCode
         */
        String getPerformFilter();

        /**
         * 设置列表数据
         * @param rowsList 实体类列表
         */
        void setEventList(List<PlenumDateListBean.RowsBean> rowsList);

        /**
         * 设置座位信息
         * @param seatInfoList 实体类列表
         */
        void setEventPlaceInfo(List<PlenumSeatInfoBean> seatInfoList);
    }

    public interface Model {
        /**
         * 获取会议列表
         * @param iuiCallback 回调
         */
        void getEventList(IUICallback iuiCallback);

        /**
         * 获取座位信息
         * @param eventId 会议ID
         * @param iuiCallback 回调
         */
        void getEventPlaceInfo(String eventId, IUICallback iuiCallback);
    }

    /**
     * The seat query takes no arguments here, but the model needs an event ID, so the presenter
     * must hold one before calling it.
     */
    public interface Presenter {
        /**
         * 获取会议列表
         */
        void getEventList();

        /**
         * 获取座位信息
         */
        void getEventPlaceInfo();

    }
}
