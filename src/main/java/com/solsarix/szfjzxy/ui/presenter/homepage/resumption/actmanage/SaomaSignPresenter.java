package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.SaomaSignContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.SaomaSignModel;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly. Each callback drops the reply once the view has been released.
 */
public class SaomaSignPresenter implements SaomaSignContract.Presenter{
    private WeakReference<SaomaSignContract.View> mView;
    private SaomaSignModel mModel;

    public SaomaSignPresenter(SaomaSignContract.View view) {
        this.mView = new WeakReference<>(view);
        mModel = new SaomaSignModel();
    }

    @Override
    public void toSignAction(String psnId, String scanString, String actId, String state, String ctsId) {
        // Code-scan sign-in shows no wait dialog. Its reply is a String passed straight to the
        // view.
        mModel.toSign(psnId, scanString, actId, state, ctsId,new IUICallback() {
            @Override
            public void onResponse(Object response) {
                if(mView.get() != null)
                    mView.get().toSignResult((String) response);
            }
        });
    }

    @Override
    public void toNfcSignAction(String psnId, String nfcCtsId) {
        // The dialog is closed on both success and error, so it cannot stay on screen after a
        // failed NFC sign-in.
        if(mView.get() != null)
            mView.get().showWaitDialog("识别中");
        mModel.toSignNfc(psnId, nfcCtsId,new IUICallback() {
            @Override
            public void onResponse(Object response) {
                if(mView.get() != null) {
                    mView.get().toSignResult((String) response);
                    mView.get().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if(mView.get() != null) {
                    mView.get().dissmisssWatiDialog();
                }
            }
        });
    }
}
