/*
 * Loads one learning item's details by id and passes them to the view. A wait dialog is shown for
 * the duration of the request and dismissed on both success and error. The view is held weakly,
 * and each callback skips all view calls if it has been released.
 */
package com.solsarix.szfjzxy.ui.presenter.learning;

import com.solsarix.szfjzxy.bean.learning.LearningDetailResp;
import com.solsarix.szfjzxy.ui.contract.learning.LearningDetailContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.learning.LearningDetailModel;

import java.lang.ref.WeakReference;

public class LearningDetailPresenter implements LearningDetailContract.Presenter {

    private WeakReference<LearningDetailContract.View> mView;
    private LearningDetailModel mModel;

    private Integer total = 0;

    public LearningDetailPresenter(LearningDetailContract.View iView) {
        this.mView = new WeakReference<LearningDetailContract.View>(iView);
        mModel = new LearningDetailModel();
    }

    @Override
    public void getInfo(String id) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        // The request is sent whether or not the view is still present; only the view calls are
        // guarded.
        mModel.getInfo(id, new IUICallback() {
            @Override
            public void onResponse(Object object) {
                if (mView.get() != null) {
                    // The untyped result is cast here, so a response of another type would throw
                    // ClassCastException.
                    LearningDetailResp learningDetailResp = (LearningDetailResp) object;
                    mView.get().setInfo(learningDetailResp);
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
