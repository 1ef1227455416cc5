/*
 * Asks the model for the dates under a parentId and, if a view is attached, hands it the returned
 * list. No wait dialog is shown, and errors produce no view call at all.
 */
package com.solsarix.szfjzxy.ui.presenter.plenum;

import com.solsarix.szfjzxy.ui.contract.plenum.PlenumScheduleContract2020;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.plenum.PlenumScheduleModel2020;

import java.util.List;

public class PlenumSchedulePresenter2020 extends PlenumScheduleContract2020.Presenter {


    /**
     * Built inline, because this class declares no constructor.
     */
    private PlenumScheduleModel2020 mModel = new PlenumScheduleModel2020();

    @Override
    public void getDateList(String parentId) {
        mModel.getDateList(parentId, new IUICallback() {
            @Override
            public void onResponse(Object result) {
                if (isViewAttached()) {
                    // The result is passed on as a raw List without a type check.
                    getView()
                            .setDateList((List) result);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

}
