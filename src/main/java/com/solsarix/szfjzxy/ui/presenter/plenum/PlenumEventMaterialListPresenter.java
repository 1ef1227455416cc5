/*
 * Pages a material list by page number and size, with no other filter. refreshDara loads a page,
 * shows the empty view on page 1 and stores the server's totalCount. loadMoreDate fetches another
 * page only while that count exceeds the rows in the view; otherwise it tells the view nothing
 * more is left. Because total starts at 0, load-more only calls loadOver until a refresh has
 * succeeded.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumEventMaterialListBean;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumEventMaterialListContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumEventMaterialListModel;

import java.lang.ref.WeakReference;

public class PlenumEventMaterialListPresenter implements PlenumEventMaterialListContract.Presenter {
    /**
     * Taken from getTotalCount of the latest refresh response, never from load-more responses.
     */
    private Integer total = 0;
    private WeakReference<PlenumEventMaterialListContract.View> mView;
    private PlenumEventMaterialListModel mModel;

    public PlenumEventMaterialListPresenter(PlenumEventMaterialListContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new PlenumEventMaterialListModel();
    }

    @Override
    public void refreshDara(int pageNo, int pageSize) {
        if (mView.get() != null) {
            mModel.loadMoreData(pageNo, pageSize, new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    if (mView.get() != null) {
                        mView.get().dataRefreshUI(((PlenumEventMaterialListBean) data), pageNo);
                        if (pageNo == 1) {
                            // Limited to page 1, so later pages, even empty ones, leave existing
                            // rows on screen.
                            mView.get().setEmptyView();//设置空视图
                        }
                        total = ((PlenumEventMaterialListBean) data).getTotalCount();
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
    }

    @Override
    public void loadMoreDate(int pageNo, int pageSize) {
        // Example: totalCount 12 with 10 rows requests the page; with 12 rows loadOver is called
        // instead.
        if (canLoadMore()) {
            if (mView.get() != null) {
                mModel.loadMoreData(pageNo, pageSize, new IUICallback() {
                    @Override
                    public void onResponse(Object data) {
                        if (mView.get() != null) {
                            mView.get().dataRefreshUI(((PlenumEventMaterialListBean) data), pageNo);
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
        } else {
            if (mView.get() != null) {
                mView.get().loadOver();//无更多数据
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        // Returns false for a total of 0 or a missing view; otherwise true only while total is
        // strictly larger, e.g. 15 against 10 rows, not 15 against 15.
        if (total == 0) {//数据总数为0时不再加载
            return false;
        }
        //数据总数大于当前RecyclerView的数据，代表已加载的数据未到上限，可继续加载
        return mView.get() != null && total > mView.get().getRecyclerViewSize();
    }
}
