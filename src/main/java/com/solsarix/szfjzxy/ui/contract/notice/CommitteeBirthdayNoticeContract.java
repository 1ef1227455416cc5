/*
 * Pairs a view that receives a NoticeDetailsResp through refreshNoticeMsgDetail with an abstract
 * presenter, bound via MvpBasePresenter, whose only method looks up a message by msgId.
 */
package com.solsarix.szfjzxy.ui.contract.notice;

import com.solsarix.szfjzxy.bean.response.NoticeDetailsResp;
import com.solsarix.szfjzxy.ui.contract.base.IBaseView;
import com.solsarix.szfjzxy.ui.presenter.base.MvpBasePresenter;

/**
 * 生日祝福Contract
 */

public class CommitteeBirthdayNoticeContract {
    public interface View extends IBaseView {
        void refreshNoticeMsgDetail(NoticeDetailsResp resp);
    }

    public static abstract class Presenter extends MvpBasePresenter<View> {
        public abstract void getNoticeMsgDetail(String msgId);
    }
}
