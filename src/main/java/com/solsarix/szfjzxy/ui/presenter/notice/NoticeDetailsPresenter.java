/*
 * Serves a notice detail screen and a separate take-part view through one NoticeDetailsModel. The
 * detail view is given at construction. The take-part view is set later with setTakePartView and
 * receives take-part and decline replies. Both are held by WeakReference, and each callback
 * updates its view only if that view has not been collected.
 */
package com.solsarix.szfjzxy.ui.presenter.notice;

import com.solsarix.szfjzxy.bean.response.NoticeActTakePartResp;
import com.solsarix.szfjzxy.bean.response.NoticeDetailsResp;
import com.solsarix.szfjzxy.ui.contract.NoticeDetailsContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.notice.NoticeDetailsModel;

import java.lang.ref.WeakReference;

public class NoticeDetailsPresenter {

    private com.solsarix.szfjzxy.ui.model.notice.NoticeDetailsModel mModel;
    private WeakReference<NoticeDetailsContract.View> mWeakView;
    /**
     * This stays null until setTakePartView is called. Both take-part callbacks dereference it, so
     * that call must come before either reply arrives.
     */
    private WeakReference<NoticeDetailsContract.TakePartView> mTakepartWeakView;

    public NoticeDetailsPresenter(NoticeDetailsContract.View view) {
        mWeakView = new WeakReference<>(view);
        mModel = new NoticeDetailsModel();
    }

    /**
     * Calling this again replaces the earlier take-part view.
     */
    public void setTakePartView(NoticeDetailsContract.TakePartView view) {
        mTakepartWeakView = new WeakReference<>(view);
    }

    public void getNoticeMsgDetail(String msgId) {
        mModel.getNoticeMsgDetail(msgId, new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                NoticeDetailsResp response = (NoticeDetailsResp) uiData;
                if (mWeakView.get() != null) {
                    mWeakView.get().dataRefreshUI(response);
                }
            }
        });
    }

    public void noticeActTakePart(String actId, String psnId) {
        mModel.noticeActTakePart(actId, psnId, new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                NoticeActTakePartResp response = (NoticeActTakePartResp) uiData;
                // The reply is passed on as a NoticeActTakePartResp; the decline path below sends
                // no data to the view.
                if (mTakepartWeakView.get() != null) {
                    mTakepartWeakView.get().dataTakePartUI(response);
                }
            }
        });
    }

    public void noticeActTakeNoPart(String actId, String psnId) {
        mModel.noticeActTakeNoPart(actId, psnId, new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                if (mTakepartWeakView.get() != null) {
                    mTakepartWeakView.get().dataTakeNoPartUI();
                }
            }
        });
    }
}
