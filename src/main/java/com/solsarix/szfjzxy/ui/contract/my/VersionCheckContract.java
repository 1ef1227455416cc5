/*
 * Declares a version check. Presenter.toCheckVersion takes an isChecking flag, Model.getVersion
 * reports through IUICallback, and View.versionData receives the VersionCheckListBean list along
 * with an isChecking flag.
 */
package com.solsarix.szfjzxy.ui.contract.my;

import com.solsarix.szfjzxy.bean.response.update.VersionCheckListBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

/**
 * 版本检查Contract
 */

public class VersionCheckContract {
    public interface View extends IWaitView {
        void versionData(List<VersionCheckListBean> resp, boolean isChecking);
    }

    public interface Model {
        void getVersion(IUICallback callback);
    }

    public interface Presenter {
        void toCheckVersion(boolean isChecking);
    }
}
