/*
 * Loads the duty assessment record list and the organization filter list for the record screen.
 * Each request is posted with the current access token, and the parsed CppResultBase reply is
 * returned through the caller's IUICallback. No state is kept between calls.
 */
package com.solsarix.szfjzxy.ui.model.resumptionrecord;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionDistinctionResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumptionrecord.ResumptionRecordListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.resumptionrecord.ResumptionRecordContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumptionRecordModel implements ResumptionRecordContract.Model {
    @Override
    public void loadMoreData(int currentPage, int pagerSize, String mSearchText, String beginTime, String endTime, String distinctionName, IUICallback iuiCallback) {
        // Page fields are always sent. The name, the begin and end dates and the organization name
        // are added only when they are non-null.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("pageNo", currentPage + "");
        params.put("pageSize", pagerSize + "");
        if (mSearchText != null) {
            // Every % and _ in the search text becomes =, so "wang%" is sent as "wang=".
            params.put("psnName", mSearchText.replaceAll("%", "=").replaceAll("_", "="));
        }
        if (beginTime != null) {
            params.put("beginRecSrcDate", beginTime);
        }
        if (endTime != null) {
            params.put("endRecSrcDate", endTime);
        }
        if (distinctionName != null) {
            params.put("orgIdName", distinctionName);
        }

        String url = Constants.KURLCppDomain + "/a/api/duty/assess/dutyAssessRecord/list";
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<ResumptionRecordListResp>>() {
        }, iuiCallback);
    }

    @Override
    public void getDistinctionList(IUICallback iuiCallback) {
        // Uses the same fixed type and grade as the score model's organization request, so both
        // screens send an identical request to the same endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("type", "21");
        params.put("grade", "2");

        String url = Constants.KURLCppDomain + "/a/api/bas/organization/list";
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<List<ResumptionDistinctionResp>>>() {
        }, iuiCallback);
    }

}
