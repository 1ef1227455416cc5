/*
 * Contract for loading one MotionDetailResp by proposalId. Its load and display methods match
 * MotionDetailContract's, but there is no feedback evaluation.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDetailResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

public class MotionDetailChildContract {
    abstract public static class Presenter extends MvpBasePresenter<MotionDetailChildContract.View> {
        abstract public void getDistinctionList(String proposalId);

    }

    public interface View extends IBaseView {
        public void dataRefreshUI(MotionDetailResp motionDetailResp);
    }
}
