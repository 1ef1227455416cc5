/*
 * Paged list contract. The presenter fetches a page by page number and rows without a user id, and
 * has a separate argument-free getLoginInfo. The view receives the list response and load-more
 * outcomes.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PerformActResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 我的履职活动
 */
public class MyPerformActContract {

    public interface View extends IWaitView {
        //刷新页面
        void dataRefreshUI(PerformActResp actPerformActResp);

        //上拉视图加载完成
        void swiptoLoadOver(boolean reach);

        void swiptoLoadFailOver();

    }

    public abstract static class Presenter extends MvpBasePresenter<View> {
        public abstract void getMyPerformActList(int page, int rows);

        public abstract void getLoginInfo();
    }

}
