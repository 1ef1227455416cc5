/*
 * Loads three parts of a record screen for one id through ResumptionRecordInfoModel and hands each
 * result to the view. All three request methods follow the same pattern. Each shows a "加载中" wait
 * dialog and calls the model with an IUICallback. On response it casts the untyped result to the
 * type the view method takes, passes it on and closes the dialog. On error only the dialog is
 * closed, so the view keeps whatever it showed before.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp2;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionRecordInfoContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.resumption.ResumptionRecordInfoModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class ResumptionRecordInfoPresenter implements ResumptionRecordInfoContract.Presenter {

    /**
     * Weakly held so a pending callback does not keep a closed screen reachable; get() may return
     * null at any point, which is why every use is preceded by a null check.
     */
    private WeakReference<ResumptionRecordInfoContract.View> mView;

    /**
     * Created once in the constructor and shared by all three request methods.
     */
    private ResumptionRecordInfoModel mModel;

    public ResumptionRecordInfoPresenter(ResumptionRecordInfoContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new ResumptionRecordInfoModel();
    }

    @Override
    public void topUiData(String id) {
        // The request below is sent even when the view is already gone; only the dialog is
        // skipped.
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getTopInfo(id, new IUICallback() {
            @Override
            public void onResponse(Object t) {
                if (mView.get() != null) {
                    // The data is handed over before the dialog is dismissed, so the view fills in
                    // while the dialog is still up.
                    mView.get().topInfoUI((ResumptionRecordTopInfoResp) t);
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
    public void topUiData2(String id) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getTopInfo2(id, new IUICallback() {
            @Override
            public void onResponse(Object t) {
                if (mView.get() != null) {
                    mView.get().topInfoUI2((ResumptionRecordTopInfoResp2) t);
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
    public void feedBackData(String id) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getFeedBackList(id, new IUICallback() {
            @Override
            public void onResponse(Object t) {
                if (mView.get() != null) {
                    // Raw List, passed to the view unchanged; the element type is left to
                    // showBackList.
                    mView.get().showBackList((List) t);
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
