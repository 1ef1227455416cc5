/*
 * Declares the view, presenter and model interfaces for one meeting-material record keyed by
 * fileId; the model answers through an IUICallback and setData hands the bean to the view.
 */
package com.solsarix.szfjzxy.ui.contract.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumEventMaterialInfoBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * 两会--会议-会议资料
 */
public class PlenumEventMaterialInfoContract {
    public interface View extends IWaitView {

        void setData(PlenumEventMaterialInfoBean data);
    }

    public interface Presenter {

        void getData(String fileId);
    }

    public interface Model {
        void getData(String fileId, IUICallback uiCallback);
    }
}
