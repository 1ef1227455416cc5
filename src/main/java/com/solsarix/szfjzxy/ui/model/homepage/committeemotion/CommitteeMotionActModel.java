/*
 * Requests proposal counts with only the login access token. It uses the HttpUtils.doPost overload
 * that also takes the caller's ExtraParams, and the callback receives a CppResultBase of
 * CommitteeMotionCountResp.
 */
package com.solsarix.szfjzxy.ui.model.homepage.committeemotion;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.CommitteeMotionCountResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class CommitteeMotionActModel {

    /**
     * The callback comes before the ExtraParams, matching the order of the doPost overload it
     * calls.
     */
    public void getDistinctionList(IUICallback iUICallback, ExtraParams e) {

        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());

        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/bill/billProposalInfo/count", map, null,
                new TypeToken<CppResultBase<CommitteeMotionCountResp>>() {
                }, iUICallback,e);
    }
}
