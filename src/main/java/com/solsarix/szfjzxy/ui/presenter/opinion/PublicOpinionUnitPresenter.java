/*
 * Loads list pages and deletes entries for a weakly held view, with the author type, search key
 * and time range all passed in by the caller rather than read from the view. Requests are sent
 * even when the view is gone; their results are dropped in the callbacks. The total set by
 * refreshDara is what canLoadMore checks, so a refresh has to succeed before loadMoreDate fetches
 * anything. Until then, loadMoreDate answers with loadOver.
 */
package com.solsarix.szfjzxy.ui.presenter.opinion;

import com.solsarix.szfjzxy.bean.response.opinion.OpinionListResp;
import com.solsarix.szfjzxy.ui.contract.opinion.PublicOpinionUnitContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.opinion.PublicOpinionCommModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PublicOpinionUnitPresenter implements PublicOpinionUnitContract.Presenter {
    /**
     * Every callback calls get() again, since the view may be collected while a request is
     * pending.
     */
    private WeakReference<PublicOpinionUnitContract.View> mView;
    private PublicOpinionCommModel mPublicOpinionCommModel;
    /**
     * Total from the last refresh response; stays 0 until then, and only refreshDara changes it.
     */
    private Integer total = 0;

    public PublicOpinionUnitPresenter(PublicOpinionUnitContract.View view) {
        mView = new WeakReference<>(view);
        mPublicOpinionCommModel = new PublicOpinionCommModel();
    }

    @Override
    public void refreshDara(final int pageNo, int pageSize, String authorType, String key, String startTime, String endTime) {
        // No view check before sending, because nothing here is read from the view.
        Map<String, String> params = new HashMap<>();
        params.put("sifAuthorType", authorType);
        mPublicOpinionCommModel.loadMoreData(params, pageNo, pageSize, key, startTime, endTime, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().dataRefreshUI((OpinionListResp) data, pageNo);
                    // Only page 1 sets the empty view; later pages add to rows already shown.
                    if (pageNo == 1) mView.get().setEmptyView();
                    // Updated after the view has the page, so canLoadMore sees it from the next
                    // call on.
                    total = ((OpinionListResp) data).getTotal();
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
    public void loadMoreDate(final int pageNo, int pageSize, String authorType, String key, String startTime, String endTime) {
        // Refused when total is 0 or the view already holds total rows.
        if (canLoadMore()) {
            Map<String, String> params = new HashMap<>();
            params.put("sifAuthorType", authorType);
            mPublicOpinionCommModel.loadMoreData(params, pageNo, pageSize, key, startTime, endTime, new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    if (mView.get() != null) {
                        // On success only the page is delivered; total is not updated and the
                        // dialog is not dismissed here.
                        mView.get().dataRefreshUI((OpinionListResp) data, pageNo);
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
        } else {
            if (mView.get() != null) {
                mView.get().loadOver();
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        // Example: total 40 with 30 rows shown gives true; with 40 rows gives false. A missing
        // view gives false as well.
        if (total == 0) return false;
        return mView.get() != null && total > mView.get().getRecyclerViewSize();
    }

    @Override
    public void delData(String id) {
        if (mView.get() != null) {
            // The wait dialog is shown only if the view exists, while the delete request is sent
            // either way.
            mView.get().showWaitDialog("加载中");
        }
        mPublicOpinionCommModel.delData(id, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().dissmisssWatiDialog();
                    // Dismissed before delSuccess so the view can react, for example by
                    // refreshing, without an open dialog.
                    mView.get().delSuccess();
                }
            }

            @Override
            public void onError() {
                if (mView.get() != null) {
                    mView.get().dissmisssWatiDialog();
                }
            }
        });
    }
}
