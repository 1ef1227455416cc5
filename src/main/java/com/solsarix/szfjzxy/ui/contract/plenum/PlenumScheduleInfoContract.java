/*
 * Declares the view, presenter and model interfaces for schedule details looked up by Id; the
 * model reports through an IUICallback and the view receives a list rather than one record.
 */
package com.solsarix.szfjzxy.ui.contract.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListInfoBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

/**
 * 两会-日程详情
 */
public class PlenumScheduleInfoContract {
    public interface View extends IWaitView {
        /**
         * 日程详情
         */
        void setInfo(List<PlenumDateListInfoBean> data);
    }

    public interface Presenter {

        //获取列表信息
        void getInfo(String Id);
    }

    public interface Model {
        void getInfo(String Id, IUICallback uiCallback);
    }
}
