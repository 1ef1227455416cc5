/*
 * Changes the avatar in two steps. The file is uploaded through UpLoadFileModel, and the path in
 * that reply is then saved as the head image through MineModel. The wait dialog opened at the
 * start is closed when the second step succeeds or when either step reports an error. logout calls
 * MineModel and, on success, lets the view update. Every view call is skipped while the view is
 * detached.
 */
package com.solsarix.szfjzxy.ui.presenter;

import com.solsarix.szfjzxy.bean.response.update.FileUploadResp;
import com.solsarix.szfjzxy.ui.contract.MineContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.MineModel;
import com.solsarix.szfjzxy.ui.model.UpLoadFileModel;

import java.io.File;

/**
 * 我的: avatar upload and logout.
 */
public class MinePresenter extends MineContract.Present {

    private MineModel mMineModel = new MineModel();
    private UpLoadFileModel mUpLoadFileModel = new UpLoadFileModel();

    /**
     * Uploads the picture, then stores its server path as the user's photo.
     */
    @Override
    public void upLoadFile(File file) {
        // The upload starts even with no view attached; only the dialog is skipped.
        if (isViewAttached()) getView().showWaitDialog("上传中");
        // The file's own name is sent along with its content.
        mUpLoadFileModel.upLoadFile(file.getName(), file, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                // path is captured by the inner callback, so the view shows exactly the path the
                // server returned.
                String path = ((FileUploadResp) data).getPath();
                mMineModel.uploadHeadImg(path, new IUICallback() {
                    @Override
                    public void onResponse(Object data) {
                        if (!isViewAttached()) return;
                        getView().dissmisssWatiDialog();
                        getView().refreshUploadHeadImg(path);
                    }

                    @Override
                    public void onError() {
                        if (isViewAttached()) getView().dissmisssWatiDialog();
                    }
                });
            }

            @Override
            public void onError() {
                if (isViewAttached()) getView().dissmisssWatiDialog();
            }
        });
    }

    /**
     * Ends the session on the server; the caller clears the local login.
     */
    @Override
    public void logout() {
        mMineModel.logout(new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (isViewAttached()) getView().logoutUI();
            }
        });
    }
}
