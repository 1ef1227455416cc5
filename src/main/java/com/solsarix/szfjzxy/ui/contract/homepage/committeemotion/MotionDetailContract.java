/*
 * Contract for a detail screen that loads a MotionDetailResp by proposalId and submits a feedback
 * evaluation. The evaluation fields are read from view getters, and the outcome returns through
 * evaluateUI.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDetailResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

public class MotionDetailContract {
    abstract public static class Presenter extends MvpBasePresenter<MotionDetailContract.View> {
        abstract public void getDistinctionList(String proposalId);

        /**
         * Takes no arguments. The view's getReplybackId, getRbDegree, getRbIsneedagain and
         * getRbRemark are the contract's only carriers of the evaluation fields.
         */
        abstract public void doFeedbackEvaluate();

    }

    public interface View extends IBaseView {
        public void dataRefreshUI(MotionDetailResp motionDetailResp);

        public String getReplybackId();

        public String getRbDegree();

        public String getRbIsneedagain();

        public String getRbRemark();

        public void evaluateUI(String message);
    }
}
