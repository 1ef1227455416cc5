/*
 * Loads the score details screen in two posts to the duty score endpoints: getTopInfo reads a
 * ranking summary as ResumptionScoreInfoTopInfo, and getRvList reads a list of
 * ResumptionScoreInfoListResp. Both build the request the same way, adding each optional argument
 * only when MyStringUtils.isNotBlank accepts it.
 */
package com.solsarix.szfjzxy.ui.model.resumption;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreInfoListResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreInfoTopInfo;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionScoreInfoContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评分详情
 */
public class ResumptionScoreInfoModel implements ResumptionScoreInfoContract.Model {


    @Override
    public void getTopInfo(String psnId, String orgSessionId, String scoreOrRank, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // Optional keys are left out rather than sent blank, so for psnId null, orgSessionId "s1"
        // and scoreOrRank "" the body holds only accessToken and orgSessionId.
        if (MyStringUtils.isNotBlank(psnId)) {
            params.put("psnId", psnId);
        }
        if (MyStringUtils.isNotBlank(orgSessionId)) {
            params.put("orgSessionId", orgSessionId);
        }
        if (MyStringUtils.isNotBlank(scoreOrRank)) {
            params.put("scoreOrRank", scoreOrRank);
        }
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/record/dutyScore/indexRank"
                , params, null, new TypeToken<CppResultBase<ResumptionScoreInfoTopInfo>>() {
                }, callback);
    }

    @Override
    public void getRvList(String psnId, String orgSessionId, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The same omission rule applies here, but there is no scoreOrRank argument, so the list
        // request never carries that key.
        if (MyStringUtils.isNotBlank(psnId)) {
            params.put("psnId", psnId);
        }
        if (MyStringUtils.isNotBlank(orgSessionId)) {
            params.put("orgSessionId", orgSessionId);
        }
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/record/dutyScore/indexList"
                , params, null, new TypeToken<CppResultBase<List<ResumptionScoreInfoListResp>>>() {
                }, callback);
    }

}
