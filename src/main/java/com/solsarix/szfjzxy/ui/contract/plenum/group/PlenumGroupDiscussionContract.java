/*
 * Declares the view and abstract presenter for the group-discussion list; the presenter, an
 * MvpBasePresenter typed to this View, loads it without arguments, and dataRefreshUI receives the
 * whole response.
 */
package com.solsarix.szfjzxy.ui.contract.plenum.group;

import com.solsarix.szfjzxy.bean.response.plenum.group.PlenumGroupDiscussionResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 两会分组讨论
 */
public class PlenumGroupDiscussionContract {
    public interface View extends IWaitView {

        /**
         * 刷新UI
         */
        void dataRefreshUI(PlenumGroupDiscussionResp Resp);
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        /**
         * 获取相关信息
         */
        public abstract void getMeetGroupInfoList();
    }
}
