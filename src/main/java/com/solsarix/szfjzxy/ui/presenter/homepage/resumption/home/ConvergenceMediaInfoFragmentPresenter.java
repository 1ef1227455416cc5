/*
 * Loads a paged list for one tab, filtered by read status. Both refresh and load-more call the
 * model's loadMoreData method. Only a successful refresh stores the server's total count in total.
 * Load-more asks for another page only while that total exceeds the item count the view reports;
 * otherwise it tells the view loading is over. A refresh must therefore succeed first, since total
 * starts at 0.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home;

import com.solsarix.szfjzxy.bean.home.ConvergenceMediaInfoListOnResp;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ConvergenceMediaInfoFragmentContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.ConvergenceMediaInfoFragmentModel;

import java.lang.ref.WeakReference;

public class ConvergenceMediaInfoFragmentPresenter implements ConvergenceMediaInfoFragmentContract.Presenter {

    /**
     * Stays 0 until a refresh reply arrives, and canLoadmore refuses while it is 0.
     */
    private Integer total = 0;
    private WeakReference<ConvergenceMediaInfoFragmentContract.View> mView;
    private ConvergenceMediaInfoFragmentModel mModel;

    public ConvergenceMediaInfoFragmentPresenter(ConvergenceMediaInfoFragmentContract.View view) {
        mView = new WeakReference((view));
        mModel = new ConvergenceMediaInfoFragmentModel();
    }

    @Override
    public void refreshDara(int pageNo, int pageSize, String tabid, String readStatus) {
        this.mModel.loadMoreData(pageNo, pageSize, tabid, readStatus, new IUICallback<ConvergenceMediaInfoListOnResp>() {
            @Override
            public void onResponse(ConvergenceMediaInfoListOnResp convergenceMediaInfoListOnResp) {
                if (mView.get() != null) {
                    mView.get().dataRefreshUI(convergenceMediaInfoListOnResp, pageNo);
                    // Only page 1 re-evaluates the empty state, because later pages add to a list
                    // that already exists.
                    if (pageNo == 1) {
                        //数据刷新成功判断数据是否为空
                        mView.get().setEmptyView();
                    }
                    // Only refresh replies update the total, so load-more relies on the count from
                    // the last refresh.
                    total = Integer.valueOf(convergenceMediaInfoListOnResp.getTotalCount());
                    mView.get().dataLoadFinsh();
                    mView.get().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if (mView.get() != null) {
                    mView.get().dataLoadFinsh();
                    mView.get().dissmisssWatiDialog();
                }
            }
        });
    }

    @Override
    public void loadMoreData(int pageNo, int pageSize, String tabid, String readStatus) {
        if (canLoadmore()) {
            this.mModel.loadMoreData(pageNo, pageSize, tabid, readStatus, new IUICallback<ConvergenceMediaInfoListOnResp>() {
                @Override
                public void onResponse(ConvergenceMediaInfoListOnResp convergenceMediaInfoListOnResp) {
                    if (mView.get() != null) {
                        // A successful load-more only passes the page on. It does not call
                        // dataLoadFinsh or close a dialog here.
                        mView.get().dataRefreshUI(convergenceMediaInfoListOnResp, pageNo);
                    }
                }

                @Override
                public void onError() {
                    if (mView.get() != null) {
                        mView.get().dataLoadFinsh();
                    }
                }
            });
        } else {
            // This branch is reached when total is 0 or the view already holds at least total
            // items.
            if (mView.get() != null) {
                mView.get().loadOver();
            }
        }
    }

    /**
     * Compares the stored total with the view's item count. For example, a total of 25 with 20
     * shown returns true, while 25 shown returns false.
     */
    private boolean canLoadmore() {
        if (total == 0) {
            return false;
        } else {
            return total > mView.get().getRecyclerViewSize() ? true : false;
        }
    }
}
