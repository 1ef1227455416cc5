/*
 * Presenter that fetches the guest-departure list of an activity through its model and delivers it
 * to the view while it is attached.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.LogisticsReceiveGuestResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.LogisticsSendGuestContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.LogisticsSendGuestModel;

public class LogisticsSendGuestPresenter extends LogisticsSendGuestContract.Presenter {
    private LogisticsSendGuestModel mModel;
    public LogisticsSendGuestPresenter() {
        mModel = new LogisticsSendGuestModel();
    }
    @Override
    public void getToListUsedAppOffice(final String actId) {
        mModel.getToListUsedAppOffice(actId, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                // The departure list is parsed into the same response type as the arrival list.
                LogisticsReceiveGuestResp resp = (LogisticsReceiveGuestResp) response;
                if(isViewAttached()) {
                    getView().dataRefreshUI(resp);
                }
            }
        });
    }
}
