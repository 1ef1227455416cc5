/*
 * Single-request contract: the presenter fetches by user id. The view receives either a
 * PersonnelResp or a call to a separate argument-free error callback.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PersonnelResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 人员信息
 */
public class PersonnelContract {

    public interface View extends IWaitView {
        //刷新页面
        void dataRefreshUI(PersonnelResp personnelResp);

        void dataRefreshResponsecodeErrorUI();
    }

    public abstract static class Presenter extends MvpBasePresenter<View> {
        public abstract void getPersonnelAddrbiijList(String userId);
    }
}
