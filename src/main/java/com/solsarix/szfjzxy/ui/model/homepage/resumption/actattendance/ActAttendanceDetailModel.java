/*
 * Posts an activity id and a type value to the attendance-info endpoint along with the login
 * access token. It returns the reply to the callback as CppResultBase of ActattendanceDetailResp.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actattendance;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 会议签到详情
 */

public class ActAttendanceDetailModel {

    public void getAttendanceStatisticsDetail(String id, String state, IUICallback mIUICallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/attendance/info";

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The value named id is sent under the key actId. state is sent under type unchanged, with
        // no mapping of state text to a code as CommitteeAgendaDetailModel does.
        params.put("actId", id);
        params.put("type", state);
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<ActattendanceDetailResp>>(){}, mIUICallback);
    }
}
