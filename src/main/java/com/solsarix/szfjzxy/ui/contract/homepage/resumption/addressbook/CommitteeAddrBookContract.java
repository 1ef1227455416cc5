/*
 * Pairs a waiting-capable view that receives a list of CommitteeAddrBookResp entries with an
 * abstract presenter bound to that view through MvpBasePresenter.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumption.addressbook;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.addressbook.CommitteeAddrBookResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.util.List;

/**
 * 委员通讯录Contract
 */

public class CommitteeAddrBookContract {

    public interface View extends IWaitView {
        void dataRefreshUI(List<CommitteeAddrBookResp> resp);
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        /**
         * Each concrete presenter supplies this fetch, and dataRefreshUI is the only view method
         * here that takes its result.
         */
        public abstract void getAddrbiijList();
    }
}
