/*
 * Declares the view and abstract presenter for the petition list; the presenter, an
 * MvpBasePresenter typed to this View, fetches a page by number and size, and dataLoadFinsh
 * signals the end of loading.
 */
package com.solsarix.szfjzxy.ui.contract.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsPetitionResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 两会信访列表
 */
public class PlenumLogisticsPetitionContract {
    public interface View extends IWaitView {

        /**
         * 数据加载完毕
         */
        void dataLoadFinsh();

        /**
         * 刷新UI
         */
        void dataRefreshUI(PlenumLogisticsPetitionResp Resp);
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        /**
         * 获取相关信息
         */
        public abstract void getMeetingLogistics(int pageNumber, int pageSize);
    }
}
