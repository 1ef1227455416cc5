/*
 * Single-request contract: the abstract presenter fetches by user id only, with no paging. The
 * view receives the whole result as a List of ActAgendaResp.
 */
package com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.ActAgendaResp;
import com.solsarix.szfjzxy.ui.contract.base.IWaitView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

import java.util.List;

/**
 * 会议逐日议程
 */
public class ActAgendaContract {

    public interface View extends IWaitView {
        //刷新页面
        void dataRefreshUI(List<ActAgendaResp> actAgendaRespList);
    }

    public abstract static class Presenter extends MvpBasePresenter<View> {
        public abstract void getActAgendaList(String userId);
    }

}
