/*
 * Holds two token-authenticated POST requests: a title match for a keyword and a hot-search list.
 * Each call builds a fresh parameter map and passes no view to HttpUtils. The reply is parsed into
 * the matching CppResultBase type and handed to the caller's callback.
 */
package com.solsarix.szfjzxy.ui.model.fubao;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoHotSearchBean;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoSearchMatchResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.fubao.FubaoSearchMatchContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class FubaoSearchMatchModel implements FubaoSearchMatchContract.Model {
    @Override
    public void getMatchList(String keyWord, IUICallback iUICallback) {

        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The keyword is sent exactly as given; a null or empty value is not filtered out here.
        map.put("keyWord", keyWord);

        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/irr/news/listtitle", map,null, new TypeToken<CppResultBase<FubaoSearchMatchResp>>(){}, iUICallback);
    }

    @Override
    public void getHotSearchList(IUICallback iUICallback) {

        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());

        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/irr/fag/hotQList",map, null, new TypeToken<CppResultBase<FubaoHotSearchBean>>(){}, iUICallback);

    }
}
