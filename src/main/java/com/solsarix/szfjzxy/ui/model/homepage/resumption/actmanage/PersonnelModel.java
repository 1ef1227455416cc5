/*
 * Fetches the people arranged for an activity from the dutyActApply list endpoint. It returns
 * CppResultBase of PersonnelResp to the callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PersonnelResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 人员安排
 */

public class PersonnelModel {

    public void getPersonnelAddrbiijList(String id, IUICallback mIUICallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActApply/list";

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // Only the activity id and token are sent, with no paging. This differs from the paged
        // dutyActApply/get calls elsewhere, which send pageNo and pageSize.
        params.put("actId", id);
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<PersonnelResp>>() {
        }, mIUICallback);
    }
}
