/*
 * Lists person records in the user's area with the fixed identity filter WY, optionally narrowed
 * by name. Both the view and ExtraParams are passed through to HttpUtils, and the reply is parsed
 * as CppResultBase of SeconderResp.
 */
package com.solsarix.szfjzxy.ui.model.homepage.committeemotion;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.SeconderResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.SeconderContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class SeconderModel {


    public void getDistinctionList(SeconderContract.View view, String keyword, IUICallback iUICallback, ExtraParams e) {


        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("area.id", GlobalVariable.getAuthcodeAreaId());
        map.put("hrPersonInfo.psnIdentity", "WY");
        // The request asks for page 1 with pageSize 9999, so one call fetches up to 9999 records
        // and no later page is ever requested here.
        map.put("pageNo", "1");
        map.put("pageSize", "9999");

        // A null or empty keyword leaves psnName out.
        if (!TextUtils.isEmpty(keyword)){
            map.put("psnName", keyword);
        }

        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/hr/hrPersonMain/list", map, view,
                new TypeToken<CppResultBase<SeconderResp>>() {
                }, iUICallback,e);
    }

}
