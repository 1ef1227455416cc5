/*
 * Fetches the plenary schedule entries for one day by posting the logged-in user's access token
 * and a whole-day time window to the plenary list endpoint, with the result typed as a
 * CppResultBase holding one PlenumDateListBean and delivered to the caller's IUICallback.
 */
package com.solsarix.szfjzxy.ui.model.plenum;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumScheduleContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class PlenumScheduleModel implements PlenumScheduleContract.Model {
    /**
     * 获取全会日程日期列表
     */
    @Override
    public void getDateList(String date, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The caller's date string is used untouched, with no parsing or validation, so a value D
        // yields the window "D 00:00" to "D 23:59".
        params.put("actBegintime", date + " 00:00");
        params.put("actEndtime", date + " 23:59");
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/duty/dutyActivityInfo/plenaryList", params, null, new TypeToken<CppResultBase<PlenumDateListBean>>() {
        }, callback);
    }
}
