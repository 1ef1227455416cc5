/*
 * Fetches the tab list for a group id and passes it to the view as an untyped List. A "加载中" wait
 * dialog is shown while the request runs, and it is closed on both reply and error. The request is
 * skipped when the view is gone, and every callback checks the view again before using it.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home;

import com.solsarix.szfjzxy.ui.contract.homepage.home.ConvergenceMediaInfoContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.ConvergenceMediaInfoModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class ConvergenceMediaInfoPresenter implements ConvergenceMediaInfoContract.Presenter {

    private WeakReference<ConvergenceMediaInfoContract.View> mView;
    private ConvergenceMediaInfoModel mModel;

    public ConvergenceMediaInfoPresenter(ConvergenceMediaInfoContract.View view) {
        mView = new WeakReference(view);
        mModel = new ConvergenceMediaInfoModel();
    }

    @Override
    public void setTabList(String groupid) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
            mModel.getTabList(groupid, new IUICallback() {
                @Override
                public void onResponse(Object o) {
                    if (mView.get() != null) {
                        // The reply is cast to an untyped List without checking its elements.
                        mView.get().setTabList((List) o);
                        mView.get().dissmisssWatiDialog();
                    }
                }

                @Override
                public void onError() {
                    // On error no tab list is set, so the view keeps its previous tabs.
                    if (mView.get() != null) {
                        mView.get().dissmisssWatiDialog();
                    }
                }
            });
        }
    }


}
