/*
 * Contracts for loading tabs by a type string: Presenter.setTabList takes only the type,
 * Model.getTabList adds an IUICallback, and View.setTabList receives a List of
 * ConvergenceMediaInfoBean.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.home;

import com.solsarix.szfjzxy.bean.home.ConvergenceMediaInfoBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

public class ConvergenceMediaInfoContract {



    public interface View extends IWaitView {

        void setTabList(List<ConvergenceMediaInfoBean> list );
    }

    /**
     * 1.定义Model 数据交互层
     * 规范  model 方法 规范接口
     */
    public interface Model{
        /**
         * Returns void, so the tab data can arrive only through the callback.
         */
        void getTabList(String type, IUICallback callback);
    }

    /**
     * 2.定义  presenter
     * 定义涉及抽象方法规范--->交互方法
     */
    public interface Presenter {


        void setTabList(String type);

    }

}
