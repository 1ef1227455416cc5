/*
 * Fetches the header info and item list for one score record, plus the list of available years,
 * and forwards each result to a view held by weak reference. getTopInfo and getRvList go through
 * ResumptionScoreInfoModel and wrap the request in a wait dialog. timePickData goes through a
 * separate ResumptionScoreModel and shows no dialog, so its response only refreshes the view and
 * its error is not reported. Results arrive untyped through IUICallback and are cast to the type
 * each view method takes.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption;

import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreInfoTopInfo;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionTimeResp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionScoreInfoContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.resumption.ResumptionScoreInfoModel;
import com.solsarix.szfjzxy.ui.model.resumption.ResumptionScoreModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class ResumptionScoreInfoPresenter implements ResumptionScoreInfoContract.Presenter {

    private WeakReference<ResumptionScoreInfoContract.View> mView;
    private ResumptionScoreInfoModel mModel;
    /**
     * Used only by timePickData for the year list; the other requests use mModel.
     */
    private ResumptionScoreModel mResumptionScoreModel;

    public ResumptionScoreInfoPresenter(ResumptionScoreInfoContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new ResumptionScoreInfoModel();
        mResumptionScoreModel = new ResumptionScoreModel();
    }

    @Override
    public void getTopInfo(String orgSessId, String scSpid, String scoreOrRank) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getTopInfo(orgSessId, scSpid, scoreOrRank, new IUICallback() {
            @Override
            public void onResponse(Object t) {
                if (mView.get() != null) {
                    // scoreOrRank is the value captured from the enclosing call. Only "score" and
                    // "rank" reach topInfoUI, and each passes its own literal on, e.g. "rank"
                    // calls topInfoUI(t, "rank"). Any other value matches no case, and the
                    // callback just closes the dialog.
                    switch (scoreOrRank) {
                        case "score":
                            mView.get().topInfoUI((ResumptionScoreInfoTopInfo) t, "score");
                            break;
                        case "rank":
                            mView.get().topInfoUI((ResumptionScoreInfoTopInfo) t, "rank");
                            break;
                    }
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

    @Override
    public void getRvList(String snId, String studentId) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getRvList(snId, studentId, new IUICallback() {
            @Override
            public void onResponse(Object t) {
                if (mView.get() != null) {
                    // The same view method name also receives a ResumptionTimeResp from
                    // timePickData; the cast here decides which form the view gets.
                    mView.get().dataRefreshUI((List) t);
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

    @Override
    public void timePickData() {
        // No wait dialog is opened for this request, so none is dismissed in either callback.
        mResumptionScoreModel.getTimeList(new IUICallback() {
            @Override
            public void onResponse(Object t) {
                if (mView.get() != null) {
                    mView.get().dataRefreshUI((ResumptionTimeResp) t);
                }
            }

            // Failures are not passed to the view; the picker simply keeps its previous data.
            @Override
            public void onError() {

            }
        });
    }
}
