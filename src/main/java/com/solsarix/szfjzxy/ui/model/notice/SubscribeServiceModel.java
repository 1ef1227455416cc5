/*
 * Loads the information services the current person can subscribe to and saves the chosen
 * subscriptions. The list call posts the access token and the stored person id and parses a list
 * of SubscribeServiceResp; save posts a JSON string built by the caller and parses a bare
 * CppResultBase. Neither method keeps state, so nothing links a save to an earlier list request.
 */
package com.solsarix.szfjzxy.ui.model.notice;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.notice.SubscribeServiceResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscribeServiceModel {

    /**
     * 获取服务
     */
    public void getDictTypeList(IUICallback iuiCallback){
        String url = Constants.KURLCppDomain+"/a/api/inforMation/userMation/mationMasList";
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The person id comes from GlobalVariable rather than a parameter, so this lists services
        // for whatever person id is stored at the time of the call.
        params.put("psnId", GlobalVariable.getAuthcodeUserPsId());
        TypeToken<CppResultBase<List<SubscribeServiceResp>>> typeToken = new TypeToken<CppResultBase<List<SubscribeServiceResp>>>(){};
        HttpUtils.doPost(url,params,null,typeToken,iuiCallback);
    }

    /**
     * 保存
     */
    public void save(String jsonData, IUICallback iuiCallback){
        String url = Constants.KURLCppDomain+"/a/api/inforMation/userMation/actEditMation";
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The JSON text is sent unchanged as one form value under "JsonData", with a capital J.
        params.put("JsonData",jsonData);
        TypeToken<CppResultBase> typeToken = new TypeToken<CppResultBase>(){};
        HttpUtils.doPost(url,params,null,typeToken,iuiCallback);
    }
}
