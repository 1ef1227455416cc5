/*
 * Declares a paged list as View, Presenter and Model. The Presenter takes refresh and load-more
 * requests by page index and size, the Model fetches a page and answers through IUICallback, and
 * the View receives each page with its index.
 */
package com.solsarix.szfjzxy.ui.contract.learning;

import com.solsarix.szfjzxy.bean.learning.LearningChannelListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * 学习专区-学习频道
 */
public class LearningChannelListContract {
    public interface View extends IWaitView {
        void dataRefreshUI(LearningChannelListResp resp, Integer pageIndex);
        void loadOver();
        void dataLoadFinsh();
        int getRecyclerViewSize();
        void setEmptyView();
    }
    public interface  Presenter{
        void refreshDara(int pageIndex, int pageSize);
        void loadMoreData(int pageIndex, int pageSize);
    }
    public interface  Model{
        /**
         * Unlike the Presenter method of the same name, it also takes the callback and has no
         * filter arguments.
         */
        void loadMoreData(int pageIndex, int pageSize, IUICallback callback);
    }
}
