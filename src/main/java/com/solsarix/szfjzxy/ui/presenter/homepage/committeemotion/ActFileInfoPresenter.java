/*
 * Loads the details of one file by id: shows a waiting dialog, asks ActFileInfoModel, then passes
 * the ActFileInfoResp to the view's infoData and closes the dialog; on error it only closes the
 * dialog.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileInfoResp;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ActFileInfoContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.ActFileInfoModel;

import java.lang.ref.WeakReference;

public class ActFileInfoPresenter implements ActFileInfoContract.Presenter {

    /**
     * Weak so the pending request does not keep the view alive.
     */
    private WeakReference<ActFileInfoContract.View> mView;
    private ActFileInfoModel mModel;

    public ActFileInfoPresenter(ActFileInfoContract.View view) {
        this.mView = new WeakReference<>(view);
        this.mModel = new ActFileInfoModel();
    }

    @Override
    public void getInfoData(String fileId) {

        mView.get().showWaitDialog("加载中");

        mModel.getInfoData(fileId, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                // The response can arrive after the screen is gone, so the view is checked again
                // here.
                if (null != mView.get()) {

                    ActFileInfoResp mActFileInfoResp = (ActFileInfoResp) response;
                    mView.get().infoData(mActFileInfoResp);

                    // 关闭加载对话框
                    mView.get().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if (null != mView.get()) {
                    // 关闭加载对话框
                    mView.get().dissmisssWatiDialog();
                }
            }
        });
    }
}
