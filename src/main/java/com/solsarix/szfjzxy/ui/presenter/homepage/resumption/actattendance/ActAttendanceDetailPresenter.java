/*
 * Presenter that fetches the attendance detail of one activity through its model and hands the
 * parsed response to the view. The model is built once in the constructor and reused for every
 * request. The type argument is captured and passed back with the response, so the view knows
 * which attendance list the data belongs to.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actattendance;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actattendance.ActAttendanceDetailContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actattendance.ActAttendanceDetailModel;

public class ActAttendanceDetailPresenter extends ActAttendanceDetailContract.Presenter {

    private ActAttendanceDetailModel mModel;

    public ActAttendanceDetailPresenter() {
        mModel = new ActAttendanceDetailModel();
    }

    @Override
    public void getActAttendanceDetail(final String actId, final String type) {

        mModel.getAttendanceStatisticsDetail(actId, type, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                ActattendanceDetailResp resp = (ActattendanceDetailResp)response;
                // The response arrives asynchronously and the view may already be detached, so the
                // UI update is skipped in that case.
                if (isViewAttached()) {
                    getView().dataRefreshUI(resp, type);
                }
            }
        });
    }
}
