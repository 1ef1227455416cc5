/*
 * Contract for a paged list. The presenter requests a page by pageNum and pageSize. The view
 * receives a CommitteeMotionFragListResp plus end-of-load signals.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.committeemotion;

import android.app.Activity;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.CommitteeMotionFragListResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

public class CommitteeMotionFragContract {
    abstract public static class Presenter extends MvpBasePresenter<CommitteeMotionFragContract.View> {
        abstract public void getDistinctionList(int pageNum, int pageSize);

    }

    public interface View extends IBaseView {

        /**
         * hasNext tells the view whether more pages may follow; swiptoLoadFailOver is the separate
         * signal for a failed load.
         */
        public void swiptoLoadOver(boolean hasNext);

        public void swiptoLoadFailOver();

        public void dataRefreshUI(CommitteeMotionFragListResp resultResp);

        /**
         * The view exposes a state string and its Activity, so code holding only the view can read
         * both.
         */
        public String getState();
        public Activity getSelf();
    }

}
