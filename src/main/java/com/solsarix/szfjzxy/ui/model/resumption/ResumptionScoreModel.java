/*
 * Builds the form parameters for the duty score screens and posts them through HttpUtils. Each
 * reply goes to the caller's IUICallback, with a Gson TypeToken naming the CppResultBase payload
 * type to parse. Every request carries the login access token, read from GlobalVariable at call
 * time. The model keeps no state of its own, so its calls may run in any order.
 */
package com.solsarix.szfjzxy.ui.model.resumption;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionDistinctionResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionScoreListResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionTimeResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionScoreContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumptionScoreModel implements ResumptionScoreContract.Model {
    @Override
    public void loadMoreData(int pageNo, int pageSize, String orgSessionId, String time, String psnName, String circlesName, String minScore, String maxScore, boolean isMine, IUICallback callback) {
        // Page number and size are always sent. Each filter is added only when it is non-null, so
        // a null filter leaves its key out of the map rather than sending an empty value.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        if (orgSessionId != null) {
            params.put("orgSessionId", orgSessionId);
        }
        if (time != null) {
            params.put("time", time);
        }
        // Every % and _ in the name is turned into =, so a search for "li_%" is sent as "li==".
        if (psnName != null) {
            params.put("psnName", psnName.replaceAll("%", "=").replaceAll("_", "="));
        }
        if (circlesName != null) {
            params.put("circlesName", circlesName);
        }
        if (minScore != null) {
            params.put("minScore", minScore + "");
        }
        if (maxScore != null) {
            params.put("maxScore", maxScore + "");
        }
        // When isMine is true, the query is narrowed to the logged-in user's contact id from
        // GlobalVariable. When it is false, the noticePsnId key is omitted.
        if (isMine) {
            params.put("noticePsnId", GlobalVariable.getAuthcodeUserOfiiceContactId());
        }

        String url = Constants.KURLCppDomain + "/a/api/record/dutyScore/rankList";
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<ResumptionScoreListResp>>() {
        }, callback);
    }

    @Override
    public void getTimeList(IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        String url = Constants.KURLCppDomain + "/a/api/bas/basSession/list";
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<ResumptionTimeResp>>() {
        }, callback);
    }

    @Override
    public void getTeamList() {

    }

    @Override
    public void getDistinctionList(IUICallback callback) {
        // The type and grade values are fixed, so every call sends the same organization request.
        // The reply is parsed as a list of ResumptionDistinctionResp.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("type", "21");
        params.put("grade", "2");

        String url = Constants.KURLCppDomain + "/a/api/bas/organization/list";
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<List<ResumptionDistinctionResp>>>() {
        }, callback);
    }

}
