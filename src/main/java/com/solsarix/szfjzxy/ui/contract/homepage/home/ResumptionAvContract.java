/*
 * Contracts for a paged list keyed by id and type, shaped like MemberInterviewContract but with
 * the extra id: Presenter.refreshDara and loadMoreData take page, pageSize, id and type,
 * Model.loadMoreData adds an IUICallback, and View.dataRefreshUI takes a MemberInterViewBean with
 * a boxed position.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.home.MemberInterViewBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * 相关动态 会员专访
 */
public class ResumptionAvContract {


    public interface View extends IWaitView {

        void dataRefreshUI(MemberInterViewBean or, Integer position);
        void dataLoadFinsh();

        int getRecyclerViewSize();

        void loadOver();

        void setEmptyView();

    }

    public interface Model {
        void loadMoreData(int page, int pageSize, String id, String type, IUICallback callback);
    }

    public interface Presenter {
        void refreshDara(int page, int pageSize, String id, String type);
        void loadMoreData(int page, int pageSize, String id, String type);

    }

}
