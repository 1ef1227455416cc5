/*
 * Requests the detail of a single learning course by posting the access token and the course id to
 * the course detail endpoint; the parsed CppResultBase of LearningDetailResp reaches the caller
 * only through the callback, since the method returns nothing.
 */
package com.solsarix.szfjzxy.ui.model.learning;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.learning.LearningDetailResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.learning.LearningDetailContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class LearningDetailModel implements LearningDetailContract.Model{

    @Override
    public void getInfo(String id, IUICallback iuiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // Unlike the course list model, the id is put in as given, so a null id stays null in the
        // map.
        params.put("id", id);
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/elearning/learningCoursesInfo/detail", params, null, new TypeToken<CppResultBase<LearningDetailResp>>() {
        }, iuiCallback);
    }
}
