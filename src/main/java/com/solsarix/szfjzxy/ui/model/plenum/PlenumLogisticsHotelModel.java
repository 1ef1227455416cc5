/*
 * Loads one page from the basPlenHotel list endpoint with the login access token, page number and
 * page size. The reply is parsed as CppResultBase<PlenumLogisticsHotelResp> for the callback.
 */
package com.solsarix.szfjzxy.ui.model.plenum;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class PlenumLogisticsHotelModel {

    public void getMeetingLogistics(int page, int pageSize, IUICallback mloginListener) {

        String url = Constants.KURLCppDomain + "/a/api/his/basPlenHotel/list";
        // The method shares its name and parameters with the other logistics models; only the URL
        // and reply type differ.
        TypeToken<CppResultBase<PlenumLogisticsHotelResp>> type = new TypeToken<CppResultBase<PlenumLogisticsHotelResp>>() {};
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");

        HttpUtils.doPost(url, map, null, type, mloginListener);

    }

}
