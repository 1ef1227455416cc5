/*
 * Declares the view and abstract presenter for the meeting information-brief list, loaded by a
 * call with no paging parameters and handed whole to the view through dataRefreshUI.
 */
package com.solsarix.szfjzxy.ui.contract.plenum.meetbrief;

import com.solsarix.szfjzxy.bean.response.plenum.meetbrief.PlenumMeetBriefResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 两会信息简报
 */
public class PlenumMeetBriefContract {
    public interface View extends IWaitView {

        /**
         * 刷新UI
         */
        void dataRefreshUI(PlenumMeetBriefResp resp);
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        /**
         * 获取相关信息
         */
        public abstract void getMeetBriefList();
    }
}
