/*
 * Requests the current user's meeting grouping from the meeting grouping endpoint, expecting a
 * CppResultBase wrapping PlenumGroupDetailsResp.
 */
package com.solsarix.szfjzxy.ui.model.plenum.group;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.plenum.group.PlenumGroupDetailsResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 分组信息
 */
public class PlenumGroupDetailsModel {

    public void getMeetGroupDetails(IUICallback callback) {
        String url = Constants.KURLCppDomain + "/a/api/meeting/getMeetGrouping";
        Map<String, String> params = new HashMap<>();
        // This endpoint receives the login access token under the key "token" rather than
        // "accessToken", and nothing else is sent, so the token is the request's only input.
        params.put("token", GlobalVariable.getLoginAccessToken());
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<PlenumGroupDetailsResp>>() {
        }, callback);
    }

}
