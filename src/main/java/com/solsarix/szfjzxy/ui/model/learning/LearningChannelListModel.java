/*
 * Fetches one page of learning course channels for the signed-in user by posting the access token
 * and the paging values to the channel list endpoint, with the reply delivered to the supplied
 * callback as a CppResultBase of LearningChannelListResp.
 */
package com.solsarix.szfjzxy.ui.model.learning;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.learning.LearningChannelListResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.learning.LearningChannelListContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class LearningChannelListModel implements LearningChannelListContract.Model{

    @Override
    public void loadMoreData(int pageNo, int pageSize, IUICallback boolCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The map only holds strings, so the paging numbers are sent as decimal text: page 2 of
        // size 10 becomes "2" and "10".
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        // The trailing {} makes an anonymous TypeToken subclass, which keeps the generic response
        // type available at runtime for parsing.
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/elearning/learningCoursesChannel/list", params, null, new TypeToken<CppResultBase<LearningChannelListResp>>() {
        }, boolCallback);
    }
}
