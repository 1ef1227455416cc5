/*
 * Declares a detail screen that can change a record's state. Presenter and Model each offer
 * getInfo by id and toUsing by id and state, with the Model reporting through IUICallback; the
 * View gets setInfo and toFinish.
 */
package com.solsarix.szfjzxy.ui.contract.opinion;

import com.solsarix.szfjzxy.bean.response.opinion.OpinionInfoResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * 公开征集意见
 */
public class PublicOpinionInfoContract {
    public interface View extends IWaitView {
        void setInfo(OpinionInfoResp resp);
        void toFinish();
    }
    public interface  Presenter{
        void getInfo(String id);
        void toUsing(String id,String state);
    }
    public interface  Model{
        void getInfo(String id,IUICallback callback);
        void toUsing(String id,String state,IUICallback callback);
    }
}
