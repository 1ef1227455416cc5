/*
 * Contracts for a paged list keyed by id and type: the Presenter offers refreshDara and
 * loadMoreData with page, pageSize, id and type, and the Model has only loadMoreData, which adds
 * an IUICallback and is the one Model call available to either presenter path.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.home.ConvergenceMediaInfoListOnResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * 融媒体
 */
public class ConvergenceMediaInfoFragmentContract {



    public interface Model {
        void loadMoreData(int page, int pageSize, String id,String type, IUICallback callback);
    }

    public interface View extends IWaitView {

        /**
         * position is boxed, so null is a legal argument.
         */
        void dataRefreshUI(ConvergenceMediaInfoListOnResp or , Integer position);
        void dataLoadFinsh();

        int getRecyclerViewSize();

        void loadOver();

        void setEmptyView();
    }

    public interface Presenter {
        void refreshDara(int page, int pageSize, String id,String type);
        void loadMoreData(int page, int pageSize, String id,String type);
    }


}
