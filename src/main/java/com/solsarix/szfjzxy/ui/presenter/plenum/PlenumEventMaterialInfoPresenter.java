/*
 * Loads one material record by id and shows it. The request is only sent while the view exists.
 * The response callback reads the view once and returns if it is gone; otherwise it sets the data
 * and closes the wait dialog. An error only closes the dialog.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumEventMaterialInfoBean;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumEventMaterialInfoContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumEventMaterialInfoModel;

import java.lang.ref.WeakReference;

public class PlenumEventMaterialInfoPresenter implements PlenumEventMaterialInfoContract.Presenter {
    private WeakReference<PlenumEventMaterialInfoContract.View> mView;
    private PlenumEventMaterialInfoModel mModel;
    public PlenumEventMaterialInfoPresenter(PlenumEventMaterialInfoContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new PlenumEventMaterialInfoModel();
    }

    @Override
    public void getData(String id) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
            mModel.getData(id,new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    // One read gives a strong reference, so both calls below act on the same view
                    // object instead of each re-reading a reference that may clear.
                    PlenumEventMaterialInfoContract.View view = mView.get();
                    if (view == null) {
                        return;
                    }
                    view.setData((PlenumEventMaterialInfoBean) data);
                    view.dissmisssWatiDialog();
                }

                @Override
                public void onError() {
                    PlenumEventMaterialInfoContract.View view = mView.get();
                    if (view != null) {
                        view.dissmisssWatiDialog();
                    }
                }
            });
        }
    }
}
