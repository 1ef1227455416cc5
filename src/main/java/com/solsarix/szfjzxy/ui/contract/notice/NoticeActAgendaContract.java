/*
 * Pairs a waiting-capable view with an abstract presenter bound via MvpBasePresenter; the view
 * receives a list of NoticeActAgendaResp and a joinOrLeaveSuccess signal.
 */
package com.solsarix.szfjzxy.ui.contract.notice;

import com.solsarix.szfjzxy.bean.response.notice.NoticeActAgendaResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.util.List;

/**
 * 活动议程Contract
 */

public class NoticeActAgendaContract {
    public interface View extends IWaitView {
        void dataRefreshUI(List<NoticeActAgendaResp> resp);

        void joinOrLeaveSuccess();
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        /**
         * Keyed by actId; dataRefreshUI on the View is the declared target for the resulting list.
         */
        public abstract void getNoticeMsgDetail(String actId);

    }
}
