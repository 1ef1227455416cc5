/*
 * Pages an attendance list filtered by the start and end times shown on the screen, and handles
 * scanning and signing in. refreshDara loads a page and records the server's total. loadMoreDate
 * only asks for another page while that total exceeds the rows already in the view, so a refresh
 * must succeed before load-more can fetch anything. saomaAction sends the scanned text to the
 * model and returns both the reply and the original text to the view. saomaSignAction sends the
 * sign-in details and shows the reply as a toast.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum;

import com.solsarix.szfjzxy.bean.response.plenum.PlenumAttendanceListBean;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumAttendanceListContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumAttendanceListModel;

import java.lang.ref.WeakReference;

public class PlenumAttendanceListPresenter implements PlenumAttendanceListContract.Presenter {
    /**
     * Row count reported by the latest successful refresh; it stays 0 until one succeeds, which
     * keeps canLoadMore false.
     */
    private Integer total = 0;
    private WeakReference<PlenumAttendanceListContract.View> mView;
    private PlenumAttendanceListModel mModel;

    public PlenumAttendanceListPresenter(PlenumAttendanceListContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new PlenumAttendanceListModel();
    }

    @Override
    public void refreshDara(int pageNo, int pageSize) {
        if (mView.get() != null) {
            // Refresh and load-more send the date range on the screen, so they page through the same set.
            mModel.loadMoreData(pageNo, pageSize, mView.get().getStartTime(), mView.get().getEndTime(), new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    if (mView.get() != null) {
                        mView.get().dataRefreshUI(((PlenumAttendanceListBean) data), pageNo);
                        // Only the first page triggers the empty view, so a later empty page does
                        // not blank a list that already has rows.
                        if (pageNo == 1) {
                            mView.get().setEmptyView();//设置空视图
                        }
                        // Load-more responses never update this, so the total from the last
                        // refresh governs paging.
                        total = ((PlenumAttendanceListBean) data).getTotal();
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
        // Example: with total 45 and 40 rows shown the page is requested; with 45 rows shown
        // loadOver is called instead.
        if (canLoadMore()) {
            if (mView.get() != null) {
                mModel.loadMoreData(pageNo, pageSize, mView.get().getStartTime(), mView.get().getEndTime(), new IUICallback() {
                    @Override
                    public void onResponse(Object data) {
                        if (mView.get() != null) {
                            // On success only the rows are handed over; the total, the
                            // load-finished call and the dialog are left alone here.
                            mView.get().dataRefreshUI(((PlenumAttendanceListBean) data), pageNo);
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
        // Example: total 30 with 20 rows in the view gives true and 30 rows gives false; total 0
        // gives false whatever the view holds, and so does a view that is gone.
        if (total == 0) {//数据总数为0时不再加载
            return false;
        }
        //数据总数大于当前RecyclerView的数据，代表已加载的数据未到上限，可继续加载
        return mView.get() != null && total > mView.get().getRecyclerViewSize();
    }

    @Override

    public void saomaAction(String result) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("识别中");
            mModel.saoma(result, new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    if (mView.get() != null) {
                        // The original scan text goes back with the reply so the view can pair
                        // them.
                        mView.get().setResult((String) data, result);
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
    public void saomaSignAction(String actId, String prtLat, String prtLng, String prtAddr) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("");
            // Coordinates and address are passed through as strings without checks.
            mModel.toSign(actId, prtLat, prtLng, prtAddr, new IUICallback() {
                @Override
                public void onResponse(Object data) {
                    if (mView.get() != null) {
                        mView.get().showToast((String) data);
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
}
