/*
 * Fetches one situation briefing's details by its did, posting the access token and that id and
 * expecting a CppResultBase wrapping PlenumMeetBriefDetailsResp.
 */
package com.solsarix.szfjzxy.ui.model.plenum.meetbrief;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.plenum.meetbrief.PlenumMeetBriefDetailsResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 情况通报详情
 */
public class PlenumMeetBriefDetailsModel {

    public void getMeetBriefDetails(String did, IUICallback callback) {
        String url = Constants.KURLCppDomain + "/a/api/meeting/getMeetBriefingDetails";
        Map<String, String> params = new HashMap<>();
        // As in the briefing list call, the access token goes under "token" instead of
        // "accessToken"; the did argument is put into the map as given, including a null value.
        params.put("token", GlobalVariable.getLoginAccessToken());
        params.put("did", did);
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<PlenumMeetBriefDetailsResp>>() {
        }, callback);
    }

}
