/*
 * Requests app control settings for the user's area. It combines the login access token with the
 * area id held in GlobalVariable, and the reply is parsed as CppResultBase of BookAppControlResp
 * before being passed to the callback.
 */
package com.solsarix.szfjzxy.ui.model.hbuild;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.hbuild.BookAppControlResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class BookAppControlModel {

    public void getBookAppControl(IUICallback iuiCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The area id is read from GlobalVariable at call time rather than passed in by the
        // caller.
        map.put("areaId", GlobalVariable.getAuthcodeAreaId());

        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/news/newsGroup/getBookAppControl", map, null,
                new TypeToken<CppResultBase<BookAppControlResp>>() {
                }, iuiCallback);
    }

}
