/*
 * Sets one member's nickname within a group through QDGroupSetNicknameModel, identifying the
 * member by group id and user code. The three values are passed unchanged, and the response
 * callback is empty, so nothing is reported to the view.
 */
package com.solsarix.szfjzxy.ui.presenter;

import com.solsarix.szfjzxy.ui.contract.QDGroupSetNicknameContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.QDGroupSetNicknameModel;

import java.lang.ref.WeakReference;

public class QDGroupSetNicknamePresenter extends QDGroupSetNicknameContract.Presenter {
    private WeakReference<QDGroupSetNicknameContract.View> mWeakView;
    private QDGroupSetNicknameModel mModel;

    public QDGroupSetNicknamePresenter(QDGroupSetNicknameContract.View view) {
        mWeakView = new WeakReference<QDGroupSetNicknameContract.View>(view);
        mModel = new QDGroupSetNicknameModel();
    }

    @Override
    public void updateName(String groupId, String userCode, String nickName) {
        mModel.updateName(groupId, userCode, nickName, new IUICallback() {
            @Override
            public void onResponse(Object data) {
            }
        });
    }
}
