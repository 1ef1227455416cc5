/*
 * Loads the committee address list through the model and hands it to the view, with a wait dialog
 * shown while the request runs. start() only triggers that same load. The view is reached through
 * the inherited getView() and isViewAttached().
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.addressbook;

import com.solsarix.szfjzxy.ui.contract.homepage.resumption.addressbook.CommitteeAddrBookContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.addressbook.CommitteeAddrBookModel;

import java.util.List;

/**
 * 委员通讯录
 */
public class CommitteeAddrBookPresenter extends CommitteeAddrBookContract.Presenter {
    private CommitteeAddrBookModel mModel;

    public CommitteeAddrBookPresenter() {
        this.mModel = new CommitteeAddrBookModel();
    }

    @Override
    public void start() {
        this.getAddrbiijList();
    }

    @Override
    public void getAddrbiijList() {
        getView().showWaitDialog("");
        this.mModel.getAddrbiijList(new IUICallback() {
            @Override
            public void onResponse(Object o) {
                // The reply is cast to an untyped List before the view check, so the elements
                // reach dataRefreshUI unchecked.
                List addrListResps = (List) o;
                if (CommitteeAddrBookPresenter.this.isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshUI(addrListResps);
                }
            }

            @Override
            public void onError() {
                // On failure only the dialog is closed, so the view keeps whatever list it already
                // showed.
                if (CommitteeAddrBookPresenter.this.isViewAttached()) {
                    getView().dissmisssWatiDialog();
                }
            }
        });
    }
}
