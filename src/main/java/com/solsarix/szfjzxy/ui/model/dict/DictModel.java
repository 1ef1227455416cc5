/*
 * Posts a lookup for one dictionary type to the server, sending the login access token and the
 * given type; HttpUtils parses the reply with the caller's TypeToken and hands it to the callback.
 */
package com.solsarix.szfjzxy.ui.model.dict;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class DictModel {


    public void getDictTypeList(String dictType, TypeToken mTypeToken, IUICallback iui) {
        String url = Constants.KURLCppDomain + "/a/api/bas/dictType/list";
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("dictType", dictType);
        HttpUtils.doPost(url, params, null, mTypeToken, iui);
    }


}
