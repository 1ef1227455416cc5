/*
 * Provides a single read request for one readBook group's details. The method returns nothing, so
 * the parsed result reaches the caller only through the IUICallback it passes in.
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

public class QdGroupActiveModel {

    /**
     * Loads group details from detail2. The group id goes out under the key "id",
     * and the reply parses as CommunicationGroupOverResp.
     */
    public void getGroupDetail(String groupId, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/readBook/group/detail2";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id", groupId);
        TypeToken<CppResultBase<CommunicationGroupOverResp>> typeToken = new TypeToken<CppResultBase<CommunicationGroupOverResp>>() {
        };
        // Passing no ExtraParams means this call takes the basic doPost overload, as deleteGroup
        // does.
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback);
    }

}
