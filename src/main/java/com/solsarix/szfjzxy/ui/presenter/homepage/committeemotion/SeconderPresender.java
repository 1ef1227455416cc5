/*
 * Loads the list of co-signers for the view's search text and displays it, starting when start is
 * called. Results for an empty search are cached in the static mSeconderResp of
 * CommitteeMotionActPresenter and reused on later empty searches. The back end is therefore asked
 * only for searches, or when nothing is cached yet.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import android.text.TextUtils;

import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.SeconderResp;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.SeconderContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.committeemotion.SeconderModel;

/**
 * 附署用户展示
 */

public class SeconderPresender extends SeconderContract.Presenter {
    private SeconderModel mModel = new SeconderModel();

    @Override
    public void start() {
        getDistinctionList();
    }

    @Override
    public void getDistinctionList() {
        if (!isViewAttached()) {
            return;
        }

        //先检查数据是否有缓存（当搜索词为空的情况下，先获取记录，没有记录才到后台获取，并且将后台获取的内容记录下来）
        final String searchName = getView().getSearchName();
        if (TextUtils.isEmpty(searchName) && null != CommitteeMotionActPresenter.mSeconderResp) {
            getView().dataRefreshUI(CommitteeMotionActPresenter.mSeconderResp);
            return;
        }

        getView().showWaitDialog("");
        // A new, unfilled ExtraParams is passed with every request, and the model also receives
        // the view.
        ExtraParams params=new ExtraParams();
        mModel.getDistinctionList(getView(), searchName, new IUICallback() {
            @Override
            public void onResponse(Object result) {
                if (isViewAttached()) {
                    // Only unfiltered results are stored, so a searched list never replaces the
                    // shared cache.
                    if (TextUtils.isEmpty(searchName)) {
                        //无搜索词，将结果放在缓存中
                        CommitteeMotionActPresenter.mSeconderResp = (SeconderResp) result;
                    }
                    getView().dataRefreshUI((SeconderResp) result);
                }
            }
        }, params);
    }
}
