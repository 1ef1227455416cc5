/*
 * Sends a new name for a group through QDGroupSetNameModel, passing the group id and name straight
 * through. The response arrives in an empty callback, and the view is not told of the result.
 */
package com.solsarix.szfjzxy.ui.presenter;

import com.solsarix.szfjzxy.ui.contract.QDGroupSetNameContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.QDGroupSetNameModel;

import java.lang.ref.WeakReference;

public class QDGroupSetNamePresenter extends QDGroupSetNameContract.Presenter {
    private WeakReference<QDGroupSetNameContract.View> mWeakView;
    private QDGroupSetNameModel mModel;

    public QDGroupSetNamePresenter(QDGroupSetNameContract.View view) {
        mWeakView = new WeakReference<QDGroupSetNameContract.View>(view);
        mModel = new QDGroupSetNameModel();
    }

    @Override
    public void updateName(String groupId, String name) {
        mModel.updateName(groupId, name, new IUICallback() {
            @Override
            public void onResponse(Object data) {
            }
        });
    }
}
