/*
 * Loads the notice type dictionary by posting the access token and dictType "BAS_SMS_TYPE" to the
 * dictionary list endpoint, asking for page 1 with up to 50 entries, and hands a CppResultBase of
 * NoticeResp to the callback.
 */
package com.solsarix.szfjzxy.ui.model.notice;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.NoticeResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class NoticeModel {

    /**
     * 获取通知类型字典列表
     */
    public void getDictTypeList(IUICallback iuiCallback){
        String url = Constants.KURLCppDomain+"/a/api/bas/dictType/list";
        Map<String, String> map = new HashMap<String, String>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("dictType","BAS_SMS_TYPE");
        map.put("pageNo","1");
        // Only a single page is requested, so dictionary entries beyond the 50th are not returned
        // by this call.
        map.put("pageSize","50");
        TypeToken<CppResultBase<NoticeResp>> typeToken = new TypeToken<CppResultBase<NoticeResp>>(){};
        ExtraParams params = new ExtraParams();
        // The request goes through the overload taking ExtraParams, with setCancellable(false),
        // unlike the plain doPost calls in the other models.
        params.setCancellable(false);
        HttpUtils.doPost(url,map,null,typeToken,iuiCallback, params);
    }
}
