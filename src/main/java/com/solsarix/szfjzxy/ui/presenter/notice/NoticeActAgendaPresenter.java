/*
 * Drives a meeting agenda screen: it loads the agenda list for a message and sends join or leave
 * requests through NoticeActAgendaModel, either for one person or for all at once. Each action
 * shows a wait dialog first. Both the success and the error callbacks close it after checking that
 * the view is still attached.
 */
package com.solsarix.szfjzxy.ui.presenter.notice;

import com.solsarix.szfjzxy.ui.contract.notice.NoticeActAgendaContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.notice.NoticeActAgendaModel;

import java.util.List;

public class NoticeActAgendaPresenter extends NoticeActAgendaContract.Presenter {

    private NoticeActAgendaModel mNoticeActAgendaModel;

    public NoticeActAgendaPresenter() {
        mNoticeActAgendaModel = new NoticeActAgendaModel();
    }

    @Override
    public void getNoticeMsgDetail(String msgId) {
        mNoticeActAgendaModel.getNoticeMsgDetail(msgId, new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                // The list is passed on as a raw List; its element type is whatever the model
                // delivers.
                List list = (List) uiData;
                if (isViewAttached()) getView().dataRefreshUI(list);
            }
        });
    }

    public void attendMeetingJoinAllOrAfkAll(final String actId, final boolean joinOrAndAfk, String psn) {
        // Without a view no dialog can be shown, so the request is not sent at all.
        if (!isViewAttached()) return;
        getView().showWaitDialog("");
        mNoticeActAgendaModel.attendMeetingJoinAllOrAfkAll(actId, joinOrAndAfk, psn, new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                // The reply can come after the view detaches, so attachment is checked again
                // before the view is touched.
                if (!isViewAttached()) return;
                getView().dissmisssWatiDialog();
                getView().joinOrLeaveSuccess();
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().dissmisssWatiDialog();
            }
        });
    }

    /**
     * This follows the same flow as the bulk version; the flag and the person id go to the model
     * unchanged.
     */
    public void attendMeetingJoinOrAfk(String actId, final boolean joinOrAfk, String psnid) {
        if (!isViewAttached()) return;
        getView().showWaitDialog("");
        mNoticeActAgendaModel.attendMeetingJoinOrAfk(actId, joinOrAfk, psnid, new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                if (!isViewAttached()) return;
                getView().dissmisssWatiDialog();
                getView().joinOrLeaveSuccess();
            }

            @Override
            public void onError() {
                if (!isViewAttached()) return;
                getView().dissmisssWatiDialog();
            }
        });
    }
}
