/*
 * A parameterless getDistinctionList is paired with a view that exposes getSearchName and receives
 * one SeconderResp, not a list.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.SeconderResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

public class SeconderContract {
    abstract public static class Presenter extends MvpBasePresenter<SeconderContract.View> {
        abstract public void getDistinctionList();

    }

    public interface View extends IWaitView {
        public void dataRefreshUI(SeconderResp seconderResp);
        public String getSearchName();
    }

}
