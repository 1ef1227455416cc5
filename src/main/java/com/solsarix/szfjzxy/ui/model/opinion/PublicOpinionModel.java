/*
 * Fetches a configuration record from the getSqmyZwhConfig endpoint. It sends the login access
 * token and the area id held in GlobalVariable, and the reply is parsed into
 * CppResultBase<SqmyZwhConfigResp> for the callback.
 */
package com.solsarix.szfjzxy.ui.model.opinion;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.opinion.SqmyZwhConfigResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class PublicOpinionModel  {

    public void getSqmyZwhConfig(IUICallback mloginListener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The area comes from global login state, not from a parameter, so the result follows
        // whichever account is logged in when the call is made.
        map.put("areaId", GlobalVariable.getAuthcodeAreaId());


        String url = Constants.KURLCppDomain + "/a/api/sqmyInfo/getSqmyZwhConfig";
        TypeToken<CppResultBase<SqmyZwhConfigResp>> type = new TypeToken<CppResultBase<SqmyZwhConfigResp>>() {};
        HttpUtils.doPost(url, map, null, type, mloginListener);
    }

}
