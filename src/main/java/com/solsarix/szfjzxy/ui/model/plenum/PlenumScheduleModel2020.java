/*
 * Fetches one day's meeting schedule from the meeting schedule list endpoint, expecting a
 * CppResultBase that wraps a list of PlenumDateListBean2020 rather than a single bean.
 */
package com.solsarix.szfjzxy.ui.model.plenum;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean2020;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlenumScheduleModel2020 {

    public void getDateList(String date, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The window keys here are actQueryBegintime and actQueryEndtime, not the actBegintime
        // pair used by PlenumScheduleModel, so the two models cannot share one parameter map; a
        // date D still becomes "D 00:00" to "D 23:59".
        params.put("actQueryBegintime", date + " 00:00");
        params.put("actQueryEndtime", date + " 23:59");
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/duty/meetingScheduleApiController/list", params, null, new TypeToken<CppResultBase<List<PlenumDateListBean2020>>>() {
        }, callback);
    }
}
