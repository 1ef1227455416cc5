/*
 * Loads the address book list for the user-detail screen through QDContactsModel and passes it to
 * the view.
 */
package com.solsarix.szfjzxy.ui.presenter;

import com.solsarix.szfjzxy.ui.contract.QDUserDetailContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.QDContactsModel;
import com.qd.teamwork.activity.QDUserDetailActivity;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 用户详情
 */
public class QDUserDetailPresenter extends QDUserDetailContract.Presenter {
    private WeakReference<QDUserDetailContract.View> mWeakView;
    private QDContactsModel mModel;

    public QDUserDetailPresenter(QDUserDetailContract.View view) {
        mWeakView = new WeakReference<QDUserDetailContract.View>(view);
        mModel = new QDContactsModel();
    }

    @Override
    public void getAddrbiijList() {
        mModel.getAddrbiijList(new IUICallback() {
            @Override
            public void onResponse(Object data) {
                // The result is treated as a raw List, and its element type is not checked here.
                List rowsBeanList = (List) data;
                if (mWeakView.get() != null) {
                    // The static map in QDUserDetailActivity is filled before the view refreshes.
                    // Neither step runs once the view has been collected.
                    QDUserDetailActivity.fillMap(rowsBeanList);
                    mWeakView.get().dataRefreshUI(rowsBeanList);
                }
            }
        });
    }
}
