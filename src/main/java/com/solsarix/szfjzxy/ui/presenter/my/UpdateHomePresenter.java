/*
 * Fetches the version list through VersionCheckModel and keeps only the type "3" entry's version,
 * download link and file size in StorageHelp. No view is involved and nothing is shown to the
 * user.
 */
package com.solsarix.szfjzxy.ui.presenter.my;

import com.solsarix.szfjzxy.bean.response.update.VersionCheckListBean;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.my.VersionCheckModel;

import java.util.List;

public class UpdateHomePresenter {

    private VersionCheckModel mModel;

    public UpdateHomePresenter() {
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
        // The version is cleared first, so it stays empty when the list has no type "3" entry. If
        // several entries match, the last one's values remain.
        StorageHelp.getInstance().setHbuilderVersion("");
        for(VersionCheckListBean bean :versionList){
            if(bean.getVsnType().equals("3")){
                StorageHelp.getInstance().setHbuilderVersion(bean.getVsnVersion());
                StorageHelp.getInstance().setHbuilderDownloadLink(bean.getVsnUrl());
                StorageHelp.getInstance().setHbuilderDownloadFilesize(bean.getVsnFilesize());
            }
        }
    }
}
