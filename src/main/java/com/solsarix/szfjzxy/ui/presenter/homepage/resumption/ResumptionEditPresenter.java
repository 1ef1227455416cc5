/*
 * Submits edited content for the record identified by expmanId and closes the screen once the
 * model reports success. A wait dialog covers the request. On error only the dialog is dismissed,
 * so the screen stays open with the user's input.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption;

import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionEditContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.resumption.ResumptionEditModel;

import java.lang.ref.WeakReference;

public class ResumptionEditPresenter implements ResumptionEditContract.Presenter {
    private WeakReference<ResumptionEditContract.View> mView;
    private ResumptionEditModel mModel;

    public ResumptionEditPresenter(ResumptionEditContract.View mView) {
        this.mView = new WeakReference<>(mView);
        mModel = new ResumptionEditModel();
    }
    @Override
    public void toChange(String expmanId, String content) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }

        mModel.toCommit(expmanId, content, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                if (mView.get() != null) {
                    // The dialog is dismissed before the screen is closed, so it is not left
                    // showing over a finishing activity.
                    mView.get().dissmisssWatiDialog();
                    mView.get().closeActivity();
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
