package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home;

import com.solsarix.szfjzxy.bean.home.MemberInterViewBean;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ResumptionAvContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.ResumptionAvModel;

import java.lang.ref.WeakReference;

/**
 * The paged video list of a channel and type: a refresh keeps the total, load-more asks for the
 * next page only while fewer rows than the total are shown.
 */
public class ResumptionAvPresenter implements ResumptionAvContract.Presenter {

    private Integer total = 0;
    private WeakReference<ResumptionAvContract.View> mView;
    private ResumptionAvModel mModel;

    public ResumptionAvPresenter(ResumptionAvContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new ResumptionAvModel();
    }

    @Override
    public void refreshDara(int pageNo, int pageSize, String serType, String type) {
        mModel.loadMoreData(pageNo, pageSize, serType, type, new IUICallback<MemberInterViewBean>() {
            @Override
            public void onResponse(MemberInterViewBean bean) {
                if (mView.get() != null) {
                    mView.get().dataRefreshUI(bean, pageNo);
                    if (pageNo == 1) {
                        mView.get().setEmptyView();
                    }
                    total = Integer.valueOf(bean.getTotalCount());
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
    public void loadMoreData(int pageNo, int pageSize, String serType, String type) {
        if (total > 0 && mView.get() != null && total > mView.get().getRecyclerViewSize()) {
            mModel.loadMoreData(pageNo, pageSize, serType, type, new IUICallback<MemberInterViewBean>() {
                @Override
                public void onResponse(MemberInterViewBean bean) {
                    if (mView.get() != null) {
                        mView.get().dataRefreshUI(bean, pageNo);
                    }
                }

                @Override
                public void onError() {
                    if (mView.get() != null) {
                        mView.get().dataLoadFinsh();
                    }
                }
            });
        } else if (mView.get() != null) {
            mView.get().loadOver();
        }
    }
}
