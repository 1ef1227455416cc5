/*
 * Fetches the list of group discussion entries and gives the PlenumGroupDiscussionResp to the
 * attached view, showing a wait dialog while the model call is pending. Both callbacks touch the
 * view only if it is still attached. A view must be bound before getMeetGroupInfoList, because the
 * first getView() call is unchecked.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum.group;

import com.solsarix.szfjzxy.bean.response.plenum.group.PlenumGroupDiscussionResp;
import com.solsarix.szfjzxy.ui.contract.plenum.group.PlenumGroupDiscussionContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.group.PlenumGroupDiscussionModel;

public class PlenumGroupDiscussionPresenter
        extends PlenumGroupDiscussionContract.Presenter {

    /**
     * One model instance per presenter, assigned in the constructor.
     */
    private PlenumGroupDiscussionModel mModel;

    public PlenumGroupDiscussionPresenter() {
        mModel = new PlenumGroupDiscussionModel();
    };

    @Override
    public void getMeetGroupInfoList() {
        getView().showWaitDialog("");
        mModel.getMeetGroupInfoList(new IUICallback() {

            @Override
            public void onResponse(Object result) {
                // The model must deliver a PlenumGroupDiscussionResp here, and the cast runs
                // before the attachment check.
                PlenumGroupDiscussionResp mResp = (PlenumGroupDiscussionResp) result;

                // The response can arrive after the view has detached, so the dialog is dismissed
                // and the data refreshed only inside this check.
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshUI(mResp);
                }
            }

            @Override
            public void onError() {
                // A failure only dismisses the dialog, and the list on screen is left unchanged.
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                }
            }

        });
    }
}
