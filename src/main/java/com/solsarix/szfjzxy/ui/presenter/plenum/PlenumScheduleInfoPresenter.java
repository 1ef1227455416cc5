/*
 * Loads schedule detail rows for an id and gives them to a view that is held only weakly. The wait
 * dialog opens, the model is queried, and on return the list is set and the dialog dismissed. If
 * the view has been collected at any step, that step does nothing.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum;

import com.solsarix.szfjzxy.ui.contract.plenum.PlenumScheduleInfoContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumScheduleInfoModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class PlenumScheduleInfoPresenter implements PlenumScheduleInfoContract.Presenter {

    /**
     * A weak reference, so a pending request does not keep the view alive. Every use calls get()
     * again because the view may be collected at any time.
     */
    private WeakReference<PlenumScheduleInfoContract.View> mView;
    private PlenumScheduleInfoModel mModel;

    public PlenumScheduleInfoPresenter(PlenumScheduleInfoContract.View mView) {
        this.mView = new WeakReference<>(mView);
        mModel = new PlenumScheduleInfoModel();
    }

    @Override
    public void getInfo(String id) {
        // If the view is already gone, no dialog is shown and no request is sent.
        if (mView.get()!=null){
            mView.get().showWaitDialog("加载中");
            mModel.getInfo(id, new IUICallback() {
                @Override
                public void onResponse(Object result) {
                    if (mView.get()!=null) {
                        // The result is passed on as an unchecked raw List. The data is set before
                        // the dialog closes.
                        mView.get().setInfo((List) result);
                        mView.get().dissmisssWatiDialog();
                    }
                }

                @Override
                public void onError() {
                    if (mView.get()!=null) {
                        mView.get().dissmisssWatiDialog();
                    }
                }
            });
        }
    }
}
