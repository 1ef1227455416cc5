/*
 * Fetches the logistics arrangement of an activity for the logged-in member. It posts the access
 * token, activity id and current user's person id, then returns CppResultBase of
 * LogisticsEnsureCppResp to the callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.LogisticsEnsureCppResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.LogisticsEnsureCppContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class LogisticsEnsureCppModel implements LogisticsEnsureCppContract.Model {


    @Override
    public void getData(String id, IUICallback mIUICallback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("actId", id);
        // psnId is not a parameter but is read from GlobalVariable at call time. The result
        // therefore reflects whatever user id GlobalVariable holds when getData runs.
        params.put("psnId", GlobalVariable.getAuthcodeUserPsId());
        final String url = Constants.KURLCppDomain + "/a/api/duty/dutyActTraffic/getLogisticsUsedAppComm";
        TypeToken<CppResultBase<LogisticsEnsureCppResp>> tt = new TypeToken<CppResultBase<LogisticsEnsureCppResp>>() {
        };
        HttpUtils.doPost(url, params, null, tt, mIUICallback);
    }
}
