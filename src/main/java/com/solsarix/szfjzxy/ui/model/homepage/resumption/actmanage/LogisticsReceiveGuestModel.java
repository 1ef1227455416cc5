/*
 * Loads the pick-up list of an activity for the office side and hands CppResultBase of
 * LogisticsReceiveGuestResp to the callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.LogisticsReceiveGuestResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 接站
 */

public class LogisticsReceiveGuestModel {

    public void getComeListUsedAppOffice(String id, IUICallback mIUICallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActTraffic/comeListUsedAppOffice";

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // id is sent as actId. LogisticsSendGuestModel posts the same parameters to the matching
        // drop-off endpoint and parses into this same reply type.
        params.put("actId", id);
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<LogisticsReceiveGuestResp>>() {
        }, mIUICallback);
    }
}
