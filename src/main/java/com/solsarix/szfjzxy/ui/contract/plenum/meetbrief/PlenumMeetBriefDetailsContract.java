/*
 * Declares the view and abstract presenter for one information brief; getMeetBriefDetails takes
 * the informationId to load, and the view receives the result as one response in dataRefreshUI.
 */
package com.solsarix.szfjzxy.ui.contract.plenum.meetbrief;

import com.solsarix.szfjzxy.bean.response.plenum.meetbrief.PlenumMeetBriefDetailsResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 两会信息简报详情
 */
public class PlenumMeetBriefDetailsContract {
    public interface View extends IWaitView {

        /**
         * 刷新UI
         */
        void dataRefreshUI(PlenumMeetBriefDetailsResp Resp);
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        /**
         * 获取相关信息
         */
        public abstract void getMeetBriefDetails(String informationId);
    }
}
