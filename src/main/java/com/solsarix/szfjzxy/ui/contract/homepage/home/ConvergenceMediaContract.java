/*
 * Contracts for loading a banner list with no arguments: Presenter.setBannerList takes no data,
 * Model.getBannerList answers only through its IUICallback, and View.setBannerList takes the
 * BannerListResp.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

//Banner  融媒体
public class ConvergenceMediaContract {



    public interface Model {

        void getBannerList( IUICallback callback);


    }


    public interface View extends IWaitView {

        void setBannerList(BannerListResp resp);
    }

    /**
     * 2.定义  presenter
     * 定义涉及抽象方法规范--->交互方法
     */
    public interface Presenter {
        void setBannerList();

    }


}
