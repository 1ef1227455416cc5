/*
 * Drives a file-distribution screen through ActFileDistributionModel. Two loaders send the same
 * getInfo request with fileId, deptId and keyword and differ only in where the
 * ActFileDistributionResp goes: infoData for a normal load, infoDataSearch for a search.
 * toDistribution submits the distribution and closes the screen on success. Each call shows a
 * waiting dialog first and closes it on both response and error, and each view access is skipped
 * if the weakly held view is gone.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileDistributionResp;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ActFileDistributionContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.ActFileDistributionModel;

import java.lang.ref.WeakReference;

public class ActFileDistributionPresenter implements ActFileDistributionContract.Presenter {

    private WeakReference<ActFileDistributionContract.View> mView;
    private ActFileDistributionModel mModel;

    public ActFileDistributionPresenter(ActFileDistributionContract.View view) {
        this.mView = new WeakReference<>(view);
        this.mModel = new ActFileDistributionModel();
    }

    @Override
    public void getInfoData(String fileId, String deptId, String keyword) {

        if (null != mView.get()) {
            mView.get().showWaitDialog("加载中");
        }

        // The reply is cast to ActFileDistributionResp, so the model must deliver that type for
        // this request.
        mModel.getInfo(fileId, deptId, keyword, new IUICallback() {
            @Override
            public void onResponse(Object response) {

                if (null != mView.get()) {

                    ActFileDistributionResp mActFileDistributionResp = (ActFileDistributionResp) response;
                    mView.get().infoData(mActFileDistributionResp);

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

    @Override
    public void getInfoDataSearch(String fileId, String deptId, String keyword) {

        if (null != mView.get()) {
            mView.get().showWaitDialog("加载中");
        }

        mModel.getInfo(fileId, deptId, keyword, new IUICallback() {
            @Override
            public void onResponse(Object response) {

                if (null != mView.get()) {

                    ActFileDistributionResp mActFileDistributionResp = (ActFileDistributionResp) response;
                    mView.get().infoDataSearch(mActFileDistributionResp);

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

    @Override
    public void toDistribution(String fileId, String params, String keyword) {

        if (null != mView.get()) {
            mView.get().showWaitDialog("加载中");
        }

        mModel.toDistribution(fileId, params, keyword, new IUICallback() {
            @Override
            public void onResponse(Object response) {

                if (null != mView.get()) {

                    // 关闭加载对话框
                    mView.get().dissmisssWatiDialog();

                    // The dialog is closed before closeActivity so it is not left attached to a
                    // screen that is finishing.
                    mView.get().closeActivity();
                }
            }
            // On failure only the dialog closes; the screen stays open.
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
