/*
 * Requests one page of applicants for an activity from the duty server, optionally narrowed by
 * person name. It passes the parsed reply to the caller's callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ParticipantStateResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 常委参会状态
 */

public class ParticipantStateModel {

    /**
     * Builds the POST parameters in the map and returns at once. The result arrives later through
     * mIUICallback, parsed as CppResultBase of ParticipantStateResp.
     */
    public void getActApplyListt(String psnName, String actId, int pageNum, int pageSize, IUICallback mIUICallback) {
        final String url = Constants.KURLCppDomain + "/a/api/duty/dutyActApply/get";
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The name filter is sent only when non-empty. A null or empty psnName returns applicants
        // without any name narrowing.
        if (!TextUtils.isEmpty(psnName)) {
            params.put("psnName", psnName);
        }
        params.put("actId", actId);
        // Paging ints are sent as decimal strings, e.g. pageNum 2 and pageSize 20 become "2" and
        // "20".
        params.put("pageNo", pageNum + "");
        params.put("pageSize", pageSize + "");
        // The anonymous TypeToken subclass keeps the full generic type, so doPost receives the
        // exact result shape to parse into.
        TypeToken<CppResultBase<ParticipantStateResp>> tt = new TypeToken<CppResultBase<ParticipantStateResp>>() {
        };
        HttpUtils.doPost(url, params, null, tt, mIUICallback);
    }

}
