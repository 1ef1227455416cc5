/*
 * Fetches one page of the attendance agenda list for an activity by posting the access token,
 * activity id and paging values. It delivers CppResultBase of ActattendanceResp to the callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actattendance;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 会议签到列表
 */

public class ActAttendanceModel {

    public void getActAttendanceList(String id, int pageNo, int pageSize, IUICallback mIUICallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/attendance/agendaList";

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("actId", id);
        // Paging ints are turned into strings by concatenation with "", so pageNo 1 is sent as
        // "1". No range check is made, so zero or negative values go out unchanged.
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<ActattendanceResp>>() {
        }, mIUICallback);
    }
}
