/*
 * Pairs a view that takes a UserInfoResp through dataRefreshUI with an abstract presenter bound to
 * it via MvpBasePresenter; the view extends IBaseView, not IWaitView.
 */
package com.solsarix.szfjzxy.ui.contract.mine;

import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 个人信息Contract
 */

public class PersonalInfoContract {
    public interface View extends IBaseView {
        void dataRefreshUI(UserInfoResp loginReq);

    }
    public static abstract class Presenter extends MvpBasePresenter<View> {
        public abstract void getLoginInfo();
    }
}
