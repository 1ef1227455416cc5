/*
 * Loads a page of courses within one channel by posting the access token, paging values and
 * channel id to the course list endpoint, and the callback gets a CppResultBase of
 * LearningCourseListResp. The banner list method required by the contract has an empty body here,
 * so calling it sends nothing and never invokes its callback.
 */
package com.solsarix.szfjzxy.ui.model.learning;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.learning.LearningCourseListResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.learning.LearningCourseListContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class LearningCourseListModel implements LearningCourseListContract.Model{

    @Override
    public void loadMoreData(int pageNo, int pageSize, String chnlId, IUICallback iuiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        // Concatenating with an empty string turns a null chnlId into the text "null" rather than
        // a null value, so the request still carries the key.
        params.put("chnlId", chnlId + "");
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/elearning/learningCoursesInfo/list", params, null, new TypeToken<CppResultBase<LearningCourseListResp>>() {
        }, iuiCallback);
    }

    @Override
    public void getBannerlist(String pageNo, String pageSize, IUICallback iuiCallback) {}
}
