/*
 * Reads and submits shuttle applications for one activity and person. getDataUsedAppComm posts the
 * access token, activity id and person id to fetch an ApplyShuttleDetailResp; applyShuttleSubmit
 * sends the same three keys plus arrival and return times, remarks and a phone number read from
 * the view, and expects a bare CppResultBase. The two calls share no state, so a submit does not
 * depend on the detail having been fetched first.
 */
package com.solsarix.szfjzxy.ui.model.notice;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.notice.ApplyShuttleDetailResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.notice.ApplyShuttleContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class ApplyShuttleModel {
    /**获取接送申请详情*/
    public void getDataUsedAppComm(String actId, String psnId, IUICallback iuiCallback){
        String url = Constants.KURLCppDomain+"/a/api/duty/dutyActTraffic/dataUsedAppComm";
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("actId", actId);
        params.put("psnId", psnId);
        TypeToken<CppResultBase<ApplyShuttleDetailResp>> typeToken = new TypeToken<CppResultBase<ApplyShuttleDetailResp>>(){};
        HttpUtils.doPost(url,params,null,typeToken,iuiCallback);
    }

    /**
     * 提交申请
     */
    public void applyShuttleSubmit(final ApplyShuttleContract.View iView, String actId, String psnId, IUICallback callBack){
        String url = Constants.KURLCppDomain+"/a/api/duty/dutyActTraffic/saveUsedAppComm";
       HashMap<String,String> map =new HashMap<>();
        map.put("accessToken",GlobalVariable.getLoginAccessToken());
        map.put("actId",actId);
        map.put("psnId",psnId);

        // These five values are read from the view at the moment of submission, so the view must
        // already hold the user's input when this method is called.
        map.put("comeTrfTime",iView.getApply_shuttle_arrivaltime());
        map.put("comeRemarks",iView.getApply_shuttle_arrivalremarks());
        map.put("toTrfTime",iView.getApply_shuttle_returntime());
        map.put("toRemarks", iView.getApply_shuttle_returnremarks());
        map.put("trfPhone",iView.getApply_shuttle_phone());

        TypeToken<CppResultBase> typeToken = new TypeToken<CppResultBase>(){};
        // The view is passed in the third position here, whereas the detail request passes null
        // there.
        HttpUtils.doPost(url,map,iView,typeToken,callBack);
    }
}
