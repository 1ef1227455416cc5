/*
 * Loads the details of one event by id and passes the PlenumeEventInfoBean to a weakly held view.
 * A wait dialog is shown only if the view is alive when getInfo is called. Each callback checks
 * the view again, since it may be collected while the request is pending.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumeEventInfoBean;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumeEventInfoContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumeEventInfoModel;

import java.lang.ref.WeakReference;

public class PlenumeEventInfoPresenter implements PlenumeEventInfoContract.Presenter {

    /**
     * A weak reference, so the pending callback does not keep the view from being collected.
     */
    private WeakReference<PlenumeEventInfoContract.View> mView;
    private PlenumeEventInfoModel mModel;

    public PlenumeEventInfoPresenter(PlenumeEventInfoContract.View mView) {
        this.mView = new WeakReference<>(mView);
        mModel = new PlenumeEventInfoModel();
    }

    @Override
    public void getInfo(String id) {
        // Nothing happens, not even a request, when the view no longer exists.
        if (mView.get()!=null){
            mView.get().showWaitDialog("加载中");
            mModel.getInfo(id, new IUICallback() {
                @Override
                public void onResponse(Object result) {
                    if (mView.get()!=null) {
                        // Unlike the schedule presenters, this one closes the dialog before it
                        // sets the data.
                        mView.get().dissmisssWatiDialog();
                        mView.get().setInfo((PlenumeEventInfoBean) result);
                    }
                }

                @Override
                public void onError() {
                    // Failure only closes the dialog, and the view keeps its old content.
                    if (mView.get()!=null) {
                        mView.get().dissmisssWatiDialog();
                    }
                }
            });
        }
    }
}
