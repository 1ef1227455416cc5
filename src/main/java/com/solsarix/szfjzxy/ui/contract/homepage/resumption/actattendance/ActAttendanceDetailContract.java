/*
 * Detail contract whose view extends IBaseView rather than IWaitView. The presenter requests by
 * user id and sign type, and dataRefreshUI receives the response together with a sign type.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actattendance;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 会议出勤查询详情
 */
public class ActAttendanceDetailContract {

    public interface View extends IBaseView {
        //刷新页面
        void dataRefreshUI(ActattendanceDetailResp actattendanceDetailResp, String signType);
    }

    public abstract static class Presenter extends MvpBasePresenter<View> {
        public abstract void getActAttendanceDetail(String userId, String signType);
    }
}
