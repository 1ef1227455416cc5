/*
 * Presenter for the paged attendance list of a configuration. Each request goes through the model,
 * and the callback closes the wait dialog in both outcomes. On success it refreshes the list and
 * tells the swipe-to-load control whether more pages remain. On failure it ends the load in a
 * failed state.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actattendance;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actattendance.ActAttendanceContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actattendance.ActAttendanceModel;

public class ActAttendancePresenter extends ActAttendanceContract.Presenter {

    private ActAttendanceModel mModel;

    public ActAttendancePresenter() {
        mModel = new ActAttendanceModel();
    }

    @Override
    public void getActAttendanceList(String configId, int pageNo, int pageSize) {

        mModel.getActAttendanceList(configId, pageNo, pageSize, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                ActattendanceResp resp = (ActattendanceResp)response;
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshUI(resp);
                    // The last page is detected by equality: pageNo 3 with totalPages 3 passes
                    // true and stops further loading, while pageNo 2 of 3 passes false.
                    getView().swiptoLoadOver(resp.getPageNo() == resp.getTotalPages());
                }
            }
            @Override
            public void onError() {
                // An error still has to close the dialog and end the swipe load, otherwise both
                // would stay active.
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().swiptoLoadFailOver();
                }
            }
        });
    }
}
