/*
 * Implements the contract's model for a single opinion. One call fetches its detail by id, and the
 * other posts a status change for it to the firstTrialSave endpoint. Both calls carry the login
 * access token and go through HttpUtils.doPost to the given callback.
 */
package com.solsarix.szfjzxy.ui.model.opinion;

import android.util.ArrayMap;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.opinion.OpinionInfoResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.opinion.PublicOpinionInfoContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class PublicOpinionInfoModel implements PublicOpinionInfoContract.Model {
    @Override
    public void getInfo(String id, IUICallback mloginListener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id", id);

        // Detail replies are parsed as CppResultBase wrapping OpinionInfoResp.
        TypeToken<CppResultBase<OpinionInfoResp>> type = new TypeToken<CppResultBase<OpinionInfoResp>>() {};

        String url = Constants.KURLCppDomain + "/a/api/sqmyInfo/detail";

        HttpUtils.doPost(url, map, null, type, mloginListener);
    }

    @Override
    public void toUsing(String id, String status, IUICallback mloginListener) {
        Map<String, String> map = new ArrayMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id", id);
        // The status argument goes out under the key trntState, passed through as given with no
        // check here.
        map.put("trntState", status);

        String url = Constants.KURLCppDomain + "/a/api/sqmyInfo/firstTrialSave";
        TypeToken<CppResultBase> type = new TypeToken<CppResultBase>() {};

        HttpUtils.doPost(url, map, null, type, mloginListener);
    }
}
