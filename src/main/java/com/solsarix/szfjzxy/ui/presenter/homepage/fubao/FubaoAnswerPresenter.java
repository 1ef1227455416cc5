/*
 * Fetches answers for the question text the view currently holds and hands the response back to
 * that view. The view is held only through a weak reference, so each step checks that it still
 * exists, and a result whose view has gone away is dropped.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.fubao;

import com.solsarix.szfjzxy.bean.response.fubao.FubaoAnswerResp;
import com.solsarix.szfjzxy.ui.contract.homepage.fubao.FubaoAnswerContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.fubao.FubaoAnswerModel;

import java.lang.ref.WeakReference;

public class FubaoAnswerPresenter implements FubaoAnswerContract.Presenter {

    FubaoAnswerModel mModel = new FubaoAnswerModel();
    private WeakReference<FubaoAnswerContract.View> mWeakView;

    public FubaoAnswerPresenter(FubaoAnswerContract.View mView) {
        mWeakView = new WeakReference<>(mView);
    }

    @Override
    public void getAnswerList() {
        // Returns before any request is made when the view is gone, because the question text is
        // read from the view.
        if (mWeakView == null || mWeakView.get() == null) {
            return;
        }
        mModel.getAnswerList(mWeakView.get().getQuestionContent(), new IUICallback() {
            @Override
            public void onResponse(Object o) {
                FubaoAnswerResp fubaoAnswerResp = (FubaoAnswerResp) o;
                // Checked again because the view can be collected while the request is in flight;
                // the response is then discarded.
                if (mWeakView == null || mWeakView.get() == null) {
                    return;
                }
                mWeakView.get().dataRefreshUI(fubaoAnswerResp);
            }
        });
    }
}
