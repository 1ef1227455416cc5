/*
 * Backs an activity meeting detail with two independent POSTs, each carrying the login access
 * token. One fetches the activity detail, parsed as ResumptionRecordTopInfoResp2. The other
 * fetches the attendance info, with filters built from the flag, the state text and values read
 * back from the view. Results come back only through the callback; the two calls share no state
 * and may run in any order.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.BuildApps;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordTopInfoResp2;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actattendance.ActattendanceDetailResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.CommitteeAgendaDetailContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 履职会务详情
 */

public class CommitteeAgendaDetailModel {

    /**
     * The activity id is sent under the key id to the same detail URL used by
     * ActCommitteePerformModel.
     */
    public void getDutyActivityInfoDetail(String actId, IUICallback mIUICallback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("id", actId);
        final String url = Constants.KURLCppDomain + "/a/api/duty/dutyActivityInfo/detail";
        TypeToken<CppResultBase<ResumptionRecordTopInfoResp2>> tt = new TypeToken<CppResultBase<ResumptionRecordTopInfoResp2>>() {
        };
        HttpUtils.doPost(url, params, null, tt, mIUICallback);
    }

    /**
     * view must be non-null, because it is always asked for the search name. On NFC builds it is
     * also asked for the group value, using the same nonvotingFlag.
     */
    public void getActAttendanceDetail(int nonvotingFlag, String id, String state, CommitteeAgendaDetailContract.View view, IUICallback mIUICallback) {
        String searchName = view.getSearchName(nonvotingFlag);
        String url = Constants.KURLCppDomain + "/a/api/duty/attendance/info";

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("actId", id);

        // nonvotingFlag 1 is sent as "1" and 2 as "0". Any other value, such as 0, omits the
        // nonvotingFlag parameter entirely.
        if (1 == nonvotingFlag) { // 非表决
            params.put("nonvotingFlag", "1");
        } else if (2 == nonvotingFlag) { // 表决
            params.put("nonvotingFlag", "0");
        }

        // An empty state or "全部" adds no type filter. Any other state is converted by getTypeStr,
        // e.g. "请假" becomes type "2".
        if (!TextUtils.isEmpty(state) && !"全部".equals(state)) {
            params.put("type", getTypeStr(state));
        }

        if (!TextUtils.isEmpty(searchName)) {
            params.put("psnName", searchName);
        }

        // actNogroup is sent only when BuildApps.isNfc() is true and the view returns a non-empty
        // value.
        if (BuildApps.isNfc()) {
            String actNogroup = view.getActNogroup(nonvotingFlag);
            if (!TextUtils.isEmpty(actNogroup)) {
                params.put("actNogroup", actNogroup);
            }
        }

        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<ActattendanceDetailResp>>() {
        }, mIUICallback);
    }


    /**
     * Maps the label "已签到" to "1" and "请假" to "2". Every other text, including an unexpected
     * label, falls through to "3".
     */
    private String getTypeStr(String state) {
        if ("已签到".equals(state)) {
            return "1";
        } else if ("请假".equals(state)) {
            return "2";
        } else { // 未签到
            return "3";
        }
    }
}
