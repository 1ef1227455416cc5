/*
 * Loads one page of meeting logistics and hands the whole response to the view. Unlike the other
 * presenters here, it keeps no view reference of its own. It relies on the parent contract's
 * getView and isViewAttached, and checks attachment in both callbacks before touching the view.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureResp;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumLogisticsEnsureContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumLogisticsEnsureModel;

public class PlenumLogisticsEnsurePresenter extends PlenumLogisticsEnsureContract.Presenter{
    private PlenumLogisticsEnsureModel mModel;

    public PlenumLogisticsEnsurePresenter() {
        mModel = new PlenumLogisticsEnsureModel();
    }

    @Override
    public void getMeetingLogistics(int pageNo, int total) {
        // Shown with an empty message; both callbacks dismiss it.
        getView().showWaitDialog("");
        // Both paging arguments are forwarded to the model as given.
        mModel.getMeetingLogistics(pageNo, total, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                PlenumLogisticsEnsureResp resp = (PlenumLogisticsEnsureResp) data;
                if (isViewAttached()) {
                    // The dialog is closed before the data is set on the view.
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshUI(resp);
                }
            }

            @Override
            public void onError() {
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                }
            }
        });
    }
}
