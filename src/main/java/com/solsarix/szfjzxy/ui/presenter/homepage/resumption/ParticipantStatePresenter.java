/*
 * Loads one page of participant applications for an activity, filtered by the search keyword in
 * the view, and pushes the page into the view's list. The model runs the request. On success the
 * callback refreshes the list, tells the swipe-to-load control whether the last page was reached,
 * and closes the wait dialog. It does this only if the view is still attached.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ParticipantStateResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ParticipantStateContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.ParticipantStateModel;

public class ParticipantStatePresenter extends ParticipantStateContract.Presenter {
    private ParticipantStateModel mModel;

    public ParticipantStatePresenter() {
        mModel = new ParticipantStateModel();
    }

    @Override
    public void getActApplyListt(String actId, int current, int size) {
        // The keyword is read from the view at call time and sent as the user-name filter, so each
        // page request uses the current search text.
        String userName = getView().getSearchKeyword();
        mModel.getActApplyListt(userName, actId, current, size, new IUICallback() {
            @Override
            public void onResponse(Object object) {
                ParticipantStateResp resp = (ParticipantStateResp) object;

                if (isViewAttached()) {
                    getView().dataRefreshUI(resp);
                    // The last page is reached when the page number equals the total page count.
                    // For example, page 3 of 3 gives true and stops further loading, while page 2
                    // of 3 gives false.
                    getView().swiptoLoadOver((resp.getPageNo() == resp.getTotalPages()) ? true : false);
                    getView().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if (isViewAttached()) {
                    //设置RecycleView 状态
                    getView().swiptoLoadFailOver();
                    getView().dissmisssWatiDialog();
                }
            }
        });
    }
}
