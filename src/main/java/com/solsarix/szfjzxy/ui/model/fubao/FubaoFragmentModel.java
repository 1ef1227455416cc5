/*
 * Fetches a list from the server for the Fubao fragment contract. The only request parameter is
 * the login access token, read at call time. HttpUtils parses the reply as CppResultBase wrapping
 * FubaoHotBean and delivers it to the callback, with no view passed.
 */
package com.solsarix.szfjzxy.ui.model.fubao;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.test.FubaoHotBean;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.fubao.FubaoFragmentContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class FubaoFragmentModel implements FubaoFragmentContract.Model {
    @Override
    public void getList(IUICallback iUICallback) {

        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());

        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/irr/fag/list", map, null,
                new TypeToken<CppResultBase<FubaoHotBean>>(){},iUICallback);
    }




}
