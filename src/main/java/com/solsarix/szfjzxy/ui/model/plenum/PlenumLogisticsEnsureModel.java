/*
 * Loads one page of support-group personnel from the groupPersonnel endpoint, sending the login
 * access token with the page number and size. The reply is parsed as
 * CppResultBase<PlenumLogisticsEnsureResp2020> for the callback.
 */
package com.solsarix.szfjzxy.ui.model.plenum;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumLogisticsEnsureResp2020;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class PlenumLogisticsEnsureModel {

    public void getMeetingLogistics(int page, int pageSize, IUICallback mloginListener) {

        String url = Constants.KURLCppDomain + "/a/api/his/basPlenSupportGroup/groupPersonnel";
        TypeToken<CppResultBase<PlenumLogisticsEnsureResp2020>> type = new TypeToken<CppResultBase<PlenumLogisticsEnsureResp2020>>() {
        };
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // Paging values are decimal strings, so page 1 and pageSize 20 become "1" and "20".
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");

        HttpUtils.doPost(url, map, null, type, mloginListener);

    }

}
