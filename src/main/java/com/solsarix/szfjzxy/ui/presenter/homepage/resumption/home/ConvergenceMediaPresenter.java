/*
 * Fetches the banner list and passes it to the view, but only if the view is still referenced when
 * the reply arrives. No wait dialog is used, and only onResponse is overridden on the callback.
 * The view is held weakly.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home;

import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ConvergenceMediaContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.ConvergenceMediaModel;

import java.lang.ref.WeakReference;

public class ConvergenceMediaPresenter implements ConvergenceMediaContract.Presenter {

    private WeakReference<ConvergenceMediaContract.View> mView;
    private ConvergenceMediaModel mModel;

    public ConvergenceMediaPresenter(ConvergenceMediaContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new ConvergenceMediaModel();
    }

    @Override
    public void setBannerList() {
        // The request is sent even if the view is already gone; the check happens only on reply.
        this.mModel.getBannerList(new IUICallback<BannerListResp>() {
            @Override
            public void onResponse(BannerListResp bannerListResp) {
                if (mView.get() != null) {
                    mView.get().setBannerList(bannerListResp);
                }
            }
        });
    }
}
