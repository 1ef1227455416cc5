/*
 * Splits a paged, filterable record list into three roles, with no base presenter class involved.
 * The Presenter takes refresh and load-more requests by page index and size, the Model fetches a
 * page or a distinction list and reports through IUICallback, and the View receives each page with
 * its index. The Presenter page methods take only index and size, while Model.loadMoreData also
 * needs org id/name, person name and a begin and end time, which the View exposes through its
 * getters.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumptionrecord;

import com.solsarix.szfjzxy.bean.response.homepage.resumptionrecord.ResumptionRecordListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

/**
 * 履职记录Contract
 */

public class ResumptionRecordContract {
    public interface View extends IWaitView {
        void dataRefreshUI(ResumptionRecordListResp resp, Integer pageIndex);
        void loadOver();
        void dataLoadFinsh();
        int getRecyclerViewSize();
        String getOrgIdName();
        String getPsnName();
        String getRecSrcBeginTime();
        String getRecSrcEndTime();
        void setEmptyView();
        void showDistinctionPick(List<String> items);
    }

    public interface Model {
        /**
         * Takes the same page arguments as Presenter.loadMoreData plus the four filter strings,
         * and returns nothing, so the outcome arrives only through callback.
         */
        void loadMoreData(int pageIndex, int pageSize,
                          String orgIdName,
                          String psnName,
                          String recSrcBeginTime,
                          String recSrcEndTime,
                          IUICallback callback);
        void getDistinctionList(IUICallback callback);
    }

    public interface Presenter {
        void refreshDara(int pageIndex, int pageSize);
        void loadMoreData(int pageIndex, int pageSize);
        /**
         * Takes no items, unlike the View method of the same name that takes a List<String>;
         * Model.getDistinctionList is the declared source for such a list.
         */
        void showDistinctionPick();
        void distinctionPickData();
        /**
         * Both ids are boxed Integer values, so callers may pass null.
         */
        void setSelectData(Integer selectId, Integer dictId);
    }
}
