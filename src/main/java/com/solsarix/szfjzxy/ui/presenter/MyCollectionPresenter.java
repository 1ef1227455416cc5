/*
 * Loads the user's collection list page by page and toggles a like or collect mark on an item,
 * passing results from MyCollectionModel back to the attached view. Every entry point first checks
 * that the view is attached. Each callback checks again, because the view may be gone by the time
 * the model answers. Requests that open a wait dialog close it on both success and error.
 */
package com.solsarix.szfjzxy.ui.presenter;

import com.solsarix.szfjzxy.bean.response.MyCollectionResp;
import com.solsarix.szfjzxy.ui.contract.MyCollectionContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.MyCollectionModel;

public class MyCollectionPresenter extends MyCollectionContract.Presenter {
    private MyCollectionModel mModel;

    public MyCollectionPresenter() {
        mModel = new MyCollectionModel();
    }

    @Override
    public void start() {
        // Opens the first page of ten rows with the wait dialog shown.
        getMyCollectionListDialog(1, 10);
    }

    @Override
    public void getMyCollectionListDialog(int pageNo, int pageSize) {
        if (isViewAttached()) {
            getView().showWaitDialog("");
            getMyCollectionList(pageNo, pageSize);
        }
    }

    @Override
    public void getMyCollectionList(int pageNo, int pageSize) {
        if (isViewAttached() == false) {
            return;
        }
        // The view's filter text is read when the request is made, so the same page number can
        // return different rows as the filter changes.
        mModel.getMyCollectionList(pageNo, pageSize, getView().getPerformFilter(), new IUICallback<MyCollectionResp>() {
            @Override
            public void onResponse(MyCollectionResp data) {
                if (isViewAttached()) {
                    getView().dataRefreshUI(data);
                    // Tells the view whether the last page has been reached: page 3 of 3 gives
                    // true, and page 2 of 3 gives false.
                    getView().swiptoLoadOver(data.getPageNo() == data.getTotalPages());
                    getView().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if (isViewAttached()) {
                    getView().swiptoLoadFailOver();
                    getView().dissmisssWatiDialog();
                }
            }
        });
    }

    @Override
    public void toInfoLikeColl(String infoId) {
        if (isViewAttached() == false) {
            return;
        }
        getView().showWaitDialog("");
        mModel.toInfoLikeColl(infoId, new IUICallback() {

            @Override
            public void onResponse(Object data) {
                if (isViewAttached()) {
                    getView().dataToInfoLikeColl();
                    getView().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if (isViewAttached()) {
                    getView().dissmisssWatiDialog();
                }
            }
        });
    }
}
