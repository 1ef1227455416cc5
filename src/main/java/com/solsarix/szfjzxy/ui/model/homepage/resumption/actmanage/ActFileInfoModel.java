/*
 * Fetches the detail of one activity attachment-check record by id. It hands CppResultBase of
 * ActFileInfoResp to the callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileInfoResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ActFileInfoContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class ActFileInfoModel implements ActFileInfoContract.Model {


    @Override
    public void getInfoData(String id, IUICallback mIUICallback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The record id goes under the key id next to the access token. No null or empty check is
        // made, so whatever the caller passes is put into the map as-is.
        params.put("id", id);
        final String url = Constants.KURLCppDomain + "/a/api/duty/dutyActAttachcheck/detail";
        TypeToken<CppResultBase<ActFileInfoResp>> tt = new TypeToken<CppResultBase<ActFileInfoResp>>() {
        };
        HttpUtils.doPost(url, params, null, tt, mIUICallback);
    }
}
