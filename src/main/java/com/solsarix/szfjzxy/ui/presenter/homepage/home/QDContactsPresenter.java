/*
 * Loads the contacts list and looks up an ID for one contact's mobile number, using the base
 * presenter's getView and isViewAttached instead of holding the view itself. Each request shows a
 * wait dialog first, and the callbacks touch the view only while it is still attached.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.home;

import com.solsarix.szfjzxy.bean.response.homepage.home.QDContactsResp;
import com.solsarix.szfjzxy.ui.contract.homepage.home.QDContactsContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.QDContactsModel;
import com.qd.teamwork.activity.QDUserDetailActivity;

import java.util.List;

public class QDContactsPresenter extends QDContactsContract.Presenter {

    private QDContactsModel mModel = new QDContactsModel();

    @Override
    public void getAddrbiijList() {
        // getView is called here without an attach check, so this method must only be called while
        // the view is attached.
        getView().showWaitDialog("");
        mModel.getAddrbiijList(new IUICallback() {
            @Override
            public void onResponse(Object o) {
                List<QDContactsResp> qdContactsList = (List<QDContactsResp>) o;
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshUI(qdContactsList);
                    // The list is also handed to QDUserDetailActivity.fillMap, but only inside the
                    // attach check, so a detached view leaves that map unfilled too.
                    QDUserDetailActivity.fillMap(qdContactsList);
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

    @Override
    public void getQdId(QDContactsResp mobile) {
        getView().showWaitDialog("");
        // Only the mobile number is sent; the whole contact object is handed back with the result
        // so the view can pair the ID with that contact.
        mModel.getQdId(mobile.getMobile(), new IUICallback() {
            @Override
            public void onResponse(Object o) {
                // The model delivers the ID as a plain String.
                String qdIdStr = (String) o;
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshQdId(qdIdStr,mobile);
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
