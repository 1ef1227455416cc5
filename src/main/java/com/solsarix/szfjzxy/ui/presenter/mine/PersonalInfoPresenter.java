/*
 * Loads the signed-in person's detail record from the server and shows it. getLoginInfo posts the
 * access token, person id and login identity read from GlobalVariable. It caches the returned
 * UserInfoResp in AccessHelp, then refreshes the view if one is still attached.
 */
package com.solsarix.szfjzxy.ui.presenter.mine;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.login.AccessHelp;
import com.solsarix.szfjzxy.ui.contract.mine.PersonalInfoContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class PersonalInfoPresenter extends PersonalInfoContract.Presenter {
    @Override
    public void getLoginInfo() {
        String apiUrl = Constants.KURLCppDomain + "/a/api/hr/hrPersonMain/getDetail";
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("psnId", GlobalVariable.getAuthcodeUserPsId());
        params.put("loginIdentity", GlobalVariable.getAuthcodeUserOfiiceType());

        // The anonymous subclass lets Gson keep the generic type CppResultBase<UserInfoResp> at
        // runtime. The cast in onResponse assumes HttpUtils hands the callback the inner
        // UserInfoResp, not the wrapper.
        TypeToken type = new TypeToken<CppResultBase<UserInfoResp>>() {
        };
        ExtraParams extraParams = new ExtraParams(false, false);
        HttpUtils.doPost(apiUrl, params, null, type, new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                UserInfoResp userInfoResp = (UserInfoResp) uiData;
                // The record is cached before the attach check, so it is stored even when the view
                // has already gone.
                AccessHelp.getInstance().setUserInfoResp(userInfoResp);
                if (isViewAttached()) {
                    getView().dataRefreshUI(userInfoResp);
                }
            }
        }, extraParams);
    }
}
