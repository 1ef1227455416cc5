/*
 * Fetches one content item, keyed by a configuration name and value, for the advice screen and
 * hands it to the view. The view is held through a weak reference, so every step checks it before
 * use. A wait dialog is shown before the request and closed on both success and error.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionMyInfoContentResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionAdviceContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.resumption.ResumptionAdviceModel;

import java.lang.ref.WeakReference;

public class ResumptionAdvicePresenter implements ResumptionAdviceContract.Presenter {
    private WeakReference<ResumptionAdviceContract.View> mView;
    private ResumptionAdviceModel mModel;

    /**
     * A weak reference lets the screen be garbage-collected while a request is pending; later
     * callbacks then find null and do nothing.
     */
    public ResumptionAdvicePresenter(ResumptionAdviceContract.View mView) {
        this.mView = new WeakReference<>(mView);
        mModel = new ResumptionAdviceModel();
    }
    @Override
    public void ContentData(String param_configname, String param_configvalue) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }

        mModel.getContent(param_configname, param_configvalue, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                if (mView.get() != null) {
                    // The response is cast to ResumptionMyInfoContentResp, so the model must
                    // deliver that type or the cast throws.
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
