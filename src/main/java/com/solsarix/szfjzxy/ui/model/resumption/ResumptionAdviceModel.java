/*
 * Loads the duty record scoring detail for a given person and session, expecting a CppResultBase
 * wrapping ResumptionMyInfoContentResp.
 */
package com.solsarix.szfjzxy.ui.model.resumption;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionMyInfoContentResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionAdviceContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 任职情况建议
 */
public class ResumptionAdviceModel implements ResumptionAdviceContract.Model {

    @Override
    public void getContent(String psnId, String orgSessionId, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("psnId", psnId);
        // dutyType is fixed at "2" here, while ResumptionMyInfoModel.getContent posts "1" to the
        // same detail endpoint with the same keys and response type, so this value is the only
        // request parameter that differs between the two calls.
        params.put("dutyType", "2");
        params.put("orgSessionId", orgSessionId);
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/record/dutyRecordScoringPerformed/detail"
                , params, null, new TypeToken<CppResultBase<ResumptionMyInfoContentResp>>() {
                }, callback);
    }

}
