/*
 * Issues two list requests against the readBook group endpoints, posting the login access token
 * and having HttpUtils parse each reply as a CppResultBase wrapping a list of strings. Both
 * methods build identical ExtraParams: cancellable, toast off, with the caller's argument as the
 * OkHttp tag. Both return void, so results reach the caller only through the supplied IUICallback.
 */
package com.solsarix.szfjzxy.ui.model;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AreaQdFilterModel {

    public void getGroupList(String QdUserId, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/readBook/group/qdIdList";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The anonymous TypeToken subclass keeps the generic ArrayList<String> type at runtime, so
        // Gson can parse the nested list.
        TypeToken<CppResultBase<ArrayList<String>>> typeToken = new TypeToken<CppResultBase<ArrayList<String>>>() {
        };
        ExtraParams eParams = new ExtraParams();
        eParams.setCancellable(true);
        // QdUserId becomes the request tag rather than a form field; the body map carries the
        // access token alone.
        eParams.setOkhttpTag(QdUserId);
        eParams.setShowToast(false);
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback, eParams);
    }

    public void getPeopleList(String groupId, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/readBook/group/qdUserIdList";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        TypeToken<CppResultBase<ArrayList<String>>> typeToken = new TypeToken<CppResultBase<ArrayList<String>>>() {
        };
        ExtraParams eParams = new ExtraParams();
        eParams.setCancellable(true);
        // As in getGroupList, the argument, here groupId, is set as the tag and is not added to
        // the form map.
        eParams.setOkhttpTag(groupId);
        eParams.setShowToast(false);
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback, eParams);
    }
}
