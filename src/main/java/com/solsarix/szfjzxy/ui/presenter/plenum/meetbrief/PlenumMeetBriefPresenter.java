package com.solsarix.szfjzxy.ui.presenter.plenum.meetbrief;

import com.solsarix.szfjzxy.bean.response.plenum.meetbrief.PlenumMeetBriefResp;
import com.solsarix.szfjzxy.ui.contract.plenum.meetbrief.PlenumMeetBriefContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.meetbrief.PlenumMeetBriefModel;

/**
 * Loads the meeting briefs; the wait dialog opened here is closed by both callbacks.
 */
public class PlenumMeetBriefPresenter extends PlenumMeetBriefContract.Presenter {

    private PlenumMeetBriefModel mModel;

    public PlenumMeetBriefPresenter() {
        mModel = new PlenumMeetBriefModel();
    }

    @Override
    public void getMeetBriefList() {
        getView().showWaitDialog("");
        mModel.getMeetBriefList(new IUICallback() {
            @Override
            public void onResponse(Object result) {
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshUI((PlenumMeetBriefResp) result);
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
