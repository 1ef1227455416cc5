/*
 * Asks QDGroupMemberListModel to make the given user the owner of the given group. The response
 * callback has no body, so the view is not told of the result.
 */
package com.solsarix.szfjzxy.ui.presenter;

import com.solsarix.szfjzxy.ui.contract.QDGroupMemberListContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.QDGroupMemberListModel;

import java.lang.ref.WeakReference;

public class QDGroupMemberListPresenter extends QDGroupMemberListContract.Presenter {
    private WeakReference<QDGroupMemberListContract.View> mWeakView;
    private QDGroupMemberListModel mModel;

    public QDGroupMemberListPresenter(QDGroupMemberListContract.View view) {
        mWeakView = new WeakReference<QDGroupMemberListContract.View>(view);
        mModel = new QDGroupMemberListModel();
    }

    @Override
    public void setOwner(String groupId, String userCode) {
        // Both ids go to the model as given, and no null or empty check happens here.
        mModel.setOwner(groupId, userCode, new IUICallback() {
            @Override
            public void onResponse(Object data) {
            }
        });
    }
}
