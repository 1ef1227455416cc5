/*
 * Builds POST requests for the opinion statistics, paged opinion list and delete endpoints, and
 * hands each to HttpUtils.doPost. Every request carries the login access token, and each call
 * passes a Gson TypeToken that names the expected CppResultBase payload. The two query methods
 * write into a map that the caller supplies, so anything already in that map is sent as well, and
 * the keys set here overwrite earlier values. The delete method builds its own fresh map.
 */
package com.solsarix.szfjzxy.ui.model.opinion;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionListResp;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionTipCountResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class PublicOpinionCommModel {
    public void getBaseTipsData(Map<String, String> map, String startDate,String endDate, IUICallback listener) {

        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // A null start or end date is sent as an empty string rather than left out, so both date
        // keys are always present in the request.
        map.put("startDateTime",startDate==null?"":startDate);
        map.put("endDateTime",endDate==null?"":endDate);

        String url = Constants.KURLCppDomain + "/a/api/sqmyInfo/statistics";
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // parse the reply into CppResultBase<OpinionTipCountResp> and not just the raw wrapper.
        TypeToken<CppResultBase<OpinionTipCountResp>> type = new TypeToken<CppResultBase<OpinionTipCountResp>>() {};

        HttpUtils.doPost(url, map, null, type, listener);
    }

    public void loadMoreData(Map<String, String> map, int page, int size, String type,String startDate,String endDate, IUICallback listener) {
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // Page and size go out as decimal strings, so page 3 and size 20 become "3" and "20".
        map.put("pageNo", page + "");
        map.put("pageSize", size + "");
        map.put("type", type);
        map.put("startDateTime",startDate==null?"":startDate);
        map.put("endDateTime",endDate==null?"":endDate);

        String url = Constants.KURLCppDomain + "/a/api/sqmyInfo/list";
        TypeToken<CppResultBase<OpinionListResp>> type1 = new TypeToken<CppResultBase<OpinionListResp>>() {};

        HttpUtils.doPost(url, map, null, type1, listener);
    }


    public void delData(String id, IUICallback mdelListener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id", id);

        String url = Constants.KURLCppDomain + "/a/api/sqmyInfo/del";
        // The raw CppResultBase type declares no payload type, because the delete reply is given
        // no bean.
        TypeToken<CppResultBase> type = new TypeToken<CppResultBase>() {};
        HttpUtils.doPost(url, map, null, type, mdelListener);
    }

}
