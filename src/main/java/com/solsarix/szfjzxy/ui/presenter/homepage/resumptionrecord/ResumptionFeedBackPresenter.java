/*
 * Drives a feedback form screen: it uploads picked image files through the model, adds each
 * returned path to the view as an image entry, and submits the form fields. The screen is closed
 * once a submit succeeds. The view is held weakly, so each callback first checks that it still
 * exists before touching it. A wait dialog is shown before each request and dismissed in both the
 * success and the error branch.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumptionrecord;

import com.solsarix.szfjzxy.bean.response.update.FileUploadResp;
import com.solsarix.szfjzxy.bean.response.update.ImageBean;
import com.solsarix.szfjzxy.ui.contract.homepage.resumptionrecord.ResumptionFeedBackContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.resumptionrecord.ResumptionFeedBackModel;

import java.io.File;
import java.lang.ref.WeakReference;

public class ResumptionFeedBackPresenter {

    /**
     * Weak so that a pending upload or submit callback does not keep a finished screen alive;
     * get() may return null at any time after that.
     */
    private WeakReference<ResumptionFeedBackContract.View> mView;
    private ResumptionFeedBackModel mModel;

    public ResumptionFeedBackPresenter(ResumptionFeedBackContract.View view) {
        this.mView = new WeakReference<ResumptionFeedBackContract.View>(view);
        mModel = new ResumptionFeedBackModel();
    }

    /**
     * Only a true flag produces an entry: an ImageBean with an empty path and the flag set to
     * true; a false argument does nothing at all.
     */
    public synchronized void addImageUrl(boolean isUpdata) {
        if (isUpdata) {
            if (mView.get() != null) {
                mView.get().addImageUrlData(new ImageBean("", isUpdata));
            }
        }
    }

    public void getImageUrl(File file) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("文件上传中");
        }
        mModel.getImageURl(file, new IUICallback() {
            @Override
            public void onResponse(Object object) {
                // The model hands back an untyped Object, which is cast here, so a response of
                // another type would throw ClassCastException.
                FileUploadResp fileUploadResp = (FileUploadResp) object;
                if (mView.get() != null) {
                    // Uploaded images are added with the flag false, unlike the empty-path entry
                    // that addImageUrl(true) adds.
                    mView.get().addImageUrlData(new ImageBean(fileUploadResp.getPath(), false));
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

    public void toCommit(String url, String orginName, String feedBackType, String psnName, String contexts, String mobile) {

        if (mView.get() != null) {
            mView.get().showWaitDialog("加載中");
        }

        mModel.toCommit(url, orginName, feedBackType, psnName, contexts, mobile, new IUICallback() {
            @Override
            public void onResponse(Object object) {
                if (mView.get() != null) {
                    mView.get().dissmisssWatiDialog();
                    // The screen is closed only on success; on error only the dialog is dismissed
                    // and the form stays open.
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
