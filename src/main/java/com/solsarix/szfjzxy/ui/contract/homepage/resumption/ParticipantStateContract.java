/*
 * Pairs a view and an abstract presenter for a paged list. The presenter fetches one page by user,
 * page and rows, and the view shows the response or a load-more outcome.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ParticipantStateResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 认领参会状态
 */
public class ParticipantStateContract {

    public interface View extends IWaitView {
        //刷新页面
        void dataRefreshUI(ParticipantStateResp participantStateResp);

        //上拉视图加载完成
        void swiptoLoadOver(boolean reach);

        void swiptoLoadFailOver();

        /**
         * Lets callers read the current search keyword from the view.
         */
        String getSearchKeyword();

    }

    /**
     * Bound to this file's View through the type argument of MvpBasePresenter.
     */
    public abstract static class Presenter extends MvpBasePresenter<View> {
        public abstract void getActApplyListt(String userId, int page, int rows);

    }

}
