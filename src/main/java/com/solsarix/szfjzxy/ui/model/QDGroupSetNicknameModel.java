/*
 * Sets a member's nickname inside a readBook group by posting the access token, groupId,
 * groupPersonId and nickName to groupPerson/updateName. The reply parses as a CppResultBase
 * wrapping CommunicationGroupOverResp.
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

public class QDGroupSetNicknameModel {

    /**
     * Shares the name updateName with QDGroupSetNameModel but targets groupPerson/updateName, so
     * it changes one member's nickname rather than the group's name.
     */
    public void updateName(String groupId, String groupPersonId,String nickName, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/readBook/groupPerson/updateName";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("groupId", groupId);
        map.put("groupPersonId", groupPersonId);
        map.put("nickName", nickName);
        TypeToken<CppResultBase<CommunicationGroupOverResp>> typeToken = new TypeToken<CppResultBase<CommunicationGroupOverResp>>() {
        };
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback);
    }

}
