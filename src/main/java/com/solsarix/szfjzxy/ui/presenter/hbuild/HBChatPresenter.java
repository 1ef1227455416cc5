/*
 * Sends chat messages and fetches message lists through the model, passing each reply to a weakly
 * held view. A sent message comes back as a ChatListResp for addSendId, and a list fetch goes to
 * dataRefreshUI together with a flag derived from timeInterval.
 */
package com.solsarix.szfjzxy.ui.presenter.hbuild;

import com.solsarix.szfjzxy.bean.response.hbuild.ChatListResp;
import com.solsarix.szfjzxy.ui.contract.hbuild.HBChatContract;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.hbuild.HBChatModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class HBChatPresenter implements HBChatContract.Presenter{

    /**
     * The callbacks below check the view first and skip the update if it is no longer
     * alive when a response arrives.
     */
    private WeakReference<HBChatContract.View> mView;
    private HBChatModel mModel;

    public HBChatPresenter(HBChatContract.View view){
        this.mView = new WeakReference<HBChatContract.View>(view);
        this.mModel = new HBChatModel();
    }

    @Override
    public void toSendMsg(String content) {
        mModel.toSendMsg(content, new IUICallback(){
            @Override
            public void onResponse(Object response) {
                // Read once so the null check and the call use the same object; a second get()
                // could return null if the view was collected in between.
                HBChatContract.View view = mView.get();
                if (view != null) {
                    view.addSendId((ChatListResp) response);
                }
            }
        });
    }

    @Override
    public void getMsgList(String isRead,String lastId, String timeInterval) {
        mModel.getMsgList(isRead,lastId,timeInterval, new IUICallback(){
            @Override
            public void onResponse(Object response) {
                HBChatContract.View view = mView.get();
                if (view != null) {
                    // The second argument is true only when timeInterval is exactly "5"; a null
                    // timeInterval gives false because the literal is on the left of equals.
                    view.dataRefreshUI((List) response, "5".equals(timeInterval));
                }
            }
        });
    }
}
