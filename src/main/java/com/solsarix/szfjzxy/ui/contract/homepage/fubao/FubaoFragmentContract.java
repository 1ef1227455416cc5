/*
 * Declares the View, Model and Presenter for one list; Model.getList returns void, so its data
 * reaches the caller only through the IUICallback, while View.setList takes a FubaoHotBean.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.fubao;

import com.solsarix.szfjzxy.bean.test.FubaoHotBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

public class FubaoFragmentContract {


    public interface View extends IWaitView {

        void setList(FubaoHotBean or);
    }

    public interface Model {
        void getList(IUICallback callback);

    }

    public interface Presenter {
        void getList();

    }


}
