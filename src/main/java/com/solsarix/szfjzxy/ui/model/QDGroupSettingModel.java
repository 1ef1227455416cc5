/*
 * Collects the management requests for readBook groups: adding and removing members, querying
 * getGroupMiddle, and deleting a group. Each call posts the access token plus its ids as form
 * fields and parses the reply as a CppResultBase wrapping CommunicationGroupOverResp. The two
 * member calls pass ExtraParams with the toast off, while the two group calls use the plain doPost
 * overload. Results reach the caller only through the IUICallback.
 */
package com.solsarix.szfjzxy.ui.model;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.bean.response.homepage.CommunicationGroupOverResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class QDGroupSettingModel {

    public void addMembers(String groupId, String groupPersonId, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/readBook/groupPerson/savePerson";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("groupId", groupId);
        map.put("groupPersonId", groupPersonId);
        TypeToken<CppResultBase<CommunicationGroupOverResp>> typeToken = new TypeToken<CppResultBase<CommunicationGroupOverResp>>() {
        };
        // The toast is switched off for this request, as in delMembers; deleteGroup and
        // canDeleGroup pass no ExtraParams at all.
        ExtraParams params = new ExtraParams();
        params.setShowToast(false);
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback , params);
    }

    /**
     * Mirrors addMembers, with the same keys and toast setting, but posts to
     * groupPerson/deleteAll.
     */
    public void delMembers(String groupId, String groupPersonId, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/readBook/groupPerson/deleteAll";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("groupId", groupId);
        map.put("groupPersonId", groupPersonId);
        TypeToken<CppResultBase<CommunicationGroupOverResp>> typeToken = new TypeToken<CppResultBase<CommunicationGroupOverResp>>() {
        };
        ExtraParams params = new ExtraParams();
        params.setShowToast(false);
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback , params);
    }

    public void deleteGroup(String ids, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/readBook/group/deleteAll";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The ids go out under the key "Id" with a capital I, the same key canDeleGroup uses.
        map.put("Id", ids);
        TypeToken<CppResultBase<CommunicationGroupOverResp>> typeToken = new TypeToken<CppResultBase<CommunicationGroupOverResp>>() {
        };
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback);
    }

    /**
     * Posts the same access token and "Id" field as deleteGroup but to getGroupMiddle, so a caller
     * can query that endpoint with the same ids before deleting.
     */
    public void canDeleGroup(String ids, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/readBook/group/getGroupMiddle";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("Id", ids);
        TypeToken<CppResultBase<CommunicationGroupOverResp>> typeToken = new TypeToken<CppResultBase<CommunicationGroupOverResp>>() {
        };
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback);
    }

}
