/*
 * Saves the user's free-text remarks for a caller-chosen duty type to the duty record scoring save
 * endpoint, sending the access token with them.
 */
package com.solsarix.szfjzxy.ui.model.resumption;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionEditContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 任职情况编辑
 */
public class ResumptionEditModel implements ResumptionEditContract.Model {

    @Override
    public void toCommit(String remarks, String dutyType, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("remarks", remarks);
        params.put("dutyType", dutyType);
        // The TypeToken names the raw CppResultBase with no type argument, unlike every other call
        // in these models, so no payload class is declared for the save response.
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/record/dutyRecordScoringPerformed/save"
                , params, null, new TypeToken<CppResultBase>() {
                }, callback);
    }

}
