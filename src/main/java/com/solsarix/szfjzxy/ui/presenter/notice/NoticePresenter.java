/*
 * Loads the notice dictionary type list through NoticeModel and hands the NoticeResp to the view
 * if one is attached. A reply that arrives after the view detaches is dropped, and failures are
 * not handled here.
 */
package com.solsarix.szfjzxy.ui.presenter.notice;

import com.solsarix.szfjzxy.bean.response.NoticeResp;
import com.solsarix.szfjzxy.ui.contract.NoticeContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.notice.NoticeModel;

public class NoticePresenter extends NoticeContract.Presenter {

    private NoticeModel mModel;

    public NoticePresenter() {
        mModel = new NoticeModel();
    }

    @Override
    public void getDictTypeList() {
        mModel.getDictTypeList(new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                NoticeResp response = (NoticeResp) uiData;
                if (isViewAttached()) getView().dataRefreshUI(response);
            }
        });
    }
}
