/*
 * Presenter that loads the agenda list of an activity. It shows a wait dialog, asks the model for
 * the list, and closes the dialog when either callback fires. On success it passes the raw list to
 * the view.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.ActAgendaContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.ActAgendaModel;

import java.util.List;

public class ActAgendaPresenter extends ActAgendaContract.Presenter {
    private ActAgendaModel mModel;
    public ActAgendaPresenter() {
        mModel = new ActAgendaModel();
    }
    @Override
    public void getActAgendaList(String actId) {
        // getView() is used here without an attachment check, so this method must be called while
        // the view is attached.
        getView().showWaitDialog("");
        mModel.getActAgendaList(actId, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                // The list is untyped; its element type is whatever the model delivers.
                List resps = (List) response;
                if(isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshUI(resps);
                }
            }

            @Override
            public void onError() {
                if(isViewAttached()) {
                    getView().dissmisssWatiDialog();
                }
            }
        });
    }

}
