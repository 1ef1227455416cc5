/*
 * Backs a paged news list with a banner: refreshDara and loadMoreDate both call
 * NewsListModel.loadMoreData with the company, column and column row, and getBannerList fetches
 * banners separately. Requests are sent only while the weak view reference still resolves, and
 * each callback reads it once into a local so it is null-checked a single time. total, set by
 * refreshDara, drives canLoadMore.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.newinformation;

import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.ColumnsListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsListResp;
import com.solsarix.szfjzxy.ui.contract.homepage.home.NewsListContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.NewsListModel;

import java.lang.ref.WeakReference;

public class NewsListPresenter implements NewsListContract.Presenter {
    private WeakReference<NewsListContract.View> mView;
    private NewsListModel mModel;
    /**
     * Item count reported by the last refresh; it stays 0 until one succeeds, so load-more is
     * refused until then.
     */
    private Integer total = 0;

    public NewsListPresenter(NewsListContract.View view) {
        mView = new WeakReference<NewsListContract.View>(view);
        mModel = new NewsListModel();
    }

    //下拉刷新
    @Override
    public void refreshDara(int pageNo, int pageSize, String companyId, String columnId, ColumnsListResp.RowsBean rowsBean) {
        // Page 1 also sets the empty view after the rows arrive. The response total replaces the
        // stored count, and both outcomes end the load and close the wait dialog.
        if (mView.get() != null) {
            mModel.loadMoreData(pageNo, pageSize, companyId, columnId, rowsBean,new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    NewsListContract.View view = mView.get();
                    if (view == null) {
                        return;
                    }
                    view.dataRefreshUI((NewsListResp) data, pageNo);
                    if (pageNo == 1) {
                        view.setEmptyView();
                    }
                    total = ((NewsListResp) data).getTotal();
                    view.dataLoadFinsh();
                    view.dissmisssWatiDialog();
                }

                @Override
                public void onError() {
                    NewsListContract.View view = mView.get();
                    if (view == null) {
                        return;
                    }
                    view.dataLoadFinsh();
                    view.dissmisssWatiDialog();
                }
            });
        }
    }

    //上拉刷新
    @Override
    public void loadMoreDate(int pageNo, int pageSize, String companyId, String columnId, ColumnsListResp.RowsBean rowsBean) {
        // When canLoadMore says the list already holds total items, the view gets loadOver instead
        // of a request. A successful page only adds rows; total is not updated here.
        if (canLoadMore()) {
            if (mView.get() != null) {
                mModel.loadMoreData(pageNo, pageSize, companyId, columnId, rowsBean,new IUICallback() {
                    @Override
                    public void onResponse(Object data) {
                        NewsListContract.View view = mView.get();
                        if (view != null) {
                            view.dataRefreshUI((NewsListResp) data, pageNo);
                        }
                    }
                    @Override
                    public void onError() {
                        NewsListContract.View view = mView.get();
                        if (view != null) {
                            view.dataLoadFinsh();
                            view.dissmisssWatiDialog();
                        }
                    }
                });
            }
        } else{
            if (mView.get() != null) {
                mView.get().loadOver();
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        // Example: total 40 with 30 rows shown gives true, while 40 rows shown, a zero total or a
        // collected view gives false.
        return total == 0 ? false : (mView.get() == null ? false : total > mView.get().getRecyclerViewSize());
    }

    @Override
    public void getBannerList(String companyId, String type) {
        if (mView.get() != null) {
            // Only success is handled; a failed banner request falls to IUICallback's own onError
            // and reaches no view method here.
            mModel.getBannerlist(companyId, type, new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    NewsListContract.View view = mView.get();
                    if (view != null) {
                        view.setBannerList((BannerListResp) data);
                    }
                }
            });
        }
    }

}
