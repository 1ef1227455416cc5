/*
 * Presenter that connects an opinion list screen to two models: it stores a server config flag,
 * builds the six tab entries with their counts, loads list pages with the author type fixed to
 * "2", and deletes entries. The view is held weakly and supplies the start and end time at the
 * moment each request is built. The field total is the only state the methods share: refreshDara
 * sets it from each response and canLoadMore reads it. So a refresh must complete before
 * loadMoreDate can fetch anything; until then loadMoreDate only tells the view loading is over.
 */
package com.solsarix.szfjzxy.ui.presenter.opinion;

import com.solsarix.szfjzxy.bean.response.opinion.OpinionListResp;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionTipCountResp;
import com.solsarix.szfjzxy.bean.response.opinion.PublicTipsResp;
import com.solsarix.szfjzxy.bean.response.opinion.SqmyZwhConfigResp;
import com.solsarix.szfjzxy.tool.utils.AppStorageHelp;
import com.solsarix.szfjzxy.ui.contract.opinion.PublicOpinionContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.opinion.PublicOpinionCommModel;
import com.solsarix.szfjzxy.ui.model.opinion.PublicOpinionModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublicOpinionPresenter implements PublicOpinionContract.Presenter {
    /**
     * Weak, so a pending request does not keep the screen alive; every callback that touches the
     * view calls get() again, because the view may be gone by the time the response arrives.
     */
    private WeakReference<PublicOpinionContract.View> mView;
    private PublicOpinionCommModel mPublicOpinionCommModel;
    private PublicOpinionModel mPublicOpinionModel;
    /**
     * Total item count from the last refresh response; 0 until a refresh succeeds, and canLoadMore
     * treats 0 as nothing more to load. Only refreshDara updates it; loadMoreDate leaves it
     * unchanged.
     */
    private Integer total = 0;

    public PublicOpinionPresenter(PublicOpinionContract.View view) {
        mView = new WeakReference<>(view);
        mPublicOpinionCommModel = new PublicOpinionCommModel();
        mPublicOpinionModel = new PublicOpinionModel();
    }

    public void getSqmyZwhConfig() {
        // The stored flag is reset before the request, so it keeps that initial value unless a
        // response arrives and overwrites it.
        AppStorageHelp.getInstance().initValueSubmitZwh();
        mPublicOpinionModel.getSqmyZwhConfig(new IUICallback() {
            @Override
            public void onResponse(Object data) {
                SqmyZwhConfigResp base = (SqmyZwhConfigResp) data;
                AppStorageHelp.getInstance().setSubmitZwh(base.getIsSubmitZwh());
            }
        });
    }

    @Override
    public void getBaseTipData(final int tipSelectIndex) {
        // If the view is already gone, no request is sent at all, since the time range comes from
        // the view.
        if (mView.get() != null) {
            HashMap<String, String> params = new HashMap<>();
            mPublicOpinionCommModel.getBaseTipsData(params, mView.get().getStartTime(), mView.get().getEndTime(), new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    OpinionTipCountResp base = (OpinionTipCountResp) data;
                    List<PublicTipsResp> list = new ArrayList<>();
                    // A null response still reaches the view below, as an empty list, so the wait
                    // dialog is dismissed either way.
                    if (base != null) {
                        // Each entry gets a label, a count that becomes 0 when the server sends
                        // null, a selected flag and a code. The codes do not follow tab order, so
                        // tab index 3 carries "2" and index 1 carries "3". With tipSelectIndex 2,
                        // only the third entry is selected and its code is "5"; an index outside 0
                        // to 5 selects none.
                        list.add(new PublicTipsResp("反映", base.getReportCount() != null ? base.getReportCount() : 0, tipSelectIndex == 0, "1"));
                        list.add(new PublicTipsResp("采用", base.getAdoptedCount() != null ? base.getAdoptedCount() : 0, tipSelectIndex == 1, "3"));
                        list.add(new PublicTipsResp("采用并批示", base.getInstructCount() != null ? base.getInstructCount() : 0, tipSelectIndex == 2, "5"));
                        list.add(new PublicTipsResp("草稿箱", base.getDraftCount() != null ? base.getDraftCount() : 0, tipSelectIndex == 3, "2"));
                        list.add(new PublicTipsResp("未采用", base.getNotAdoptedCount() != null ? base.getNotAdoptedCount() : 0, tipSelectIndex == 4, "4"));
                        list.add(new PublicTipsResp("采用未批示", base.getNotInstructCount() != null ? base.getNotInstructCount() : 0, tipSelectIndex == 5, "6"));
                    }
                    if (mView.get() != null) {
                        mView.get().dataTipsUI(list);
                        mView.get().dissmisssWatiDialog();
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

    @Override
    public void refreshDara(final int pageNo, int pageSize, String key) {
        if (mView.get() != null) {
            HashMap<String, String> params = new HashMap<>();
            // The author type is fixed here; the unit presenter takes it from the caller instead.
            params.put("sifAuthorType", "2");
            mPublicOpinionCommModel.loadMoreData(params, pageNo, pageSize, key, mView.get().getStartTime(), mView.get().getEndTime(), new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    if (mView.get() != null) {
                        mView.get().dataRefreshUI((OpinionListResp) data, pageNo);
                        // The empty view is set only for the first page, since later pages append
                        // to rows already shown.
                        if (pageNo == 1) mView.get().setEmptyView();
                        // Recorded after the view has the data; canLoadMore compares this value
                        // against the rows the view reports.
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
    }

    @Override
    public void loadMoreDate(final int pageNo, int pageSize, String key) {
        // On success this path only hands the page to the view; it does not call dataLoadFinsh,
        // dismiss the dialog or update total.
        if (canLoadMore()) {
            if (mView.get() != null) {
                HashMap<String, String> params = new HashMap<>();
                params.put("sifAuthorType", "2");
                mPublicOpinionCommModel.loadMoreData(params, pageNo, pageSize, key, mView.get().getStartTime(), mView.get().getEndTime(), new IUICallback() {
                    @Override
                    public void onResponse(Object data) {
                        if (mView.get() != null) {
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
            }
        } else {
            if (mView.get() != null) {
                // Sent instead of a request when canLoadMore is false, including before any
                // refresh has set total.
                mView.get().loadOver();
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        // Example: total 25 with 20 rows shown gives true; with 25 rows shown gives false. A
        // missing view also gives false.
        if (total == 0) return false;
        return mView.get() != null && total > mView.get().getRecyclerViewSize();
    }

    @Override
    public void delData(String id) {
        if (mView.get() != null) {
            // The dialog is shown only when the view exists, but the delete request is sent
            // regardless.
            mView.get().showWaitDialog("加载中");
        }
        mPublicOpinionCommModel.delData(id, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().dissmisssWatiDialog();
                    // The dialog is dismissed before delSuccess, so the view can start a refresh
                    // with its own dialog.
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
