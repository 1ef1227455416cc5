/*
 * Backs the motion detail screen: it loads a motion by trace number and submits the user's
 * evaluation of the reply. doFeedbackEvaluate reads the reply id and both radio choices from the
 * view and stops with a toast at the first empty one. Only then does it let the model read the
 * view itself to build the request.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import android.text.TextUtils;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDetailResp;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.MotionDetailContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.committeemotion.MotionDetailModel;

public class MotionDetailPresenter extends MotionDetailContract.Presenter {
    private MotionDetailModel mModel = new MotionDetailModel();

    @Override
    public void getDistinctionList(String traceNo) {
        mModel.getDistinctionList(traceNo,new IUICallback() {
            @Override
            public void onResponse(Object result) {
                if (isViewAttached()){
                    getView().dataRefreshUI((MotionDetailResp) result);
                }
            }
        });
    }

    @Override
    public void doFeedbackEvaluate() {
        // The checks run in this order, so a missing reply id is reported before any unanswered
        // choice. getView is called here without an attach check, so this must run only while the
        // view is attached.
        if (TextUtils.isEmpty(getView().getReplybackId())) {
            ToastUtils.toastShortCenterMsg("答复反馈ID异常,该条数据无法评价");
            return;
        }
        if (TextUtils.isEmpty(getView().getRbDegree())) {
            ToastUtils.toastShortCenterMsg("请选择办理结果满意度");
            return;
        }
        if (TextUtils.isEmpty(getView().getRbIsneedagain())) {
            ToastUtils.toastShortCenterMsg("请选择建议再答复");
            return;
        }
        mModel.doFeedbackEvaluate(getView(), new IUICallback() {
            @Override
            public void onResponse(Object result) {
                if (isViewAttached()){
                    getView().evaluateUI((String) result);
                }
            }
        });
    }
}
