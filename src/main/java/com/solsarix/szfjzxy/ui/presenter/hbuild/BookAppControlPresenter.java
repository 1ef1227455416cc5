/*
 * Fetches a show flag from the server through the model and saves it in the AppStorageHelp
 * singleton; with no view involved, storage is the only place the result lands.
 */
package com.solsarix.szfjzxy.ui.presenter.hbuild;

import com.solsarix.szfjzxy.bean.response.hbuild.BookAppControlResp;
import com.solsarix.szfjzxy.tool.utils.AppStorageHelp;
import com.solsarix.szfjzxy.ui.contract.hbuild.BookAppControlContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.hbuild.BookAppControlModel;

public class BookAppControlPresenter implements BookAppControlContract.Presenter {

    private BookAppControlModel mBookAppControlModel;

    public BookAppControlPresenter() {
        mBookAppControlModel = new BookAppControlModel();
    }

    @Override
    public void getBookAppControl() {
        // Runs before the request, so whatever it sets stays in place when no response arrives.
        AppStorageHelp.getInstance().initValueBookAppControl();
        mBookAppControlModel.getBookAppControl(new IUICallback() {
            @Override
            public void onResponse(Object response) {
                BookAppControlResp resp = (BookAppControlResp) response;
                AppStorageHelp.getInstance().setBookAppControl(resp.getIsShow());
            }
        });
    }
}
