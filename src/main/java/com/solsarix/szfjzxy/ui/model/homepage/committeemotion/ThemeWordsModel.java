/*
 * Fetches subject categories using only the access token and no view. The reply is parsed as
 * CppResultBase wrapping a List of ThemeWordsResp, because the payload is read as an array rather
 * than a single object.
 */
package com.solsarix.szfjzxy.ui.model.homepage.committeemotion;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ThemeWordsResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeWordsModel {

    public void getParentDistinctionList(IUICallback iUICallback) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());

        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/bas/basCustomCategories/getSubject", map, null,
                new TypeToken<CppResultBase<List<ThemeWordsResp>>>() {
                }, iUICallback);

    }


}
