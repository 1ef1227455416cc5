/*
 * Requests the details of the meeting group, without arguments, and passes the
 * PlenumGroupDetailsResp to the attached view. The wait dialog opens before the model call and
 * closes in either callback. Unlike the logistics presenters, this one never calls dataLoadFinsh.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum.group;

import com.solsarix.szfjzxy.bean.response.plenum.group.PlenumGroupDetailsResp;
import com.solsarix.szfjzxy.ui.contract.plenum.group.PlenumGroupDetailsConstract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.group.PlenumGroupDetailsModel;

public class PlenumGroupDetailsPresenter
        extends PlenumGroupDetailsConstract.Presenter {

    /**
     * Created once in the constructor and reused for each request.
     */
    private PlenumGroupDetailsModel mModel;

    public PlenumGroupDetailsPresenter() {
        mModel = new PlenumGroupDetailsModel();
    };

    @Override
    public void getMeetGroupDetails() {
        // getView() is called here without an attachment check, so a view must be bound before
        // this method runs.
        getView().showWaitDialog("");
        mModel.getMeetGroupDetails(new IUICallback() {

            @Override
            public void onResponse(Object result) {
                // The cast to PlenumGroupDetailsResp runs even if the view has detached.
                PlenumGroupDetailsResp mResp = (PlenumGroupDetailsResp) result;

                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshUI(mResp);
                }
            }

            @Override
            public void onError() {
                // On error the dialog is closed and no data is delivered.
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                }
            }

        });
    }
}
