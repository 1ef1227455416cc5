/*
 * Contracts for a paged news list with banners: the Presenter refreshes or pages with page,
 * pageSize, id, type and a column row, and fetches banners by id and type; the Model has matching
 * list and banner calls with an extra IUICallback, and the View receives NewsListResp rows and a
 * BannerListResp.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.ColumnsListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * 新闻资讯
 */
public class NewsListContract {


    public interface View extends IWaitView {


        void dataRefreshUI(NewsListResp or, Integer position);
        void setBannerList(BannerListResp or);

        void dataLoadFinsh();

        int getRecyclerViewSize();

        void loadOver();

        void setEmptyView();

    }

    /**
     * 1.定义Model 数据交互层
     * 规范  model 方法 规范接口
     */
    public interface Model {

        /**
         * Beyond id and type it takes the whole ColumnsListResp.RowsBean, the same row type
         * ColumnsListContract delivers to its View.
         */
        void loadMoreData(int page, int pageSize, String id, String type, ColumnsListResp.RowsBean column, IUICallback callback);

        void getBannerlist(String id, String type, IUICallback callback);
    }

    /**
     * 2.定义  presenter
     * 定义涉及抽象方法规范--->交互方法
     */
    public interface Presenter {

        void refreshDara(int page, int pageSize, String id, String type, ColumnsListResp.RowsBean column);
        void loadMoreDate(int page, int pageSize, String id, String type, ColumnsListResp.RowsBean column);
        void getBannerList(String id, String type);
        boolean canLoadMore();
    }


}
