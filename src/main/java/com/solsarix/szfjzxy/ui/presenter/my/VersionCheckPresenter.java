/*
 * Runs a version check for a screen: toCheckVersion shows a wait dialog, VersionCheckModel fetches
 * the version list, and versionData walks it once. Type "1" entries are copied into a
 * VersionUpdateResp and passed to VersionHelp with isShowFail. Type "3" entries update the
 * version, download link and file size in StorageHelp. The view is held only through a
 * WeakReference, so a pending request does not keep it alive, and each callback reads it again.
 */
package com.solsarix.szfjzxy.ui.presenter.my;

import com.solsarix.szfjzxy.bean.response.update.VersionCheckListBean;
import com.solsarix.szfjzxy.realm.version.VersionUpdateResp;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.ui.activity.base.VersionHelp;
import com.solsarix.szfjzxy.ui.contract.my.VersionCheckContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.my.VersionCheckModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class VersionCheckPresenter implements VersionCheckContract.Presenter{

    private WeakReference<VersionCheckContract.View> mWeakView;
    private VersionCheckModel mModel;

    public VersionCheckPresenter(VersionCheckContract.View view) {
        mWeakView = new WeakReference<>(view);
        mModel = new VersionCheckModel();
    }

    @Override
    public void toCheckVersion(final boolean isShowFail) {
        // mWeakView is assigned in the constructor and never cleared in this class, so this test
        // always passes once the presenter exists.
        if(mWeakView != null){
            mWeakView.get().showWaitDialog("加载中");
            mModel.getVersion(new IUICallback() {

                @Override
                public void onResponse(Object uiData) {
                    VersionCheckContract.View view = mWeakView.get();
                    // If the view has been collected, versionData is skipped as well, so neither
                    // VersionHelp nor StorageHelp sees this reply.
                    if (view != null){
                        List<VersionCheckListBean> versionList = (List<VersionCheckListBean>) uiData;
                        // This runs before the dialog is dismissed, so the dialog stays up while
                        // VersionHelp handles a type "1" entry.
                        versionData(versionList,isShowFail);
                        view.dissmisssWatiDialog();
                    }
                }

                @Override
                public void onError() {
                    VersionCheckContract.View view = mWeakView.get();
                    if (view != null){
                        view.dissmisssWatiDialog();
                    }
                }
            });
        }
    }

    private void versionData(List<VersionCheckListBean> versionList,boolean isShowFail){
        // The version is reset so that a list without a type "3" entry leaves it empty; with
        // several matches, the last one wins.
        StorageHelp.getInstance().setHbuilderVersion("");
        for(VersionCheckListBean bean :versionList){
            if(bean.getVsnType().equals("1")){
                VersionUpdateResp versionUpdateResp =new VersionUpdateResp();
                versionUpdateResp.setMid(1);
                versionUpdateResp.setShow(false);
                versionUpdateResp.setId(bean.getId());
                versionUpdateResp.setAreaCode(bean.getAreaCode());
                versionUpdateResp.setVsnType(bean.getVsnType());
                versionUpdateResp.setVsnName(bean.getVsnName());
                versionUpdateResp.setVsnVersion(bean.getVsnVersion());
                versionUpdateResp.setVsnContent(bean.getVsnContent());
                versionUpdateResp.setVsnUrl(bean.getVsnUrl());
                versionUpdateResp.setVsnFilesize(bean.getVsnFilesize());
                versionUpdateResp.setVsnIsforce(bean.getVsnIsforce());
                versionUpdateResp.setIsValid(bean.getIsValid());
                new VersionHelp().versionData(versionUpdateResp, isShowFail);
            }else if(bean.getVsnType().equals("3")){
                StorageHelp.getInstance().setHbuilderVersion(bean.getVsnVersion());
                StorageHelp.getInstance().setHbuilderDownloadLink(bean.getVsnUrl());
                StorageHelp.getInstance().setHbuilderDownloadFilesize(bean.getVsnFilesize());
            }
        }
    }
}
