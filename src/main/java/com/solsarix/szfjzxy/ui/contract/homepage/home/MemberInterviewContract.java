/*
 * Contracts for a paged list filtered only by type: Presenter.refreshDara and loadMoreData take
 * page, pageSize and type, Model.loadMoreData adds an IUICallback, and View.dataRefreshUI takes a
 * MemberInterViewBean with a boxed position.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.home.MemberInterViewBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class MemberInterviewContract {


    /**
     * 相关动态 会员专访
     */
    public interface View extends IWaitView {

        void dataRefreshUI(MemberInterViewBean or, Integer position);
        void dataLoadFinsh();

        int getRecyclerViewSize();

        void loadOver();

        void setEmptyView();

    }

    public interface Model {
        void loadMoreData(int page, int pageSize, String type, IUICallback callback);
    }

    public interface Presenter {
        void refreshDara(int page, int pageSize, String type);
        void loadMoreData(int page, int pageSize, String type);

    }

}
