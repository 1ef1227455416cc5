/*
 * Loads the hot list for a view: getList shows a waiting dialog, asks the model for data, and on
 * reply casts it to FubaoHotBean, hands it to the view and closes the dialog; on error it only
 * closes the dialog. The view is held weakly, and each step first checks that it is still
 * reachable.
 */
package com.solsarix.szfjzxy.ui.presenter.fubao;

import com.solsarix.szfjzxy.bean.test.FubaoHotBean;
import com.solsarix.szfjzxy.ui.contract.homepage.fubao.FubaoFragmentContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.fubao.FubaoFragmentModel;

import java.lang.ref.WeakReference;

public class FubaoFragmentPresenter implements FubaoFragmentContract.Presenter {

    /**
     * Weak so a pending request does not keep a closed view alive.
     */
    private WeakReference<FubaoFragmentContract.View> mView;
    private FubaoFragmentModel mModel;

    public FubaoFragmentPresenter(FubaoFragmentContract.View view){
        this.mView = new WeakReference<>(view);
        this.mModel = new FubaoFragmentModel();
    }


    @Override
    public void getList() {
        if(null != mView.get()) {
            mView.get().showWaitDialog("加载中");
        }
        mModel.getList(new IUICallback(){
            @Override
            public void onResponse(Object response) {
                if(null != mView.get()){
                    FubaoHotBean mFubaoHotBean = (FubaoHotBean) response;
                    mView.get().setList(mFubaoHotBean);
                    mView.get().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if(null != mView.get()) {
                    mView.get().dissmisssWatiDialog();
                }
            }
        });
    }
}
