/*
 * Requests the travel arrangement of an activity for the office side. It posts the access token
 * and id, then passes CppResultBase of LogisticsArrangeResp to the callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.LogisticsArrangeResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 行程安排
 */

public class LogisticsArrangeModel {

    public void getLogisticsUsedAppOffice(String id, IUICallback mIUICallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActTraffic/getLogisticsUsedAppOffice";

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // This endpoint takes the activity under the key id. The receive-guest and send-guest
        // models post theirs under actId.
        params.put("id", id);
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<LogisticsArrangeResp>>() {
        }, mIUICallback);
    }
}
