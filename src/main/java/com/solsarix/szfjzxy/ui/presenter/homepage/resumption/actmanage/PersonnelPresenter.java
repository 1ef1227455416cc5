/*
 * Presenter that loads the personnel list of a configuration. It shows a wait dialog first and
 * closes it in both callbacks. On success it refreshes the view with the typed response; on error
 * it switches the view to its error state.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PersonnelResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.PersonnelContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.PersonnelModel;

public class PersonnelPresenter extends PersonnelContract.Presenter {
    private PersonnelModel mModel ;

    public PersonnelPresenter(){
        mModel = new PersonnelModel();
    }

    @Override
    public void getPersonnelAddrbiijList(String configId) {
        // getView() is used without an attachment check, so this method must be called while the
        // view is attached.
        getView().showWaitDialog("");
        mModel.getPersonnelAddrbiijList(configId, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                PersonnelResp resp = (PersonnelResp) response;
                if(isViewAttached()) {
                getView().dissmisssWatiDialog();
                getView().dataRefreshUI(resp);
                }
            }

            // Failure calls a dedicated error-UI method instead of passing an empty response.
            @Override
            public void onError() {
                if(isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshResponsecodeErrorUI();
                }
            }
        });
    }
}
