/*
 * Runs a paged, filtered list of records and a picker of distinction names. setSelectData reads
 * the filter values (person name, begin and end time, organization name) from the view into fields
 * and then loads a page. refreshDara and loadMoreData both reuse those stored filters, so until
 * setSelectData has run they pass null filters to the model. The total from each refresh decides
 * whether loadMoreData fetches another page or tells the view the list is over.
 * distinctionPickData fetches the picker options, which showDistinctionPick shows only once they
 * have arrived.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumptionrecord;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionDistinctionResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumptionrecord.ResumptionRecordListResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumptionrecord.ResumptionRecordContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.resumptionrecord.ResumptionRecordModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ResumptionRecordPresenter implements ResumptionRecordContract.Presenter {

    private WeakReference<ResumptionRecordContract.View> mView;
    private ResumptionRecordModel mModel;

    /**
     * Total reported by the last successful refresh; it starts at 0, which makes canLoadmore
     * refuse to page until a refresh succeeds.
     */
    private Integer total = 0;

    private String psnName;
    private String recSrcBeginTime;
    private String recSrcEndTime;
    private String orgIdName;
    /**
     * Names taken from distinctionRespList in the same order, for the picker; null until
     * distinctionPickData's request succeeds.
     */
    private List<String> distinctionList;
    private List<ResumptionDistinctionResp> distinctionRespList;

    public ResumptionRecordPresenter(ResumptionRecordContract.View iView) {
        this.mView = new WeakReference<ResumptionRecordContract.View>(iView);
        mModel = new ResumptionRecordModel();
    }

    @Override
    public void distinctionPickData() {
        mModel.getDistinctionList(new IUICallback() {
            @Override
            public void onResponse(Object object) {
                // A fresh list replaces the previous one on every successful response, so repeated
                // calls do not duplicate names; a null response leaves it empty.
                distinctionList = new ArrayList<>();
                distinctionRespList = (List<ResumptionDistinctionResp>) object;

                if (null != distinctionRespList) {
                    for (ResumptionDistinctionResp resp : distinctionRespList) {
                        distinctionList.add(resp.getName());
                    }
                }

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void showDistinctionPick() {
        // Does nothing if the options have not been loaded yet or the view is gone.
        if (distinctionList != null && mView.get() != null) {
            mView.get().showDistinctionPick(distinctionList);
        }
    }

    @Override
    public void setSelectData(Integer pageNo, Integer pageSize) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("");
            psnName = mView.get().getPsnName();
            recSrcBeginTime = mView.get().getRecSrcBeginTime();
            recSrcEndTime = mView.get().getRecSrcEndTime();
            orgIdName = mView.get().getOrgIdName();
            // The filters are captured before the request, so later edits in the view only take
            // effect on the next setSelectData call.
            refreshDara(pageNo, pageSize);
        }
    }

    @Override
    public void refreshDara(int pageNo, int pageSize) {
        if (mView.get() != null){
            mModel.loadMoreData(pageNo, pageSize, psnName, recSrcBeginTime, recSrcEndTime, orgIdName, new IUICallback() {
                @Override
                public void onResponse(Object object) {
                    if (mView.get() != null) {
                        ResumptionRecordContract.View view = mView.get();
                        view.dataRefreshUI(
                                (ResumptionRecordListResp) object, pageNo);

                        // setEmptyView runs only for page 1, after dataRefreshUI has already
                        // received the fresh data.
                        if (pageNo == 1) {
                            mView.get().setEmptyView();
                        }
                        ResumptionRecordListResp listResp = (ResumptionRecordListResp) object;
                        // Stored for canLoadmore; only this refresh path updates it, not
                        // loadMoreData.
                        total = listResp.getTotal();
                        mView.get().dataLoadFinsh();
                        mView.get().dissmisssWatiDialog();
                    }
                }

                @Override
                public void onError() {
                    if (mView.get() != null){
                        mView.get().dataLoadFinsh();
                        mView.get().dissmisssWatiDialog();
                    }
                }
            });
        }

    }

    @Override
    public void loadMoreData(int pageNo, int pageSize) {
        // Paging uses the filters captured by the last setSelectData call.
        if (canLoadmore()) {
            mModel.loadMoreData(pageNo, pageSize, psnName, recSrcBeginTime, recSrcEndTime, orgIdName, new IUICallback() {
                @Override
                public void onResponse(Object object) {
                    if (mView.get() != null){
                        // Unlike refresh, a successful extra page neither updates total nor calls
                        // dataLoadFinsh.
                        mView.get().dataRefreshUI(
                                (ResumptionRecordListResp) object, pageNo);
                    }
                }

                @Override
                public void onError() {
                    if (mView.get() != null){
                        mView.get().dataLoadFinsh();
                    }
                }
            });
        } else {
            if (mView.get() != null){
                mView.get().loadOver();
            }
        }
    }

    /**
     * Compares the server total with the number of items the view holds. Example: total 25 with 20
     * shown returns true; total 20 with 20 shown, or no view, returns false; total 0 returns false
     * before the view is consulted.
     */
    private boolean canLoadmore() {
        if (total == 0) {
            return false;
        }
        if (mView.get() != null &&total > mView.get().getRecyclerViewSize()) {
            return true;
        } else {
            return false;
        }
    }
}
