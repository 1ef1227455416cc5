/*
 * Declares the view and abstract presenter for the 2020 logistics-support page, whose view, unlike
 * PlenumLogisticsEnsureContract's, also has dataLoadFinsh, while the presenter fetches by page
 * number and size.
 */
package com.solsarix.szfjzxy.ui.contract.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureResp2020;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 2020两会后勤保障
 */
public class PlenumLogisticsEnsureContract2020 {
    public interface View extends IWaitView {

        void dataLoadFinsh();

        /**
         * 刷新UI
         */
        void dataRefreshUI(PlenumLogisticsEnsureResp2020 Resp);
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        /**
         * 获取页面数据
         */
        public abstract void getMeetingLogistics(int pageNumber, int pageSize);
    }
}
