/*
 * Loads the list of contractors for the committee-motion screens, filtered by the view's search
 * text, and hands it to the view. start triggers the load. An empty search reuses a list held in a
 * static field of CommitteeMotionActPresenter, so every screen that shares that field sees the
 * same cached result until it is replaced.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion;

import android.text.TextUtils;

import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ContractorContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.committeemotion.ContractorModel;

import java.util.List;

public class ContractorPresenter extends ContractorContract.Presenter {
    private ContractorModel mModel = new ContractorModel();

    @Override
    public void start() {
        getDistinctionList();
    }

    @Override
    public void getDistinctionList() {
        if (!isViewAttached()) return;

        final String searchName = getView().getSearchName();
        // The cache is consulted only for an empty search. Any search text always goes to the
        // model, so filtered results never come from the unfiltered list.
        if (TextUtils.isEmpty(searchName)&&null!= CommitteeMotionActPresenter.mContractorRespList){
            //使用缓存的列表
            getView().dataRefreshUI(CommitteeMotionActPresenter.mContractorRespList);
            return;
        }

        //加载等待弹框
        getView().showWaitDialog("");
        mModel.getDistinctionList(searchName, new IUICallback() {
            @Override
            public void onResponse(Object result) {
                if (isViewAttached()) {
                    if (TextUtils.isEmpty(searchName)) {
                        //无搜索词，将结果放在缓存中
                        CommitteeMotionActPresenter.mContractorRespList = (List) result;
                    }
                    getView().dataRefreshUI((List) result);
                    getView().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                }
            }
        });
    }

}
