/*
 * Requests and acts on news items through the newsInfo endpoints. getMyCollectionList pages
 * through the list with isColl set and an optional title filter, and parses the reply into
 * MyCollectionResp. toInfoLikeColl posts one item's id to the good endpoint with a fixed opType.
 */
package com.solsarix.szfjzxy.ui.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.MyCollectionResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class MyCollectionModel {

    public void getMyCollectionList(int pageNo, int pageSize,String nwsTitle, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/news/newsInfo/list";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // A null or empty title leaves the nwsTitle key out of the request entirely, so no blank
        // filter is sent.
        if (!TextUtils.isEmpty(nwsTitle)){
            map.put("nwsTitle", nwsTitle);
        }
        // isColl is fixed at "1" on every call; callers cannot choose another value.
        map.put("isColl", "1");
        // Paging values go out as decimal strings, for example pageNo 2 and pageSize 20 become "2"
        // and "20".
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        TypeToken<CppResultBase<MyCollectionResp>> typeToken = new TypeToken<CppResultBase<MyCollectionResp>>() {
        };
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback);
    }

    public void toInfoLikeColl(String id, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/news/newsInfo/good";
        Map<String, String> map = new HashMap();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id", id);
        // opType is always "2" for this call; the caller supplies only the item id.
        map.put("opType", "2");
        TypeToken<CppResultBase> typeToken = new TypeToken<CppResultBase>() {
        };
        HttpUtils.doPost(url, map, null, typeToken, iuiCallback);
    }

}
