/*
 * Presenter that loads the logistics support data for an activity. It keeps its view behind a
 * WeakReference and forwards the model's response to the view's setData if the view still exists.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.LogisticsEnsureCppResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.LogisticsEnsureCppContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.LogisticsEnsureCppModel;

import java.lang.ref.WeakReference;

public class LogisticsEnsureCppPresenter {

    /**
     * Weak reference, so a screen that has closed can be collected while its request is still
     * pending.
     */
    private WeakReference<LogisticsEnsureCppContract.View> mView;
    private LogisticsEnsureCppModel mModel;

    public LogisticsEnsureCppPresenter(LogisticsEnsureCppContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new LogisticsEnsureCppModel();
    }

    public void getData(String actId) {
        mModel.getData(actId, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                // get() can return null once the view has been collected, which is why it is
                // checked first.
                if (mView.get() != null) {
                    mView.get().setData((LogisticsEnsureCppResp) response);
                }
            }
        });
    }
}
