/*
 * Declares the view and abstract presenter for lodging allocation; its response type comes from
 * ui.model.plenum rather than bean.response, and the presenter fetches it by page number and size.
 */
package com.solsarix.szfjzxy.ui.contract.plenum;

import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumLogisticsHotelResp;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 两会住宿分配
 */
public class PlenumLogisticsHotelContract {
    public interface View extends IWaitView {

        void dataLoadFinsh();
        /**
         * 刷新UI
         */
        void dataRefreshUI(PlenumLogisticsHotelResp Resp);
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        /**
         * 获取相关信息
         */
        public abstract void getMeetingLogistics(int pageNumber, int pageSize);
    }
}
