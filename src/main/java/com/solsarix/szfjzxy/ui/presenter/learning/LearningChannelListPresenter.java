/*
 * Pages a list of learning channels into a view. refreshDara loads a page, hands it to the view,
 * records the server's total and ends the loading state. loadMoreData fetches a further page only
 * while that total exceeds the number of items the view already shows; otherwise it tells the view
 * there is no more. The view is held weakly and each callback checks it before use.
 */
package com.solsarix.szfjzxy.ui.presenter.learning;

import com.solsarix.szfjzxy.bean.learning.LearningChannelListResp;
import com.solsarix.szfjzxy.ui.contract.learning.LearningChannelListContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.learning.LearningChannelListModel;

import java.lang.ref.WeakReference;

public class LearningChannelListPresenter implements LearningChannelListContract.Presenter {

    private WeakReference<LearningChannelListContract.View> mView;
    private LearningChannelListModel mModel;

    /**
     * Set only by refreshDara; while it is 0, no further page is requested.
     */
    private Integer total = 0;

    public LearningChannelListPresenter(LearningChannelListContract.View iView) {
        this.mView = new WeakReference<LearningChannelListContract.View>(iView);
        mModel = new LearningChannelListModel();
    }

    @Override
    public void refreshDara(int pageNo, int pageSize) {
        // The request is sent even if the view is already gone; its response is then ignored by
        // the null checks.
        mModel.loadMoreData(pageNo, pageSize, new IUICallback() {
            @Override
            public void onResponse(Object object) {
                if (mView.get() != null){
                    LearningChannelListContract.View view = mView.get();
                    view.dataRefreshUI(
                            (LearningChannelListResp) object, pageNo);

                    // Page 1 also updates the empty state, after the data has been passed to the
                    // view.
                    if (pageNo == 1) {
                        mView.get().setEmptyView();
                    }
                    LearningChannelListResp listResp = (LearningChannelListResp) object;
                    // Kept for canLoadmore, which compares it with the view's item count.
                    total = listResp.getTotal();
                    mView.get().dataLoadFinsh();
                    mView.get().dissmisssWatiDialog();
                }

            }

            @Override
            public void onError() {
                if (mView.get() != null){
                    mView.get().dataLoadFinsh();
                    mView.get().dissmisssWatiDialog();
                }
            }
        });
    }

    @Override
    public void loadMoreData(int pageNo, int pageSize) {
        if (canLoadmore()) {
            mModel.loadMoreData(pageNo, pageSize, new IUICallback() {
                @Override
                public void onResponse(Object object) {
                    if (mView.get() != null){
                        // A successful extra page is handed to the view without updating total or
                        // calling dataLoadFinsh; only the error branch ends the loading state
                        // here.
                        mView.get().dataRefreshUI(
                                (LearningChannelListResp) object, pageNo);
                    }
                }

                @Override
                public void onError() {
                    if (mView.get() != null){
                        mView.get().dataLoadFinsh();
                    }
                }
            });
        } else {
            if (mView.get() != null){
                mView.get().loadOver();
            }
        }
    }

    /**
     * Example: total 12 with the view holding 10 returns true; holding 12 returns false; total 0
     * returns false without consulting the view.
     */
    private boolean canLoadmore() {
        if (total == 0) {
            return false;
        }
        if (mView.get() != null &&total > mView.get().getRecyclerViewSize()) {
            return true;
        } else {
            return false;
        }
    }
}
