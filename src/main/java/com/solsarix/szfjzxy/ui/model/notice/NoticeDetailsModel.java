/*
 * Fetches a notice's detail and records whether the user takes part in the activity it announces.
 * The detail call posts the notice id to the message detail endpoint; the take-part and decline
 * calls both post to the same apply endpoint with parameters built by getParams, and decline
 * differs only by adding aplyState "2" and parsing a bare CppResultBase instead of
 * NoticeActTakePartResp. getParams derives the applicant role from the office type stored in
 * GlobalVariable.
 */
package com.solsarix.szfjzxy.ui.model.notice;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.NoticeActTakePartResp;
import com.solsarix.szfjzxy.bean.response.NoticeDetailsResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.NoticeDetailsContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class NoticeDetailsModel implements NoticeDetailsContract.Model {
    @Override
    public void getNoticeMsgDetail(String id, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/bas/smssend/getNoticeMsgDetail";
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("id", id);
        TypeToken<CppResultBase<NoticeDetailsResp>> typeToken = new TypeToken<CppResultBase<NoticeDetailsResp>>() {
        };
        HttpUtils.doPost(url, params, null, typeToken, iuiCallback);
    }

    @Override
    public void noticeActTakePart(String actId, String psnId, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActApply/add";
        Map<String, String> map = getParams(actId, psnId);
        TypeToken<CppResultBase<NoticeActTakePartResp>> type = new TypeToken<CppResultBase<NoticeActTakePartResp>>() {
        };
        HttpUtils.doPost(url, map, null, type, iuiCallback);
    }

    @Override
    public void noticeActTakeNoPart(String actId, String psnId, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActApply/add";
        Map<String, String> map = getParams(actId, psnId);
        // The take-part request omits aplyState, so this key is the only parameter that separates
        // a decline from an acceptance on the shared endpoint.
        map.put("aplyState", "2");
        TypeToken<CppResultBase> type = new TypeToken<CppResultBase>() {
        };
        HttpUtils.doPost(url, map, null, type, iuiCallback);
    }

    /**
     * 获取公共参数
     */
    private Map<String, String> getParams(String actId, String psnId) {
        // The office type is read on every call, so a change in the stored authorization affects
        // the role sent with the next request.
        String officeType = GlobalVariable.getAuthcodeUserOfiiceType();
        Map<String, String> map = new HashMap<String, String>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("actId", actId);
        map.put("psnId", psnId);
        map.put("aplyRole", getAplyRole(officeType));
        return map;
    }

    /**
     * 获取人员角色
     */
    private String getAplyRole(String officeType) {
        // Only office type "9" maps to role "2"; any other value yields "1", and because "9" is
        // the receiver, a null officeType also yields "1" instead of throwing.
        if ("9".equals(officeType)) {
            return "2";
        }
        return "1";
    }
}
