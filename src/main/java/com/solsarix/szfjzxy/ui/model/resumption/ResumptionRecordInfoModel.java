/*
 * Loads the parts of a duty record details screen through three independent posts, each carrying
 * the login access token: getTopInfo reads an assessment record, getTopInfo2 reads an activity
 * record, and getFeedBackList reads feedback entries for a record. The two top-info methods send
 * the same id under the same key but hit different endpoints and expect different response beans,
 * so callers must pick the one that matches the kind of record they hold.
 */
package com.solsarix.szfjzxy.ui.model.resumption;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp2;
import com.solsarix.szfjzxy.bean.response.homepage.resumptionrecord.ResumptionRecordFeedBackListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionRecordInfoContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 履职记录详情
 */
public class ResumptionRecordInfoModel implements ResumptionRecordInfoContract.Model {


    @Override
    public void getTopInfo(String id, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("id", id);
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/duty/dutyAssessRecord/detail"
                , params, null, new TypeToken<CppResultBase<ResumptionRecordTopInfoResp>>() {
                }, callback);
    }

    @Override
    public void getTopInfo2(String id, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("id", id);
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/duty/dutyActivityInfo/detail"
                , params, null, new TypeToken<CppResultBase<ResumptionRecordTopInfoResp2>>() {
                }, callback);
    }

    @Override
    public void getFeedBackList(String recordId, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("recordId", recordId);
        // backType is fixed at "5", so this method cannot request any other feedback type; the
        // record is sent as recordId, not as id like in the two top-info calls, and the response
        // is typed as a list rather than a single bean.
        params.put("backType", "5");
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/duty/dutyAssessBack/detail"
                , params, null, new TypeToken<CppResultBase<List<ResumptionRecordFeedBackListResp>>>() {
                }, callback);
    }

}
