/*
 * Drives the motion publishing screen: validating and submitting a motion, saving it as a draft,
 * reloading a saved draft by inbox id, and loading the rvw_property1 dictionary. Submit and save
 * both read the form through the view, check it, show a wait dialog, and then pass the view itself
 * to MotionPublishModel, which builds the request from it. Success messages are toasted inside the
 * callbacks, and the view is told only if it is still attached.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.bean.response.DictResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDraftResp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.MotionPublishContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.dict.DictModel;
import com.solsarix.szfjzxy.ui.model.homepage.committeemotion.MotionPublishModel;

import java.util.List;

/**
 * 提案发布业务逻辑类
 */

public class MotionPublishPresenter extends MotionPublishContract.Presenter {
    private MotionPublishModel mMotionPublishModel = new MotionPublishModel();
    private DictModel mDictModel = new DictModel();

    /**
     * Validates a full submission in a fixed order and toasts only the first failure: files still
     * downloading, then the reason, then the background content, then the advice. The file check
     * looks for the marker text 文件下载中 inside the view's file string, so it depends on the view
     * writing that text while a file is pending. getFilesStr must not return null, or contains
     * throws.
     */
    private boolean canSubmitCommit() {
        MotionPublishContract.View view = getView();
        String filesStr = view.getFilesStr();
        if (filesStr.contains("文件下载中")) {
            ToastUtils.toastLongCenterMsg("请先下载完文件后再提交");
            return false;
        }
        if (TextUtils.isEmpty(view.getMotionReason())) {
            ToastUtils.toastLongCenterMsg("请填写案由");
            return false;
        }
        if (TextUtils.isEmpty(view.getPublishMotionContent())) {
            ToastUtils.toastLongCenterMsg("请填写背景、问题和分析信息");
            return false;
        }
        if (TextUtils.isEmpty(view.getPublishMotionAdvise())) {
            ToastUtils.toastLongCenterMsg("请填写建议意见信息");
            return false;
        }
        return true;
    }

    @Override
    public void motionSubmit(String saveName) {
        LogUtil.e("提案提交1111111111111111111111111111111");
        // Returns early when detached because both canSubmitCommit and the model read the form
        // from getView().
        if (!isViewAttached()) {
            return;
        }
        //先检测下属性
        if (!canSubmitCommit()) {
            return;
        }

        getView().showWaitDialog("");
        //开始提交
        mMotionPublishModel.motionSubmit(saveName, getView(), new IUICallback() {
            @Override
            public void onResponse(Object result) {
                LogUtil.e("提案提交" + result);
                // The toast is shown before the attach check, so the user sees the success message
                // even if the screen has already closed.
                ToastUtils.toastLongCenterMsg("提案发布成功");
                if (isViewAttached()) {
                    getView().motionSubmitSuccess();
                }
            }
        });
    }

    @Override
    public void saveDraft(String saveName) {
        if (!isViewAttached()) {
            return;
        }

        //检查下是否为空
        if (TextUtils.isEmpty(getView().getMotionReason())) {
            ToastUtils.toastShortCenterMsg("请填写案由");
            return;
        }
        //先检测下属性
        if (getView().getFilesStr().contains("文件下载中")) {
            ToastUtils.toastLongCenterMsg("请先下载完文件后再保存草稿");
            return;
        }
        getView().showWaitDialog("");
        //开始提交
        mMotionPublishModel.saveDraft(saveName, getView(), new IUICallback() {
            @Override
            public void onResponse(Object result) {
                ToastUtils.toastLongCenterMsg("保存草稿成功");
                if (isViewAttached()) {
                    getView().saveDraftSuccess();
                }
            }
        });
    }

    @Override
    public void getProposalInboxDetail(String inboxId) {
        mMotionPublishModel.getProposalInboxDetail(inboxId, new IUICallback() {
            @Override
            public void onResponse(Object result) {
                if (isViewAttached()) {
                    getView().dataRefreshDraftDetailUI((MotionDraftResp) result);
                }
            }
        });
    }

    @Override
    public void getDictTypeList() {
        //提交接口类型
        TypeToken<CppResultBase<DictResp>> typeTokenTmp = new TypeToken<CppResultBase<DictResp>>() {
        };

        // Loads the rvw_property1 dictionary and passes its rows unchanged to the view.
        mDictModel.getDictTypeList("rvw_property1", typeTokenTmp, new IUICallback() {
                    @Override
                    public void onResponse(Object result) {
                        if (isViewAttached()) {
                            List<DictResp.RowsBean> rows = ((DictResp) result).getRows();
                            getView().dataRefreshDictTypeUI(rows);
                        }
                    }
                }
        );
    }
}
