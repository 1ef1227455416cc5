/*
 * Declares the view and abstract presenter for group-discussion details; getMeetGroupDetails takes
 * no arguments, so the call itself carries no group identifier, and dataRefreshUI gets the
 * response.
 */
package com.solsarix.szfjzxy.ui.contract.plenum.group;

import com.solsarix.szfjzxy.bean.response.plenum.group.PlenumGroupDetailsResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 两会分组讨论详情
 */
public class PlenumGroupDetailsConstract {
    public interface View extends IWaitView {

        /**
         * 刷新UI
         */
        void dataRefreshUI(PlenumGroupDetailsResp Resp);
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        /**
         * 获取相关信息
         */
        public abstract void getMeetGroupDetails();
    }
}
