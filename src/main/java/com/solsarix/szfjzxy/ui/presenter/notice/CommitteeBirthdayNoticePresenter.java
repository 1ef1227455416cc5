/*
 * Fetches one notice message by id through NoticeDetailsModel and passes the NoticeDetailsResp to
 * the view, but only while a view is attached. A reply that arrives after the view detaches is
 * dropped. Only onResponse is overridden, so failures get no handling here.
 */
package com.solsarix.szfjzxy.ui.presenter.notice;

import com.solsarix.szfjzxy.bean.response.NoticeDetailsResp;
import com.solsarix.szfjzxy.ui.contract.notice.CommitteeBirthdayNoticeContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.notice.NoticeDetailsModel;

public class CommitteeBirthdayNoticePresenter extends CommitteeBirthdayNoticeContract.Presenter {

    private NoticeDetailsModel mModel;

    public CommitteeBirthdayNoticePresenter() {
        mModel = new NoticeDetailsModel();
    }

    @Override
    public void getNoticeMsgDetail(String msgId) {
        mModel.getNoticeMsgDetail(msgId, new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                NoticeDetailsResp response = (NoticeDetailsResp) uiData;
                if (isViewAttached()) getView().refreshNoticeMsgDetail(response);
            }
        });
    }
}
