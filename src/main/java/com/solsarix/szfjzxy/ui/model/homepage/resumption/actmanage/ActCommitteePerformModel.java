/*
 * Requests the detail of one duty activity with the login access token and passes the parsed
 * CppResultBase of ActCommitteePerformResp to the callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.ActCommitteePerformResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 常委履职活动详情
 */

public class ActCommitteePerformModel {

    public void getActCommitteePerformDetail(String actId, IUICallback mIUICallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActivityInfo/detail";

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The activity id goes under the key id. CommitteeAgendaDetailModel posts to the same
        // detail URL but parses the reply as ResumptionRecordTopInfoResp2 instead.
        params.put("id", actId);
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<ActCommitteePerformResp>>() {
        }, mIUICallback);
    }
}
