package com.solsarix.szfjzxy.ui.presenter.plenum.meetbrief;

import com.solsarix.szfjzxy.bean.response.plenum.meetbrief.PlenumMeetBriefDetailsResp;
import com.solsarix.szfjzxy.ui.contract.plenum.meetbrief.PlenumMeetBriefDetailsContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.meetbrief.PlenumMeetBriefDetailsModel;

/**
 * Loads the pages of one meeting brief; the wait dialog opened here is closed by both callbacks.
 */
public class PlenumMeetBriefDetailsPresenter extends PlenumMeetBriefDetailsContract.Presenter {

    private PlenumMeetBriefDetailsModel mModel;

    public PlenumMeetBriefDetailsPresenter() {
        mModel = new PlenumMeetBriefDetailsModel();
    }

    @Override
    public void getMeetBriefDetails(String informationId) {
        getView().showWaitDialog("");
        mModel.getMeetBriefDetails(informationId, new IUICallback() {
            @Override
            public void onResponse(Object result) {
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshUI((PlenumMeetBriefDetailsResp) result);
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
