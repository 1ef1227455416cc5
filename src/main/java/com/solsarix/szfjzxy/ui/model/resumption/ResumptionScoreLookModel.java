/*
 * Offers two unrelated posts carrying the login access token: getScoreLook sends an assType to the
 * casAuthor endpoint and expects a plain String payload inside CppResultBase, and
 * getAssessmentStandard lists the assessment rule files as AssessmentStandardResp.
 */
package com.solsarix.szfjzxy.ui.model.resumption;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.AssessmentStandardResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class ResumptionScoreLookModel {

    /**
     * The callback comes first and assType second here, the reverse of the order the other models
     * use, and assType is put into the map without any check.
     */
    public void getScoreLook(IUICallback callback, String assType) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("assType", assType);
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/casAuthor/getNewUserTook"
                , params, null, new TypeToken<CppResultBase<String>>() {
                }, callback);
    }

    public void getAssessmentStandard(IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/assess/rulefile/list"
                , params, null, new TypeToken<CppResultBase<AssessmentStandardResp>>() {
                }, callback);
    }

}
