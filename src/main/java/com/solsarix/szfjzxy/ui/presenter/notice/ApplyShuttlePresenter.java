/*
 * Handles a shuttle request form. getDataUsedAppComm loads the request detail and caches it in
 * mApplyShuttleDetailResp. applyShuttleSubmit takes the activity and person ids from that cache,
 * so the load must finish before a submit can go ahead.
 */
package com.solsarix.szfjzxy.ui.presenter.notice;

import android.text.TextUtils;

import com.solsarix.szfjzxy.bean.response.notice.ApplyShuttleDetailResp;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.contract.notice.ApplyShuttleContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.notice.ApplyShuttleModel;

public class ApplyShuttlePresenter extends ApplyShuttleContract.Presenter {

    private ApplyShuttleModel mModel;
    private ApplyShuttleDetailResp mApplyShuttleDetailResp;

    public ApplyShuttlePresenter() {
        mModel = new ApplyShuttleModel();
    }

    @Override
    public void applyShuttleSubmit() {
        if (!isViewAttached()) return;
        ApplyShuttleContract.View view = getView();
        // The submit goes ahead if any one of the four fields has text, for example only the
        // return remarks. If all four are empty, a prompt is shown and the method stops.
        if (TextUtils.isEmpty(view.getApply_shuttle_arrivaltime())
                && TextUtils.isEmpty(view.getApply_shuttle_returntime())
                && TextUtils.isEmpty(view.getApply_shuttle_arrivalremarks())
                && TextUtils.isEmpty(view.getApply_shuttle_returnremarks())) {
            ToastUtils.toastLongCenterMsg("请输入到达或回程信息");
            return;
        }
        // This field stays null until the detail request answers, so a submit before then shows a
        // retry message instead.
        if (mApplyShuttleDetailResp == null) {
            ToastUtils.toastLongCenterMsg("数据加载中，请稍后再试");
            return;
        }
        view.showWaitDialog("申请提交中");
        mModel.applyShuttleSubmit(view, mApplyShuttleDetailResp.getActId(), mApplyShuttleDetailResp.getPsnId(), new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                // The success toast is shown before the attach check, so it appears even after the
                // view has gone.
                ToastUtils.toastLongCenterMsg("修改成功");
                if (!isViewAttached()) return;
                getView().submitSuccess();
            }
        });
    }

    @Override
    public void getDataUsedAppComm(String actId, String psnId) {
        mModel.getDataUsedAppComm(actId, psnId, new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                mApplyShuttleDetailResp = (ApplyShuttleDetailResp) uiData;
            }
        });
    }
}
