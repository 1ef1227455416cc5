/*
 * Fetches hotel logistics for a meeting by id and type and pushes a PlenumLogisticsHotelResp into
 * the bound view. The wait dialog opens before the model call and closes on success or error. A
 * view must already be attached, because getView() is called before any check.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum;

import com.solsarix.szfjzxy.ui.contract.plenum.PlenumLogisticsHotelContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumLogisticsHotelModel;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumLogisticsHotelResp;

public class PlenumLogisticsHotelPresenter
        extends PlenumLogisticsHotelContract.Presenter {

    /**
     * Owned by this presenter and built in the constructor.
     */
    private PlenumLogisticsHotelModel mModel;

    public PlenumLogisticsHotelPresenter() {
        mModel = new PlenumLogisticsHotelModel();
    };

    @Override
    public void getMeetingLogistics(int id,int type) {
        getView().showWaitDialog("");
        mModel.getMeetingLogistics(id,type, new IUICallback() {

            @Override
            public void onResponse(Object result) {
                // The result is expected to be a PlenumLogisticsHotelResp and is cast before the
                // view is checked.
                PlenumLogisticsHotelResp mResp = (PlenumLogisticsHotelResp) result;

                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    // The dialog is dismissed first, then the data is shown, then loading is
                    // marked finished.
                    getView().dataRefreshUI(mResp);
                    getView().dataLoadFinsh();
                }
            }

            @Override
            public void onError() {
                // The error path skips dataRefreshUI but still ends loading.
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataLoadFinsh();
                }
            }

        });
    }
}
