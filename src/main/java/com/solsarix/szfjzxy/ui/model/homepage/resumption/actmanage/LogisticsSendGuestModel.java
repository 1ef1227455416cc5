/*
 * Loads the drop-off list of an activity for the office side by posting the access token and
 * activity id.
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
 * 送站
 */

public class LogisticsSendGuestModel {

    public void getToListUsedAppOffice(String id, IUICallback mIUICallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActTraffic/toListUsedAppOffice";

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("actId", id);
        // The reply is parsed as LogisticsReceiveGuestResp, the same type used for the pick-up
        // list, so both lists arrive in one shape.
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<LogisticsReceiveGuestResp>>() {
        }, mIUICallback);
    }
}
