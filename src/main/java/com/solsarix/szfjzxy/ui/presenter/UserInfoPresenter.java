/*
 * Fetches one person's detail record by id, sending the login access token and the current login
 * identity type, and hands the parsed UserInfoResp to the view.
 */
package com.solsarix.szfjzxy.ui.presenter;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.UserInfoResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.UserInfoContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter extends UserInfoContract.Presenter {
    @Override
    public void getPersonInfo(String psnId) {
        String url = Constants.KURLCppDomain + "/a/api/hr/hrPersonMain/getDetail";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("psnId", psnId);
        map.put("loginIdentity", GlobalVariable.getAuthcodeUserOfiiceType());


        // No attachment check comes before the request, so it is sent even without a view. The
        // result is used only if a view is attached when the response arrives.
        HttpUtils.doPost(url, map, null, new TypeToken<CppResultBase<UserInfoResp>>() {
        }, new IUICallback<UserInfoResp>() {
            @Override
            public void onResponse(UserInfoResp data) {
                if (isViewAttached()) {
                    getView().dataRefreshUI(data);
                }
            }
        });

    }
}
