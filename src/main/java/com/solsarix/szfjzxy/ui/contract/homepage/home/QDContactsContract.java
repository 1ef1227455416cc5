/*
 * Unlike the interface-only contracts, the Presenter here is an abstract class extending
 * MvpBasePresenter bound to this View, and subclasses must implement getAddrbiijList and getQdId;
 * the View receives a list of QDContactsResp and an id paired with one entry.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.response.homepage.home.QDContactsResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.util.List;

/**
 * 通讯录 研究部
 */
public class QDContactsContract {


    public interface View extends IWaitView {

        void dataRefreshQdId(String qdID, QDContactsResp qdContactsResp);

        void dataRefreshUI(List<QDContactsResp> list);
    }


    public abstract  static class Presenter extends MvpBasePresenter<View> {
        public abstract void getAddrbiijList();
        public abstract void getQdId( QDContactsResp qdContactsResp);


    }

}
