/*
 * Pages a file list for its view. refreshData loads a given page, shows the result, records the
 * server's total count and, on page 1, lets the view set its empty view. loadMoreData fetches a
 * further page only while that total exceeds the number of items the view already holds, and
 * otherwise tells the view loading is over. Both paths use the same model call with page number,
 * size, keyword and status.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileListResp;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ActFileContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.ActFileModel;

import java.lang.ref.WeakReference;

public class ActFilePresenter implements ActFileContract.Presenter {

    private WeakReference<ActFileContract.View> mView;
    private ActFileModel mModel;
    /**
     * Total item count from the last successful refresh reply; it starts at 0, so load-more is
     * refused until a refresh has succeeded.
     */
    private Integer total = 0;

    public ActFilePresenter(ActFileContract.View view) {
        this.mView = new WeakReference<ActFileContract.View>(view);
        this.mModel = new ActFileModel();
    }

    @Override
    public void refreshData(final String keyword, final String status, final int pageNo, final int pageSize) {
        mModel.loadMoreData(pageNo, pageSize, keyword, status, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                if (null != mView.get()) {
                    mView.get().dataRefreshUI((ActFileListResp) response, pageNo);

                    if(pageNo == 1){
                        mView.get().setEmptyView();
                    }

                    total = ((ActFileListResp) response).getTotal();

                    mView.get().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if (null != mView.get()) {
                    mView.get().dataLoadFinsh();

                    mView.get().dissmisssWatiDialog();
                }
            }
        });
    }

    @Override
    public void loadMoreData(final String keyword, final String status, final int pageNo, final int pageSize) {
        if (canLoadmore()) {
            mModel.loadMoreData(pageNo, pageSize, keyword, status, new IUICallback() {
                @Override
                public void onResponse(Object response) {
                    if (null != mView.get()) {
                        mView.get().dataRefreshUI((ActFileListResp) response, pageNo);
                    }
                }

                @Override
                public void onError() {
                    if (null != mView.get()) {
                        mView.get().dataLoadFinsh();
                    }
                }
            });
        } else {
            if (null != mView.get()) {
                mView.get().loadOver();
            }
        }
    }

    private boolean canLoadmore() {
        // Example: a total of 45 with 40 items shown allows another page; with 45 shown, or with
        // total still 0 before any refresh, loadMoreData sends loadOver instead. A collected view
        // also returns false.
        if (total == 0) {
            return false;
        }
        return null != mView.get() && total > mView.get().getRecyclerViewSize();
    }
}
