/*
 * Same shape as the receive-side contract: the view takes the same LogisticsReceiveGuestResp. Only
 * the name of the presenter's fetch-by-user-id method differs.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.LogisticsReceiveGuestResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 送站安排
 */
public class LogisticsSendGuestContract {

    public interface View extends IBaseView {
        //刷新页面
        void dataRefreshUI(LogisticsReceiveGuestResp logisticsReceiveGuestResp);
    }

    public abstract static class Presenter extends MvpBasePresenter<View> {
        public abstract void getToListUsedAppOffice(String userId);

    }
}
