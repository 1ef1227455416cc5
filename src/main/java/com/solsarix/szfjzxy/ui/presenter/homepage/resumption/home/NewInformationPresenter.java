package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.home;

import com.solsarix.szfjzxy.bean.home.BannerBean;
import com.solsarix.szfjzxy.bean.home.ConvergenceMediaInfoListOnResp;
import com.solsarix.szfjzxy.ui.contract.homepage.home.NewInformationContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.NewInformationModel;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A media channel's banner and paged list: a refresh keeps the total, load-more asks for the next
 * page only while fewer rows than the total are shown.
 */
public class NewInformationPresenter implements NewInformationContract.Presenter {

    private Integer total = 0;
    private WeakReference<NewInformationContract.View> mView;
    private NewInformationModel mModel;

    public NewInformationPresenter(NewInformationContract.View view) {
        mView = new WeakReference<>(view);
        mModel = new NewInformationModel();
    }

    @Override
    public void refreshDara(int pageNo, int pageSize, String serType) {
        mModel.loadMoreData(pageNo, pageSize, serType, new IUICallback<ConvergenceMediaInfoListOnResp>() {
            @Override
            public void onResponse(ConvergenceMediaInfoListOnResp resp) {
                if (mView.get() != null) {
                    mView.get().dataRefreshUI(resp, pageNo);
                    if (pageNo == 1) {
                        mView.get().setEmptyView();
                    }
                    total = Integer.valueOf(resp.getTotalCount());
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
    public void loadMoreData(int pageNo, int pageSize, String serType) {
        if (total > 0 && mView.get() != null && total > mView.get().getRecyclerViewSize()) {
            mModel.loadMoreData(pageNo, pageSize, serType, new IUICallback<ConvergenceMediaInfoListOnResp>() {
                @Override
                public void onResponse(ConvergenceMediaInfoListOnResp resp) {
                    if (mView.get() != null) {
                        mView.get().dataRefreshUI(resp, pageNo);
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

    @Override
    public void setBannerList(String serType) {
        mModel.getBannerList(serType, new IUICallback<List<BannerBean>>() {
            @Override
            public void onResponse(List<BannerBean> banners) {
                if (mView.get() != null) {
                    mView.get().setBannerList(banners);
                }
            }
        });
    }
}
