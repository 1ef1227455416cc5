/*
 * Serves the search screen with two independent requests through the model. Keyword matches arrive
 * as FubaoSearchMatchResp with no waiting dialog. Hot searches arrive as FubaoHotSearchBean
 * between showing and closing a waiting dialog. Results go to a weakly held view and are dropped
 * if the view has been collected.
 */
package com.solsarix.szfjzxy.ui.presenter.fubao;

import com.solsarix.szfjzxy.bean.response.fubao.FubaoHotSearchBean;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoSearchMatchResp;
import com.solsarix.szfjzxy.ui.contract.homepage.fubao.FubaoSearchMatchContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.fubao.FubaoSearchMatchModel;

import java.lang.ref.WeakReference;

public class FubaoSearchMatchPresenter implements FubaoSearchMatchContract.Presenter {

    private WeakReference<FubaoSearchMatchContract.View> mView;
    private FubaoSearchMatchModel mModel;

    public FubaoSearchMatchPresenter(FubaoSearchMatchContract.View view){
        this.mView = new WeakReference<>(view);
        this.mModel = new FubaoSearchMatchModel();
    }

    @Override
    public void getMatchList(String keywords) {
        // No dialog is shown here, and this callback overrides only onResponse, so a failed match
        // request gets whatever IUICallback does by default and the view is not touched.
        mModel.getMatchList(keywords, new IUICallback(){
            @Override
            public void onResponse(Object response) {
                if(null != mView.get()){
                    FubaoSearchMatchResp mFubaoSearchMatchResp = (FubaoSearchMatchResp) response;
                    mView.get().setMatchList(mFubaoSearchMatchResp);
                }
            }
        });
    }


    @Override
    public void getHotSearchList() {
        if(null != mView.get()) {
            mView.get().showWaitDialog("加载中");
        }
        //请求热门搜索数据
        mModel.getHotSearchList(new IUICallback(){
            @Override
            public void onResponse(Object response) {
                if(null != mView.get()){
                    FubaoHotSearchBean mFubaoHotSearchBean = (FubaoHotSearchBean) response;
                    mView.get().setHotSearchList(mFubaoHotSearchBean);
                    mView.get().dissmisssWatiDialog();
                }
            }

            // Closing the dialog on failure as well keeps it from staying on screen after an
            // error.
            @Override
            public void onError() {
                if(null != mView.get()) {
                    mView.get().dissmisssWatiDialog();
                }
            }
        });
    }
}
