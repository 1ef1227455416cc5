/*
 * Drives a filterable, paged score list. timePickData turns the year response into snYear strings
 * and keeps the whole response so that a chosen year can later be mapped back to its orgSessId.
 * distinctionPickData keeps the names of the distinction entries, and the show*Pick methods only
 * hand these lists to the view once loaded. setSelectData copies the current filter choices from
 * the view into fields, then calls refreshDara, which requests a page and stores the reported
 * total. loadMoreData reuses those filter fields and asks for a further page only while that total
 * exceeds the rows already shown.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionDistinctionResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreListResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionTimeResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionScoreContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.resumption.ResumptionScoreModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ResumptionScorePresenter implements ResumptionScoreContract.Presenter {
    private WeakReference<ResumptionScoreContract.View> mView;
    private ResumptionScoreModel mModel;
    /**
     * Null until the year list has loaded; setSelectData reads its rows to look up the orgSessId
     * for the chosen year.
     */
    public ResumptionTimeResp timeResp;
    /**
     * Both stay null until their lookups respond, so showTimePick and showDistinctionPick do
     * nothing before then.
     */
    private List<String> timeList, distinctionList;
    private List<ResumptionDistinctionResp> distinctionRespList;
    /**
     * Last total reported by refreshDara; while it is 0, canLoadmore refuses to load further
     * pages.
     */
    private Integer total = 0;
    /**
     * Filter values captured by setSelectData and sent unchanged with every refresh and load-more
     * request; a null is sent as is.
     */
    private String time, orgSessionId, psdName, circlesName, minScore, maxScore;

    private ResumptionScoreListResp mResumptionScoreResp;

    public ResumptionScorePresenter(ResumptionScoreContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new ResumptionScoreModel();
    }


    //时间列表
    @Override
    public void timePickData() {
        mModel.getTimeList(new IUICallback() {
            @Override
            public void onResponse(Object t) {
                // The list is rebuilt on every response, so a second call replaces the years
                // instead of appending to them.
                timeList = new ArrayList<>();
                timeResp = (ResumptionTimeResp) t;
                for (ResumptionTimeResp.RowsBean rowsBean : timeResp.getRows()) {
                    timeList.add(rowsBean.getSnYear());
                }
                if (mView.get() != null) {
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

    //区分类型列表
    @Override
    public void distinctionPickData() {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getDistinctionList(new IUICallback() {
            @Override
            public void onResponse(Object t) {
                // A fresh empty list is set even when the response is null, so showDistinctionPick
                // then opens an empty picker instead of doing nothing.
                distinctionList = new ArrayList<>();
                // Unchecked cast; the element type is only exercised when getName() is read below.
                distinctionRespList = (List<ResumptionDistinctionResp>) t;
                if (distinctionRespList != null) {
                    for (ResumptionDistinctionResp distinctionResp : distinctionRespList) {
                        distinctionList.add(distinctionResp.getName());
                    }
                }
                if (mView.get() != null) {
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

    //分数比较方式列表
    @Override
    public void scorePickData() {
        // Built anew on each call. These three labels are the exact strings setSelectData matches
        // against getBigType, so they must stay identical to the case labels there.
        List<String> data = new ArrayList<>();
        data.add("大于等于");
        data.add("等于");
        data.add("小于等于");

        if (mView.get() != null) {
            mView.get().showScorePick(data);
        }
    }


    @Override
    public void showTimePick() {
        // A tap before timePickData has responded is ignored.
        if (timeList != null) {
            if (mView.get() != null) {
                mView.get().showTimePick(timeList);
            }
        }
    }

    @Override
    public void showDistinctionPick() {
        if (distinctionList != null) {
            if (mView.get() != null) {
                mView.get().showDistinctionPick(distinctionList);
            }
        }
    }

    @Override
    public void setSelectData(Integer pageNo, Integer pageSize) {
        if (mView.get() != null) {
            //orgSessId
            time = mView.get().getTime();
            // Maps the chosen year back to its orgSessId by comparing snYear. If several rows
            // match, the last one wins. If none match, orgSessionId keeps the value from the
            // previous call.
            if (timeResp != null) {
                if (timeResp.getRows() != null) {
                    if (timeResp.getRows().size() > 0) {
                        for (ResumptionTimeResp.RowsBean rowsBean : timeResp.getRows()) {
                            if (mView.get().getTime() != null) {
                                if (mView.get().getTime().equals(rowsBean.getSnYear())) {
                                    orgSessionId = rowsBean.getOrgSessId();
                                }
                            }
                        }
                    }
                }
            }
            // Clearing the year also clears the session id, so the next request carries neither.
            if (time == null) {
                orgSessionId = null;
            }

            //psdName
            psdName = mView.get().getPsdName();
            //circlesName
            circlesName = mView.get().getDintiction();
            //minScore , maxScore
            if (mView.get().getScore() != null) {
                // The comparison label picks the bounds. With score 60, "等于" sends min 60 and max
                // 60. "大于等于" sends min 60 and no max, and "小于等于" sends no min and max 60. Any
                // other label matches no case and leaves both bounds as they were on the previous
                // call.
                switch (mView.get().getBigType()) {
                    case "等于":
                        minScore = mView.get().getScore();
                        maxScore = mView.get().getScore();
                        break;
                    case "大于等于":
                        minScore = mView.get().getScore();
                        maxScore = null;
                        break;
                    case "小于等于":
                        minScore = null;
                        maxScore = mView.get().getScore();
                        break;
                }
            } else {
                minScore = null;
                maxScore = null;
            }
        }

        //开始请求数据
        refreshDara(pageNo, pageSize);
    }

    @Override
    public void refreshDara(int pageNo, int pageSize) {
        // Nothing is requested when the view is gone, so no dialog is left open.
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
            // isHbuilderOpen is read from the view at request time rather than stored with the
            // other filter fields.
            mModel.loadMoreData(pageNo, pageSize, orgSessionId, time, psdName, circlesName, minScore, maxScore, mView.get().isHbuilderOpen(), new IUICallback() {
                @Override
                public void onResponse(Object t) {
                    if (mView.get() != null) {
                        mView.get().dataRefreshUI((ResumptionScoreListResp) t, pageNo);
                        // Only the first page triggers setEmptyView, and only after dataRefreshUI
                        // has received the rows.
                        if (pageNo == 1) {
                            mView.get().setEmptyView();
                        }
                        // This is the only place total is updated; loadMoreData relies on it but
                        // never refreshes it.
                        total = ((ResumptionScoreListResp) t).getTotal();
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
    public void loadMoreData(int pageNo, int pageSize) {
        // A page is requested only when canLoadmore holds; otherwise the view is told loading is
        // over.
        if (canLoadmore()) {
            if (mView.get() != null) {

                mModel.loadMoreData(pageNo, pageSize, orgSessionId, time, psdName, circlesName, minScore, maxScore, mView.get().isHbuilderOpen(), new IUICallback() {
                    @Override
                    public void onResponse(Object t) {
                        if (mView.get() != null) {
                            mView.get().dataRefreshUI((ResumptionScoreListResp) t, pageNo);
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
                mView.get().loadOver();
            }
        }
    }

    /**
     * Returns false while total is 0 or the view is gone, else whether total exceeds
     * getRecyclerViewSize(). E.g. total 45 with 40 rows shown gives true, and with 45 shown gives
     * false.
     */
    private boolean canLoadmore() {
        if (total == 0) {
            return false;
        }
        if (mView.get() != null) {
            return total > mView.get().getRecyclerViewSize();
        }
        return false;
    }
}
