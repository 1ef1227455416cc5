/*
 * Loads score items for a name, session id and score-or-rank mode through ResumptionScoreItemModel
 * and passes the returned list to the view, with a wait dialog shown meanwhile. The view is weakly
 * held and re-checked in each callback, so a result that arrives after the screen has gone is
 * discarded. On error only the dialog is closed.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption;

import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionScoreItemContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.resumption.ResumptionScoreItemModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class ResumptionScoreItemPresenter implements ResumptionScoreItemContract.Presenter {

    private WeakReference<ResumptionScoreItemContract.View> mView;
    private ResumptionScoreItemModel mModel;

    public ResumptionScoreItemPresenter(ResumptionScoreItemContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new ResumptionScoreItemModel();
    }

    @Override
    public void listData(String psdName, String snId, String scoreOrRank) {
        if (mView.get() != null) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getItemData(psdName, snId, scoreOrRank, new IUICallback() {
            @Override
            public void onResponse(Object t) {
                if (mView.get() != null) {
                    // The list goes to the view before the dialog closes, unchanged and uncast
                    // beyond raw List.
                    mView.get().showData((List) t);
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
