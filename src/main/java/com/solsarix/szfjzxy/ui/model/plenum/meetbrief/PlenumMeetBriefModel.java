/*
 * Fetches the list of situation briefings, posting the access token under the key "token" and
 * expecting a CppResultBase wrapping PlenumMeetBriefResp.
 */
package com.solsarix.szfjzxy.ui.model.plenum.meetbrief;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.plenum.meetbrief.PlenumMeetBriefResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 情况通报
 */

public class PlenumMeetBriefModel {

    public void getMeetBriefList(IUICallback callback) {
        String url = Constants.KURLCppDomain + "/a/api/meeting/getMeetBriefing";
        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalVariable.getLoginAccessToken());
        // mbiId is always sent as an empty string, so the method takes no filter from its caller;
        // sending any other value would need a new parameter on getMeetBriefList.
        params.put("mbiId", "");
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<PlenumMeetBriefResp>>() {
        }, callback);
    }

}
