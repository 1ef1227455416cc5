/*
 * Runs paged search requests for a keyword and validity flag and pushes each page into the view,
 * which keeps the list itself. refreshDara loads a page, records the total the server reports and
 * closes the loading indicators. loadMoreDate first asks canLoadMore whether that total exceeds
 * the number of rows the view holds, and only then requests the next page; otherwise it tells the
 * view loading is over. Both use the same model call, and total is only set by refreshDara, so a
 * refresh has to succeed before paging can go anywhere.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.fubao;

import com.solsarix.szfjzxy.bean.response.fubao.FubaoSearchResultOnlyResp;
import com.solsarix.szfjzxy.ui.contract.homepage.fubao.FubaoSearchResultContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.FubaoSearchResultModel;

import java.lang.ref.WeakReference;

public class FubaoSearchResultPresenter implements FubaoSearchResultContract.Presenter {
    private WeakReference<FubaoSearchResultContract.View> mView;
    private FubaoSearchResultModel mModel;


    /**
     * Total hits from the last successful refresh; it stays 0 until then, which makes canLoadMore
     * return false.
     */
    private Integer total = 0;

    public FubaoSearchResultPresenter(FubaoSearchResultContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new FubaoSearchResultModel();
    }

    @Override
    public void refreshDara(final int pageNo, final int pageSize, String keyword, String ifValid) {
        if (mView.get() == null) {
            return;
        }
        mModel.loadMoreData(pageNo, pageSize, keyword, ifValid, new IUICallback() {
            @Override
            public void onResponse(Object o) {
                FubaoSearchResultContract.View view = mView.get();
                if (view == null) {
                    return;
                }
                view.dataRefreshUI((FubaoSearchResultOnlyResp) o, pageNo);
                // Only a first-page refresh sets up the empty view; a refresh of any later page
                // leaves it alone.
                if (pageNo == 1) {
                    view.setEmptyView();
                }
                FubaoSearchResultOnlyResp searchResultResp = (FubaoSearchResultOnlyResp) o;
                // Kept for canLoadMore: with total 45 and 20 rows shown, paging is still allowed.
                total = searchResultResp.getTotal();
                view.dataLoadFinsh();
                view.dissmisssWatiDialog();
            }

            @Override
            public void onError() {
                FubaoSearchResultContract.View view = mView.get();
                if (view == null) {
                    return;
                }
                view.dataLoadFinsh();
                view.dissmisssWatiDialog();
            }
        });
    }

    @Override
    public void loadMoreDate(final int pageNo, int pageSize, String keyWork, String ifValid) {
        if (mView.get() == null) {
            return;
        }
        if (canLoadMore()) {
            mModel.loadMoreData(pageNo, pageSize, keyWork, ifValid, new IUICallback() {
                @Override
                public void onResponse(Object o) {
                    FubaoSearchResultContract.View view = mView.get();
                    if (view != null) {
                        // A paging success only hands the page to the view; total is not updated
                        // here, so it keeps the value from the last refresh.
                        view.dataRefreshUI((FubaoSearchResultOnlyResp) o, pageNo);
                    }

                }

                @Override
                public void onError() {
                    FubaoSearchResultContract.View view = mView.get();
                    if (view != null) {
                        view.dataLoadFinsh();
                        view.dissmisssWatiDialog();
                    }
                }
            });
        } else {
            // Reached when no total is known or the list already holds every row, e.g. total 20
            // with 20 rows shown.
            mView.get().loadOver();
        }
    }

    @Override
    public boolean canLoadMore() {
        // A total of 0 covers both "no refresh yet" and "no results", and either way no further
        // page is requested.
        if (total == 0) {
            return false;
        }
        // Compares against the row count the view reports: total 45 with 40 rows gives true, with
        // 45 rows gives false.
        return mView.get() != null && total > mView.get().getRecyclerViewSize();
    }
}
