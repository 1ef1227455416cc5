/*
 * Fetches the list of schedule dates under a parentId and passes its rows to a weakly held view. A
 * wait dialog covers the request. Each callback checks that the view still exists before touching
 * it, and no request starts if the view is already gone when getDateList is called.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumScheduleContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumScheduleModel;

import java.lang.ref.WeakReference;

public class PlenumSchedulePresenter implements PlenumScheduleContract.Presenter {

    /**
     * Weakly held, so this presenter never keeps the view alive. Its referent can become null
     * between any two calls.
     */
    private WeakReference<PlenumScheduleContract.View> mView;
    private PlenumScheduleModel mModel;

    public PlenumSchedulePresenter(PlenumScheduleContract.View mView) {
        this.mView = new WeakReference<>(mView);
        mModel = new PlenumScheduleModel();
    }

    @Override
    public void getDateList(String parentId) {
        // With no live view the method returns at once, and the model is never called.
        if (mView.get()!=null){
            mView.get().showWaitDialog("加载中");
            mModel.getDateList(parentId, new IUICallback() {
                @Override
                public void onResponse(Object result) {
                    if (mView.get()!=null) {
                        // Only the rows list of the PlenumDateListBean reaches the view, not the
                        // whole response.
                        mView.get().setDateList(((PlenumDateListBean) result).getRows());
                        mView.get().dissmisssWatiDialog();
                    }
                }

                @Override
                public void onError() {
                    // On error the view keeps its previous dates, and only the dialog is closed.
                    if (mView.get()!=null) {
                        mView.get().dissmisssWatiDialog();
                    }
                }
            });
        }
    }
}
