/*
 * Contract whose presenter is an abstract MvpBasePresenter typed on this View, with one
 * parameterless getDistinctionList; the view receives a CommitteeMotionCountResp.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.CommitteeMotionCountResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

public class CommitteeMotionActContract {
    /**
     * Because the presenter is generic on View, the paired view must implement this nested
     * interface, not only IBaseView.
     */
    abstract public static class Presenter extends MvpBasePresenter<CommitteeMotionActContract.View> {
        abstract public void getDistinctionList();

    }

    public interface View extends IBaseView {
        public void dataRefreshUI(CommitteeMotionCountResp committeeMotionCountResp);
    }

}
