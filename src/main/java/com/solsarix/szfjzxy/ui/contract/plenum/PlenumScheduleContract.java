/*
 * Declares the presenter, view and model interfaces for a meeting's date list, all keyed by
 * meetingId, with the model answering through an IUICallback and the view taking RowsBean items.
 */
package com.solsarix.szfjzxy.ui.contract.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.List;

public class PlenumScheduleContract {

    public interface Presenter {

        void getDateList(String meetingId);
    }

    public interface View extends IWaitView {
        void setDateList(List<PlenumDateListBean.RowsBean> data);
    }

    public interface Model {
        void getDateList(String meetingId, IUICallback uiCallback);
    }
}
