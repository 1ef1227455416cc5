/*
 * Loads the details of one plenary event by its id, posting the access token and the id and
 * expecting a CppResultBase wrapping PlenumeEventInfoBean.
 */
package com.solsarix.szfjzxy.ui.model.plenum;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumeEventInfoBean;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumeEventInfoContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 全会事件详情页
 */
public class PlenumeEventInfoModel implements PlenumeEventInfoContract.Model {

    @Override
    public void getInfo(String id, IUICallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("id", id);
        // A fresh ExtraParams is built for this request alone with its show-toast flag set to
        // false, and it goes through the six-argument doPost overload, while most calls in these
        // models use the five-argument form without it.
        ExtraParams extraParams = new ExtraParams();
        extraParams.setShowToast(false);
        HttpUtils.doPost(
                Constants.KURLCppDomain + "/a/api/duty/dutyActivityInfo/findCommitteeDetail"
                , params, null, new TypeToken<CppResultBase<PlenumeEventInfoBean>>() {
                }, callback, extraParams);
    }

}
