/*
 * Single-request contract: the abstract presenter fetches by user id, and the view, an IBaseView,
 * receives a LogisticsReceiveGuestResp. LogisticsSendGuestContract uses the same response type.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.LogisticsReceiveGuestResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 接站安排
 */
public class LogisticsReceiveGuestContract {

    public interface View extends IBaseView {
        //刷新页面
        void dataRefreshUI(LogisticsReceiveGuestResp logisticsReceiveGuestResp);
    }

    public abstract static class Presenter extends MvpBasePresenter<View> {
        public abstract void getComeListUsedAppOffice(String userId);

    }

}
