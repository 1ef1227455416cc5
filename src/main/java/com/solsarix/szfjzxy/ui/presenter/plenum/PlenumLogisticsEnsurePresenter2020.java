/*
 * Loads the logistics record for one meeting, chosen by id and type, through
 * PlenumLogisticsEnsureModel and hands it to the attached view. A wait dialog is shown before the
 * request and closed in both callbacks. getView() is used before the request without an attachment
 * check, so a view must be bound first.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureResp2020;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumLogisticsEnsureContract2020;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumLogisticsEnsureModel;

public class PlenumLogisticsEnsurePresenter2020
        extends PlenumLogisticsEnsureContract2020.Presenter {

    /**
     * Created once per presenter and reused for every request.
     */
    private PlenumLogisticsEnsureModel mModel;

    public PlenumLogisticsEnsurePresenter2020() {
        mModel = new PlenumLogisticsEnsureModel();
    };

    @Override
    public void getMeetingLogistics(int id,int type) {
        getView().showWaitDialog("");
        mModel.getMeetingLogistics(id,type, new IUICallback() {

            @Override
            public void onResponse(Object result) {
                // The model must deliver a PlenumLogisticsEnsureResp2020 here, and the cast runs
                // before the attachment check.
                PlenumLogisticsEnsureResp2020 mResp = (PlenumLogisticsEnsureResp2020) result;

                // The callback can arrive after the view has detached, so every UI call waits for
                // this check.
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshUI(mResp);
                    getView().dataLoadFinsh();
                }
            }

            @Override
            public void onError() {
                // On failure dataLoadFinsh is still called, so the view leaves its loading state
                // without receiving new data.
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataLoadFinsh();
                }
            }

        });
    }
}
