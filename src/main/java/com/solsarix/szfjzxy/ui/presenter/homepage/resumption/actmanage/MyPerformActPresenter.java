/*
 * Presenter for the current user's paged list of activities. It also refreshes the logged-in
 * user's profile. The list request goes through the model and updates the view, the wait dialog
 * and swipe loading. getLoginInfo bypasses the model: it posts directly with HttpUtils and stores
 * the result in the AccessHelp singleton without touching the view.
 */
package com.solsarix.szfjzxy.ui.presenter.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PerformActResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.MyPerformActContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;
import com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage.MyPerformActModel;

import java.util.HashMap;
import java.util.Map;

public class MyPerformActPresenter extends MyPerformActContract.Presenter{
    private MyPerformActModel mModel;
    public MyPerformActPresenter() {
        mModel = new MyPerformActModel();
    }
    @Override
    public void getMyPerformActList(int pageNo, int pageSize) {
        mModel.getMyPerformActList(pageNo, pageSize, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                PerformActResp resps = (PerformActResp) response;
                if(isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().dataRefreshUI(resps);
                    // True only when the returned page number equals the total page count, for
                    // example page 5 of 5.
                    getView().swiptoLoadOver(resps.getPageNo() == resps.getTotalPages());
                }
            }

            @Override
            public void onError() {
                if(isViewAttached()) {
                    getView().dissmisssWatiDialog();
                    getView().swiptoLoadFailOver();
                }
            }
        });
    }

    @Override
    public void getLoginInfo() {
        // The endpoint path is appended to the configured domain constant.
        String requesUrl = Constants.KURLCppDomain + "/a/api/hr/hrPersonMain/getDetail";
        Map<String, String> mparam = new HashMap();
        // The token, person id and login identity all come from GlobalVariable, so the user must
        // already be logged in for these values to be set.
        mparam.put("accessToken", GlobalVariable.getLoginAccessToken());
        mparam.put("psnId", GlobalVariable.getAuthcodeUserPsId());
        mparam.put("loginIdentity", GlobalVariable.getAuthcodeUserOfiiceType());
        TypeToken<CppResultBase<UserInfoResp>> typeToken = new TypeToken<CppResultBase<UserInfoResp>>(){};
        ExtraParams extraParams = new ExtraParams(false, false);
        HttpUtils.doPost(requesUrl,mparam, null, typeToken, new IUICallback() {
            @Override
            public void onResponse(Object response) {
                UserInfoResp resp = (UserInfoResp) response;
                // The profile is only cached in AccessHelp; no view method is called, so the
                // screen shows nothing new until something reads it.
                AccessHelp.getInstance().setUserInfoResp(resp);
            }
        }, extraParams);
    }
}
