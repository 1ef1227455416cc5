/*
 * Posts two account requests: one to loginDropOut and one to editPhoto. Each builds a form map
 * headed by the current access token and parses the reply as a raw CppResultBase, so no typed
 * payload is read back. Outcomes arrive through the IUICallback.
 */
package com.solsarix.szfjzxy.ui.model;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class MineModel {

    public void logout(IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/login/loginDropOut/loginDropOut";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // CppResultBase has no type argument here, so only the response envelope is parsed.
        TypeToken<CppResultBase> typeToken = new TypeToken<CppResultBase>() {
        };
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback);
    }

    public void uploadHeadImg(String photo , IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/user/editPhoto";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The photo argument goes out as a plain string form field; this method sends no file
        // itself.
        map.put("photo",photo);
        TypeToken<CppResultBase> typeToken = new TypeToken<CppResultBase>() {
        };
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback);
    }
}
