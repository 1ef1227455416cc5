/*
 * Renames a readBook group. updateName posts the access token, the group's id and the new
 * groupName to group/updateName, and parses the reply as a CppResultBase wrapping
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

public class QDGroupSetNameModel {

    public void updateName(String id, String groupName, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/readBook/group/updateName";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The group is identified under the key "id" here, while the groupPerson endpoints in the
        // sibling models use "groupId".
        map.put("id", id);
        map.put("groupName", groupName);
        TypeToken<CppResultBase<CommunicationGroupOverResp>> typeToken = new TypeToken<CppResultBase<CommunicationGroupOverResp>>() {
        };
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback);
    }

}
