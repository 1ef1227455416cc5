/*
 * Fetches one feedback record for an object by its two ids and hands the parsed response to a
 * view. The view is held only through a WeakReference, so a pending request does not keep it
 * alive.
 */
package com.solsarix.szfjzxy.ui.presenter;

import com.solsarix.szfjzxy.bean.response.ObjectFbackInfoResp;
import com.solsarix.szfjzxy.ui.contract.ObjectFbackInfoContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.ObjectFbackInfoModel;

import java.lang.ref.WeakReference;

public class ObjectFbackInfoPresenter  {
    private WeakReference<ObjectFbackInfoContract.View> mWeakView;
    private ObjectFbackInfoModel mObjectFbackInfoModel;

    public ObjectFbackInfoPresenter(ObjectFbackInfoContract.View view) {
        mWeakView = new WeakReference<ObjectFbackInfoContract.View>(view);
        mObjectFbackInfoModel = new ObjectFbackInfoModel();
    }

    public void getObjectFbackInfo(String objectId, String fbackInfoId) {
        mObjectFbackInfoModel.getObjectFbackInfo(objectId, fbackInfoId, new IUICallback<ObjectFbackInfoResp>() {
            @Override
            public void onResponse(ObjectFbackInfoResp data) {
                // A cleared reference means the view has been collected, and the result is then
                // dropped.
                if (mWeakView.get() != null) {
                    mWeakView.get().dataRefreshUI(data);
                }
            }
        });
    }
}
