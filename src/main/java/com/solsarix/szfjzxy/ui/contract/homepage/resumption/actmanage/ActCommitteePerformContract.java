/*
 * Single-request detail contract: the presenter, typed to this View via MvpBasePresenter, fetches
 * by user id. The view, an IBaseView, receives one ActCommitteePerformResp.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.ActCommitteePerformResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 人大代表履职
 */
public class ActCommitteePerformContract {

    public interface View extends IBaseView {
        //刷新页面
        void dataRefreshUI(ActCommitteePerformResp actCommitteePerformResp);
    }

    public abstract static class Presenter extends MvpBasePresenter<View> {
        public abstract void getActCommitteePerformDetail(String userId);
    }
}
