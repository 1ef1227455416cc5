/*
 * Loads the communication group rows for its view with one POST to the news-group list endpoint,
 * sending the login access token as the only parameter. HttpUtils parses the reply through the
 * given TypeToken as a CppResultBase wrapping CommunicationGroupResp. The success callback hands
 * getRows() to the view and closes the waiting dialog; on error only the dialog is closed.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.CommunicationGroupResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.CommunicationGroupContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CommunicationGroupPresenter extends CommunicationGroupContract.Presenter {

    /**
     * Weak so the pending request does not hold the view; the callbacks check it before each use.
     */
    private WeakReference<CommunicationGroupContract.View> mWeakView;

    public CommunicationGroupPresenter(CommunicationGroupContract.View view) {
        mWeakView = new WeakReference<CommunicationGroupContract.View>(view);
    }

    @Override
    public void haha() {

        // 弹出加载对话框
        mWeakView.get().showWaitDialog("");

        String urlStr = Constants.KURLCppDomain + "/a/api/news/newsGroup/list2";

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());

        // The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson
        // needs to parse the nested CppResultBase<CommunicationGroupResp>.
        HttpUtils.doPost(urlStr, params, null,
                new TypeToken<CppResultBase<CommunicationGroupResp>>() {
                }, new IUICallback() {
                    @Override
                    public void onResponse(Object response) {
                        // The reply can arrive after the screen is gone, so the view is checked
                        // before the rows are delivered.
                        if (mWeakView.get() != null) {
                            mWeakView.get().dataRefreshDictTypeUI(
                                    ((CommunicationGroupResp) response).getRows());
                            // 请求完成后，关闭加载对话框。
                            mWeakView.get().dissmisssWatiDialog();
                        }
                    }

                    @Override
                    public void onError() {
                        if (mWeakView.get() != null) {
                            // 请求完成后，关闭加载对话框。
                            mWeakView.get().dissmisssWatiDialog();
                        }
                    }
                });


    }
}
