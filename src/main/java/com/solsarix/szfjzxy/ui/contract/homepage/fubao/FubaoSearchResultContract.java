/*
 * Contracts for a paged result list: Presenter.refreshDara and loadMoreDate both take page,
 * pageSize, id and type, and the Model offers only loadMoreData, so it is the one Model call
 * either presenter path has available.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.fubao;

import com.solsarix.szfjzxy.bean.response.fubao.FubaoSearchResultOnlyResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class FubaoSearchResultContract {




    /**
     * 相关问题
     */
    public interface View extends IWaitView {

        /**
         * position is a boxed Integer, so callers may pass null.
         */
        void dataRefreshUI(FubaoSearchResultOnlyResp or, Integer position);
        void dataLoadFinsh();

        int getRecyclerViewSize();

        void loadOver();

        void setEmptyView();

    }

    public interface Model {
        void loadMoreData(int page, int pageSize, String id,String type, IUICallback callback);
    }

    public interface Presenter {
        void refreshDara(int page, int pageSize, String id,String type);
        void loadMoreDate(int page, int pageSize, String id,String type);
        boolean canLoadMore();

    }


}
