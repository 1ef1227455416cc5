/*
 * Posts a role change for a readBook group member to setManagerAll, sending the access token,
 * groupId, groupPersonId and role as form fields. The reply is parsed as a CppResultBase wrapping
 * CommunicationGroupOverResp.
 */
package com.solsarix.szfjzxy.ui.model;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.CommunicationGroupOverResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class QDGroupManagerModel {

    public void changeRole(String groupId, String groupPersonId,String role, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/readBook/groupPerson/setManagerAll";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("groupId", groupId);
        map.put("groupPersonId", groupPersonId);
        // role is passed as a string without any validation here, so its allowed values are
        // whatever the server accepts.
        map.put("role", role);
        TypeToken<CppResultBase<CommunicationGroupOverResp>> typeToken = new TypeToken<CppResultBase<CommunicationGroupOverResp>>() {
        };
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback);
    }

}
