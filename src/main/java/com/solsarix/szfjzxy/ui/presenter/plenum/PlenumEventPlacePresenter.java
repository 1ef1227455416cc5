/*
 * Loads the event list and the place information for an event screen. getEventList needs no input;
 * getEventPlaceInfo sends the name filter typed in the view. Both show a wait dialog and take a
 * single strong reference to the view in the callback. They push data only if the view still
 * exists, and close the dialog on success or error.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum;

import android.text.TextUtils;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumEventPlaceContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumEventPlaceModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class PlenumEventPlacePresenter implements PlenumEventPlaceContract.Presenter {
    private WeakReference<PlenumEventPlaceContract.View> mView;
    private PlenumEventPlaceModel mModel;

    public PlenumEventPlacePresenter(PlenumEventPlaceContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new PlenumEventPlaceModel();
    }

    @Override
    public void getEventList() {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
            mModel.getEventList(new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    PlenumEventPlaceContract.View view = mView.get();
                    if (view == null) {
                        return;
                    }
                    // Only the rows of the date-list response reach the view.
                    view.setEventList(((PlenumDateListBean) data).getRows());
                    view.dissmisssWatiDialog();
                }

                @Override
                public void onError() {
                    PlenumEventPlaceContract.View view = mView.get();
                    if (view != null) {
                        view.dissmisssWatiDialog();
                    }
                }
            });
        }
    }

    @Override
    public void getEventPlaceInfo() {
        if (mView.get() != null) {
            // Office staff must enter a name: with an empty filter a toast is shown and neither
            // the dialog nor the request starts. Other users may send an empty filter.
            if (IdentityHelp.isOfficeStaff() && TextUtils.isEmpty(mView.get().getPerformFilter())) {
                ToastUtils.toastShortCenterMsg("请输入姓名");
                return;
            }
            mView.get().showWaitDialog("加载中");
            // The filter is read again after the check and sent as the query.
            mModel.getEventPlaceInfo(mView.get().getPerformFilter(), new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    PlenumEventPlaceContract.View view = mView.get();
                    if (view == null) {
                        return;
                    }
                    view.setEventPlaceInfo((List) data);
                    view.dissmisssWatiDialog();
                }

                @Override
                public void onError() {
                    PlenumEventPlaceContract.View view = mView.get();
                    if (view != null) {
                        view.dissmisssWatiDialog();
                    }
                }
            });
        }
    }
}
