/*
 * Presenter for check-in at an activity, either by location or by NFC card. It implements the
 * contract interface directly and holds its view weakly. Both paths send the check-in through the
 * model and give the view the response string. Only the NFC path shows and hides a wait dialog.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage;

import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.SaomaSignContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.SaomaSignModel;

import java.lang.ref.WeakReference;

public class SaomaSignPresenter implements SaomaSignContract.Presenter{
    /**
     * Held weakly; each use re-reads it and checks for null, because a pending request can outlive
     * the screen.
     */
    private WeakReference<SaomaSignContract.View> mView;
    private SaomaSignModel mModel;

    public SaomaSignPresenter(SaomaSignContract.View view) {
        this.mView = new WeakReference<>(view);
        mModel = new SaomaSignModel();
    }

    @Override
    public void toSignAction(String actId, String prtLat, String prtLng, String prtAddr, String psnId) {
        // The location check-in shows no dialog, and only a successful response reaches the view.
        mModel.toSign(actId, prtLat, prtLng, prtAddr, psnId,new IUICallback() {
            @Override
            public void onResponse(Object response) {
                if(mView.get() != null)
                    mView.get().toSignResult((String) response);
            }
        });
    }

    @Override
    public void toNfcSignAction(String cmtCrdid, String actId) {
        // The dialog is shown before the request starts and is closed in both the success and
        // error callbacks.
        if(mView.get() != null)
            mView.get().showWaitDialog("识别中");
        mModel.toSignNfc(cmtCrdid, actId,new IUICallback() {
            @Override
            public void onResponse(Object response) {
                if(mView.get() != null) {
                    // The result is delivered before the dialog is dismissed.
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
