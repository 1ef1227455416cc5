/*
 * Declares the view and abstract presenter for the logistics-support list; the presenter, an
 * MvpBasePresenter typed to this View, fetches by page, and dataRefreshUI receives the whole
 * response.
 */
package com.solsarix.szfjzxy.ui.contract.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * @Description: 两会-后勤保障列表
 */
public class PlenumLogisticsEnsureContract {
    public interface View extends IWaitView {
        /**
         * 获取数据收传递到UI
         */
        void dataRefreshUI(PlenumLogisticsEnsureResp resp);
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        /**
         * 获取后勤保障列表
         */
        public abstract void getMeetingLogistics(int pageNumber, int pageSize);
    }
}
