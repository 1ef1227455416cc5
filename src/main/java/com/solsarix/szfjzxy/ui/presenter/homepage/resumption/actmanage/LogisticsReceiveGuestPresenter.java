/*
 * Presenter that fetches the guest-arrival list of an activity through its model and hands the
 * typed response to the view, but only while the view is attached.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.LogisticsReceiveGuestResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.LogisticsReceiveGuestContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.LogisticsReceiveGuestModel;

public class LogisticsReceiveGuestPresenter extends LogisticsReceiveGuestContract.Presenter {

    private LogisticsReceiveGuestModel mModel;

    public LogisticsReceiveGuestPresenter() {
        mModel = new LogisticsReceiveGuestModel();
    }

    @Override
    public void getComeListUsedAppOffice(final String actId) {
        mModel.getComeListUsedAppOffice(actId, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                LogisticsReceiveGuestResp resp = (LogisticsReceiveGuestResp)response;
                // The attachment check prevents a UI call on a view that detached while the
                // request was in flight.
                if (isViewAttached()) {
                    getView().dataRefreshUI(resp);
                }
            }
        });
    }
}
