/*
 * Declares the view, presenter and model interfaces for an unfiltered paged material list, whose
 * view takes each page with a count plus load-finished, end-of-data and empty-list hooks.
 */
package com.solsarix.szfjzxy.ui.contract.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumEventMaterialListBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class PlenumEventMaterialListContract {
    public interface View extends IWaitView {


        void dataLoadFinsh();

        void dataRefreshUI(PlenumEventMaterialListBean data, Integer cnt);

        void loadOver();

        int getRecyclerViewSize();

        void setEmptyView();

    }

    public interface Presenter {

        //加载更多
        void loadMoreDate(int pageSize, int pageNumber);

        //加载数据
        void refreshDara(int pageSize, int pageNumber);

        boolean canLoadMore();

    }

    public interface Model {
        /**
         * Takes pageNumber before pageSize, opposite to the presenter's methods.
         */
        void loadMoreData(int pageNumber, int pageSize, IUICallback callback);

    }


}
