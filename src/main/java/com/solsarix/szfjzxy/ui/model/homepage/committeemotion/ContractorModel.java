/*
 * Lists organizations using fixed filters and an optional name keyword. The reply is parsed as a
 * list of ContractorResp and passed to the callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.committeemotion;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ContractorResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractorModel {

    public void getDistinctionList(String keyword,  IUICallback iUICallback) {

        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // These three filter values are the same on every request; only the name can vary.
        map.put("type", "11");
        map.put("grade", "2");
        map.put("isCbdw", "1");

        // TextUtils.isEmpty is true for both null and "", so either value leaves the name key out.
        if (!TextUtils.isEmpty(keyword)){
            map.put("name", keyword);
        }

        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/bas/organization/list", map, null,
                new TypeToken<CppResultBase<List<ContractorResp>>>() {
                }, iUICallback);
    }

}
