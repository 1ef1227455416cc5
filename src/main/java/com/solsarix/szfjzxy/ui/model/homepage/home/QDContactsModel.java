/*
 * Queries the staff directory: the full contact list for the current area, and a lookup from a
 * mobile number to a qdId. Both send the current access token and post through HttpUtils.doPost
 * with a TypeToken naming the parsed type.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.home.QDContactsResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录
 */
public class QDContactsModel {
    /**
     * 获取通讯录列表
     */
    public void getAddrbiijList(IUICallback callback) {
        String url = Constants.KURLCppDomain + "/a/api/hr/hrPersonMain/allList";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The area id is read from GlobalVariable, so the list is scoped to whatever area is
        // stored there at call time.
        map.put("areaId", GlobalVariable.getAuthcodeAreaId());
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase<List<QDContactsResp>>>() {}, callback);
    }

    /**
     * 根据手机号获取qdId
     */
    public void getQdId(String mobile, IUICallback callback) {
        String url = Constants.KURLCppDomain + "/a/api/hr/hrPersonMain/allDetail";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("mobile", mobile);
        // The result is parsed as a bare String, the qdId itself.
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase<String>>() {
                }, callback);
    }
}
