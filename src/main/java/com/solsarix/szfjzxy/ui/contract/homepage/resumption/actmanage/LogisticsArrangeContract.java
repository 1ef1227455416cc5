/*
 * Single-request contract: the abstract presenter fetches by user id, and the view, an IBaseView,
 * receives one LogisticsArrangeResp through dataRefreshUI.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.LogisticsArrangeResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 会务组安排
 */
public class LogisticsArrangeContract {

    public interface View extends IBaseView {
        //刷新页面
        void dataRefreshUI(LogisticsArrangeResp logisticsArrangeResp);
    }

    /**
     * Bound to this file's View by the MvpBasePresenter type argument.
     */
    public abstract static class Presenter extends MvpBasePresenter<View> {
        public abstract void getLogisticsUsedAppOffice(String userId);
    }

}
