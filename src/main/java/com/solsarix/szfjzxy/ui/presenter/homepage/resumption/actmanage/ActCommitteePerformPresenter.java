/*
 * Presenter that requests the committee-member performance detail of one activity from its model
 * and forwards the typed response to the view. The view is updated only while it is still
 * attached.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.ActCommitteePerformResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.ActCommitteePerformContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.ActCommitteePerformModel;

public class ActCommitteePerformPresenter extends ActCommitteePerformContract.Presenter {

    private ActCommitteePerformModel mModel;

    public ActCommitteePerformPresenter() {
        mModel = new ActCommitteePerformModel();
    }

    @Override
    public void getActCommitteePerformDetail(String actId) {

        mModel.getActCommitteePerformDetail(actId, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                ActCommitteePerformResp resp = (ActCommitteePerformResp)response;
                // Guards against a response that arrives after the view has gone.
                if (isViewAttached()) {
                    getView().dataRefreshUI(resp);
                }
            }
        });
    }
}
