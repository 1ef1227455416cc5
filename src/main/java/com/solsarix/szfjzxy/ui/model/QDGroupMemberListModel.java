/*
 * Sends a setOwner request for a readBook group, posting the access token with groupId and
 * groupPersonId. The reply parses as a CppResultBase wrapping CommunicationGroupOverResp and goes
 * to the IUICallback.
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

public class QDGroupMemberListModel {

    public void setOwner(String groupId, String groupPersonId, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/readBook/groupPerson/setOwner";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("groupId", groupId);
        map.put("groupPersonId", groupPersonId);
        TypeToken<CppResultBase<CommunicationGroupOverResp>> typeToken = new TypeToken<CppResultBase<CommunicationGroupOverResp>>() {
        };
        // Uses the doPost overload without ExtraParams, unlike addMembers and delMembers, which
        // switch the toast off.
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback);
    }

}
