/*
 * Requests one page of duty activities from the list endpoint and passes CppResultBase of
 * PerformActResp to the callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PerformActResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的履职活动
 */

public class MyPerformActModel {

    /**
     * Besides paging, only the access token is sent, with no person or activity id. Which
     * activities come back is decided by the server from the token.
     */
    public void getMyPerformActList(int pageNo, int pageSize, IUICallback mIUICallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActivityInfo/list";

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // Paging ints become strings, e.g. pageNo 3 and pageSize 10 are sent as "3" and "10".
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<PerformActResp>>() {
        }, mIUICallback);
    }
}
