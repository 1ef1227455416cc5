/*
 * Declares a lookup by id: Presenter.getInfo takes the id, Model.getInfo fetches it and reports
 * through IUICallback, and View.setInfo receives the LearningDetailResp.
 */
package com.solsarix.szfjzxy.ui.contract.learning;

import com.solsarix.szfjzxy.bean.learning.LearningDetailResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.http.IUICallback;

/**
 * 学习专区-课程详情
 */
public class LearningDetailContract {
    public interface View extends IWaitView {
        void setInfo(LearningDetailResp resp);
    }
    public interface  Presenter{
        void getInfo(String id);
    }
    public interface  Model{
        void getInfo(String id,IUICallback callback);
    }
}
