/*
 * Sends three independent requests keyed by an id: top info, bottom status, and a click action.
 * Each follows the same path: if the view is still referenced, show a "加载中" wait dialog, call the
 * model, and on reply pass the result to the view before closing the dialog. If the view is
 * already gone when a method is called, no request is sent at all.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home;

import com.solsarix.szfjzxy.bean.home.CommonInfoOnResp;
import com.solsarix.szfjzxy.bean.home.CommonInfoStatusResp;
import com.solsarix.szfjzxy.ui.contract.homepage.home.CommonInfoContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.CommonInfoModel;

import java.lang.ref.WeakReference;

public class CommonInfoPresenter implements CommonInfoContract.Presenter {

    private CommonInfoModel mModel;
    /**
     * Held weakly so the presenter does not keep the view alive. Every callback reads it again
     * because the view can be collected between the request and its reply.
     */
    private WeakReference<CommonInfoContract.View> mView;

    public CommonInfoPresenter(CommonInfoContract.View view) {
        this.mView = new WeakReference(view);
        this.mModel = new CommonInfoModel();
    }

    @Override
    public void topInfoData(String id) {
        if (this.mView.get() != null) {
            this.mView.get().showWaitDialog("加载中");
            this.mModel.getTopInfo(id, new IUICallback<CommonInfoOnResp>() {
                @Override
                public void onResponse(CommonInfoOnResp commonInfoOnResp) {
                    // The view is checked again here because the one checked before the request
                    // may no longer exist.
                    if (mView.get() != null) {
                        mView.get().setTopInfo(commonInfoOnResp);
                        mView.get().dissmisssWatiDialog();
                    }
                }
                @Override
                public void onError() {
                    // An error only closes the dialog, so the view is not told that the top info
                    // failed.
                    if (mView.get() != null) {
                        mView.get().dissmisssWatiDialog();
                    }
                }
            });
        }
    }

    @Override
    public void bottomInfoStatusData(String id) {
        if (this.mView.get() != null) {
            this.mView.get().showWaitDialog("加载中");
            this.mModel.getBottomStatus(id, new IUICallback<CommonInfoStatusResp>() {
                @Override
                public void onResponse(CommonInfoStatusResp commonInfoStatusResp) {
                    if (mView.get() != null) {
                        mView.get().setBottomStatus(commonInfoStatusResp);
                        mView.get().dissmisssWatiDialog();
                    }
                }
                @Override
                public void onError() {
                    if (mView.get() != null) {
                        mView.get().dissmisssWatiDialog();
                    }
                }
            });
        }
    }

    /**
     * The type argument is captured by the callback and handed back to the view on success.
     */
    @Override
    public void ClickStatus(String id, String type) {
        if (this.mView.get() != null) {
            this.mView.get().showWaitDialog("加载中");
            this.mModel.toClickStatus(id, type, new IUICallback() {
                @Override
                public void onResponse(Object o) {
                    // The reply body is ignored; success alone triggers ClickStatusStatus with the
                    // same type that was sent.
                    if (mView.get() != null) {
                        mView.get().ClickStatusStatus(type);
                        mView.get().dissmisssWatiDialog();
                    }
                }
                @Override
                public void onError() {
                    if (mView.get() != null) {
                        mView.get().dissmisssWatiDialog();
                    }
                }
            });
        }
    }
}
