/*
 * Fetches the column list for a company through ColumnsListModel and hands the rows of the
 * ColumnsListResp to the view. The view is held weakly, so a result that arrives after the view is
 * gone is dropped.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.newinformation;

import com.solsarix.szfjzxy.bean.response.homepage.newinformation.ColumnsListResp;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ColumnsListContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.home.ColumnsListModel;

import java.lang.ref.WeakReference;

public class ColumnsListPresenter implements ColumnsListContract.Presenter {
    private WeakReference<ColumnsListContract.View> mView;
    private ColumnsListModel mModel;

    public ColumnsListPresenter(ColumnsListContract.View view) {
        mView = new WeakReference<ColumnsListContract.View>(view);
        mModel = new ColumnsListModel();
    }

    @Override
    public void ColumnsList(String companyId) {
        // Only onResponse is overridden, so a failure falls to IUICallback's own onError and no
        // view method is called.
        mModel.getColumnsList(companyId, new IUICallback() {
            @Override
            public void onResponse(Object data) {
                if (mView.get() != null) {
                    mView.get().setColumnsList(((ColumnsListResp) data).getRows());
                }
            }
        });
    }
}
