/*
 * Loads the second-level score items for one person, assessment type and session from the
 * secondList duty score endpoint, expecting a CppResultBase wrapping a list of
 * ResumptionScoreItemResp.
 */
package com.solsarix.szfjzxy.ui.model.resumption;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreItemResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评分详情-之二
 */
public class ResumptionScoreItemModel {

    public void getItemData(String psnId, String dutyAssessTypeId, String orgSessionId, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // Unlike ResumptionScoreInfoModel, these three arguments go into the map with no blank
        // check, so null or empty values are included as given instead of being left out.
        params.put("psnId", psnId);
        params.put("dutyAssessTypeId", dutyAssessTypeId);
        params.put("orgSessionId", orgSessionId);
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/record/dutyScore/secondList"
                , params, null, new TypeToken<CppResultBase<List<ResumptionScoreItemResp>>>() {
                }, callback);
    }


}
