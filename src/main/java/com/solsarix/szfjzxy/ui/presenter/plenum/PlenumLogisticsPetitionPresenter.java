/*
 * Requests petition logistics for a meeting by id and type and passes the
 * PlenumLogisticsPetitionResp it gets to the view. A wait dialog brackets the request. Both
 * callbacks check isViewAttached first, because the response can arrive after the view is gone.
 * The first getView() call has no such check.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsPetitionResp;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumLogisticsPetitionContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumLogisticsPetitionModel;

public class PlenumLogisticsPetitionPresenter
        extends PlenumLogisticsPetitionContract.Presenter {

    /**
     * A single model instance serves every call to getMeetingLogistics.
     */
    private PlenumLogisticsPetitionModel mModel;

    public PlenumLogisticsPetitionPresenter() {
        mModel = new PlenumLogisticsPetitionModel();
    };

    @Override
    public void getMeetingLogistics(int id,int type) {
        getView().showWaitDialog("");
        mModel.getMeetingLogistics(id,type, new IUICallback() {

            @Override
            public void onResponse(Object result) {
                // The cast happens outside the attachment check, so a result of another type
                // throws even when no view is attached.
                PlenumLogisticsPetitionResp mResp = (PlenumLogisticsPetitionResp) result;

                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshUI(mResp);
                    getView().dataLoadFinsh();
                }
            }

            @Override
            public void onError() {
                // A failed request still calls dataLoadFinsh, which ends the view's loading state
                // with its old content.
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataLoadFinsh();
                }
            }

        });
    }
}
