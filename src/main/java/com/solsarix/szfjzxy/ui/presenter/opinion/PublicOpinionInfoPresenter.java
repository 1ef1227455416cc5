/*
 * Drives an opinion detail screen. It loads one record by id into the view, and it sends a sug
 * text for an id and closes the view once that succeeds. Both calls show a wait dialog first and
 * dismiss it on success or error. The view is held through a WeakReference and rechecked in every
 * callback, because it may be gone by the time the model replies.
 */
package com.solsarix.szfjzxy.ui.presenter.opinion;

import com.solsarix.szfjzxy.bean.response.opinion.OpinionInfoResp;
import com.solsarix.szfjzxy.ui.contract.opinion.PublicOpinionInfoContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.opinion.PublicOpinionInfoModel;

import java.lang.ref.WeakReference;

public class PublicOpinionInfoPresenter implements PublicOpinionInfoContract.Presenter {
    private WeakReference<PublicOpinionInfoContract.View> mView;
    private PublicOpinionInfoModel mModel;

    public PublicOpinionInfoPresenter(PublicOpinionInfoContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new PublicOpinionInfoModel();
    }

    @Override
    public void getInfo(String sugID) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getInfo(sugID, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    // data must be an OpinionInfoResp, or the cast throws before the dialog is
                    // dismissed.
                    mView.get().setInfo((OpinionInfoResp) data);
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

    @Override
    public void toUsing(String sugID, String sug) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.toUsing(sugID, sug, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().dissmisssWatiDialog();
                    // toFinish runs only on success; on error the view stays open.
                    mView.get().toFinish();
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
