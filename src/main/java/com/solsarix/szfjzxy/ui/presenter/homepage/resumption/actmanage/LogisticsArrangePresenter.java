/*
 * Presenter that loads the logistics arrangement of an activity through its model and passes the
 * typed response to the view. The view is refreshed only while it is still attached.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.LogisticsArrangeResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.LogisticsArrangeContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.LogisticsArrangeModel;

public class LogisticsArrangePresenter extends LogisticsArrangeContract.Presenter {

    private LogisticsArrangeModel mModel;

    public LogisticsArrangePresenter() {
        mModel = new LogisticsArrangeModel();
    }

    @Override
    public void getLogisticsUsedAppOffice(final String actId) {
        mModel.getLogisticsUsedAppOffice(actId, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                LogisticsArrangeResp resp = (LogisticsArrangeResp)response;
                // The callback can run after the screen has detached, so the update is skipped
                // then.
                if (isViewAttached()) {
                    getView().dataRefreshUI(resp);
                }
            }
        });
    }
}
