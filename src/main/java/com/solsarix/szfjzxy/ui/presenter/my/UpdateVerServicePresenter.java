/*
 * Checks for updates without a view: VersionCheckModel fetches the version list and versionData
 * walks it once. A type "1" entry stores its URL in StorageHelp and is copied into a
 * VersionUpdateResp, which goes to VersionHelp along with isShowFail. A type "3" entry updates the
 * stored version, download link and file size. Only onResponse is overridden, so a failed request
 * reaches no code here.
 */
package com.solsarix.szfjzxy.ui.presenter.my;

import com.solsarix.szfjzxy.bean.response.update.VersionCheckListBean;
import com.solsarix.szfjzxy.realm.version.VersionUpdateResp;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.ui.activity.base.VersionHelp;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.my.VersionCheckModel;

import java.util.List;

public class UpdateVerServicePresenter {

    private VersionCheckModel mModel;

    public UpdateVerServicePresenter() {
        mModel = new VersionCheckModel();
    }


    public void toCheckVersion(final boolean isShowFail) {
        mModel.getVersion(new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                List<VersionCheckListBean> versionList = (List<VersionCheckListBean>) uiData;
                versionData(versionList,isShowFail);
            }
        });
    }

    private void versionData(List<VersionCheckListBean> versionList,boolean isShowFail){
        // Only the type "3" version is reset here; the download URL keeps its old value when no
        // type "1" entry arrives.
        StorageHelp.getInstance().setHbuilderVersion("");
        for(VersionCheckListBean bean :versionList){
            if(bean.getVsnType().equals("1")){
                StorageHelp.getInstance().setDownloadUrl(bean.getVsnUrl());
                VersionUpdateResp versionUpdateResp =new VersionUpdateResp();
                // Each type "1" entry gets a fresh object with mid 1 and show false before its
                // fields are copied from the bean.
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
                // A new VersionHelp is created for every type "1" entry, so two such entries cause
                // two calls.
                new VersionHelp().versionData(versionUpdateResp, isShowFail);
            }else if(bean.getVsnType().equals("3")){
                StorageHelp.getInstance().setHbuilderVersion(bean.getVsnVersion());
                StorageHelp.getInstance().setHbuilderDownloadLink(bean.getVsnUrl());
                StorageHelp.getInstance().setHbuilderDownloadFilesize(bean.getVsnFilesize());
            }
        }
    }
}
