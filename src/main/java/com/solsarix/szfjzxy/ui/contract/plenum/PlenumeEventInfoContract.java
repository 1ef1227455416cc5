/*
 * Declares the view, presenter and model interfaces for one meeting's details; the model fetches
 * by id through an IUICallback, and setInfo passes the single bean to the view.
 */
package com.solsarix.szfjzxy.ui.contract.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumeEventInfoBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * 两会--会议-会议详情
 */
public class PlenumeEventInfoContract {
    public interface View extends IWaitView {

        void setInfo(PlenumeEventInfoBean dataBean);
    }

    public interface Presenter {

        void getInfo(String id);
    }

    public interface Model {
        void getInfo(String id, IUICallback uiCallback);
    }

}
