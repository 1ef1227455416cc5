/*
 * Fetches the session list from the basSession list endpoint, sending only the access token and
 * expecting a CppResultBase wrapping ResumptionTimeResp. The method takes no input beyond the
 * callback, so the request body differs between calls only in the current token value.
 */
package com.solsarix.szfjzxy.ui.model.resumption;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionTimeResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 任职情况
 */
public class ResumptionModel implements ResumptionContract.Model {

    @Override
    public void getTimeList(IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/bas/basSession/list"
                , params, null, new TypeToken<CppResultBase<ResumptionTimeResp>>() {
                }, callback);
    }

}
