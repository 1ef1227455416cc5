/*
 * Paged list contract. The abstract presenter is bound to this View through MvpBasePresenter and
 * requests one page by user id, page and rows. The view receives the response or the load-more
 * result.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actattendance;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 会议出勤查询
 */
public class ActAttendanceContract {

    public interface View extends IWaitView {
        //刷新页面
        void dataRefreshUI(ActattendanceResp actattendanceResp);

        //上拉视图加载完成
        void swiptoLoadOver(boolean reach);

        void swiptoLoadFailOver();

    }

    public abstract static class Presenter extends MvpBasePresenter<View> {
        public abstract void getActAttendanceList(String userId, int page, int rows);

    }

}
