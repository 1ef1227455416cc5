/*
 * Fetches one detail record from the dutyAssessBack endpoint by posting the access token together
 * with the record id and backType. HttpUtils parses the reply into a CppResultBase wrapping
 * ObjectFbackInfoResp before handing it to the IUICallback.
 */
package com.solsarix.szfjzxy.ui.model;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.ObjectFbackInfoResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class ObjectFbackInfoModel {

    public void getObjectFbackInfo(String id , String backType, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyAssessBack/detail";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id", id);
        // backType is forwarded unchanged; no value is checked here.
        map.put("backType", backType);
        TypeToken<CppResultBase<ObjectFbackInfoResp>> typeToken = new TypeToken<CppResultBase<ObjectFbackInfoResp>>() {
        };
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback);
    }

}
