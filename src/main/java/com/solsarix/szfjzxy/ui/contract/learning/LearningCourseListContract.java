/*
 * Declares a paged course list with a banner. The Presenter requests banners and pages keyed by
 * classOneType, the Model performs both fetches and answers through IUICallback, and the View
 * receives each page with its index.
 */
package com.solsarix.szfjzxy.ui.contract.learning;

import com.solsarix.szfjzxy.bean.learning.LearningCourseListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * 学习专区-课程列表
 */
public class LearningCourseListContract {
    public interface View extends IWaitView {
        void dataRefreshUI(LearningCourseListResp resp, Integer pageIndex);
        void loadOver();
        void dataLoadFinsh();
        int getRecyclerViewSize();
        void setEmptyView();
    }
    public interface  Presenter{
        /**
         * Answers whether another page may be requested, so callers can check it before
         * loadMoreData.
         */
        boolean canLoadMore();
        void getBannerList(String funType, String classOneType);
        void refreshData(int pageIndex, int pageSize, String classOneType);
        void loadMoreData(int pageIndex, int pageSize, String classOneType);
    }
    public interface  Model{
        /**
         * Takes the same funType and classOneType as Presenter.getBannerList, plus the callback
         * that receives the result.
         */
        void getBannerlist(String funType, String classOneType, IUICallback callback);
        void loadMoreData(int pageIndex, int pageSize, String classOneType, IUICallback callback);
    }
}
