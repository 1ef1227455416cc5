/*
 * Serves the my-info screen with two independent requests: getTop loads a person's main record
 * from the person detail endpoint, and getContent loads that person's duty record scoring detail
 * for one session. Both post the login access token and hand the typed result to the caller's
 * IUICallback, and they may be called in any order.
 */
package com.solsarix.szfjzxy.ui.model.resumption;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionMyInfoContentResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionMyInfoTopResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionMyInfoContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 履职情况-我的信息
 */
public class ResumptionMyInfoModel implements ResumptionMyInfoContract.Model {

    @Override
    public void getTop(String psnId, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // TextUtils.isEmpty is true for both null and "", so either falls back to the logged-in
        // user's own id; a null psnId, for example, sends getAuthcodeUserPsId() instead.
        if (TextUtils.isEmpty(psnId)) {
            params.put("psnId", GlobalVariable.getAuthcodeUserPsId());
            // loginIdentity takes the same GlobalVariable value in both branches, so only psnId
            // depends on the argument.
            params.put("loginIdentity", GlobalVariable.getAuthcodeUserOfiiceType());
        } else {
            params.put("psnId", psnId);
            params.put("loginIdentity", GlobalVariable.getAuthcodeUserOfiiceType());
        }
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/hr/hrPersonMain/getDetail"
                , params, null, new TypeToken<CppResultBase<ResumptionMyInfoTopResp>>() {
                }, callback);
    }

    @Override
    public void getContent(String psnId, String orgSessionId, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("psnId", psnId);
        // dutyType "1" is the only request parameter that differs from ResumptionAdviceModel's
        // call to the same endpoint; this call also passes new ExtraParams(false, false) through
        // the six-argument doPost.
        params.put("dutyType", "1");
        params.put("orgSessionId", orgSessionId);
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/record/dutyRecordScoringPerformed/detail"
                , params, null, new TypeToken<CppResultBase<ResumptionMyInfoContentResp>>() {
                }, callback, new ExtraParams(false, false));
    }

}
