/*
 * Loads the two parts of the personal-info screen: a top section keyed by a configuration name,
 * and a content section keyed by a configuration name and value. Each method shows a wait dialog,
 * asks the model, passes the typed response to the view and dismisses the dialog. Errors only
 * dismiss the dialog. The two requests do not depend on each other and may be issued in either
 * order.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionMyInfoContentResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionMyInfoTopResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionMyInfoContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.resumption.ResumptionMyInfoModel;

import java.lang.ref.WeakReference;

public class ResumptionMyInfoPresenter implements ResumptionMyInfoContract.Presenter {
    private WeakReference<ResumptionMyInfoContract.View> mView;
    private ResumptionMyInfoModel mModel;

    public ResumptionMyInfoPresenter(ResumptionMyInfoContract.View mView) {
        // The view is held weakly, so each callback re-checks it; a collected view makes results
        // be dropped silently.
        this.mView = new WeakReference<>(mView);
        mModel = new ResumptionMyInfoModel();
    }

    /**
     * Fetches the top section for the given configuration name; the response must be a
     * ResumptionMyInfoTopResp or the cast in the callback throws.
     */
    @Override
    public void TopData(String param_configname) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }

        mModel.getTop(param_configname, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                if (mView.get() != null) {
                    mView.get().TopInfoData((ResumptionMyInfoTopResp) response);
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

    /**
     * Fetches the content section; it uses the same name/value keying and response type as the
     * advice screen's content request.
     */
    @Override
    public void ContentData(String param_configname, String param_configvalue) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }

        mModel.getContent(param_configname, param_configvalue, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                if (mView.get() != null) {
                    mView.get().ContentInfoData((ResumptionMyInfoContentResp) response);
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
