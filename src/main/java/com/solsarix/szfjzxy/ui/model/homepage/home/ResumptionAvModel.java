/*
 * Pages the project list for a service type and sub-type, posting the token and filters through
 * HttpUtils.doPost.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.home.MemberInterViewBean;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ResumptionAvContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class ResumptionAvModel implements ResumptionAvContract.Model {

    @Override
    public void loadMoreData(int pageNo, int pageSize, String serType, String type, IUICallback callback) {
        // Same listProject endpoint and "token" key as NewInformationModel.loadMoreData, but this
        // call adds a type filter and parses the page as MemberInterViewBean instead of
        // ConvergenceMediaInfoListOnResp.
        String url = Constants.KURLCppDomain + "/a/api/project/listProject";
        Map<String, String> map = new HashMap<>();
        map.put("token", GlobalVariable.getLoginAccessToken());
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("serType", serType);
        // type is put in as given; a null value is stored in the HashMap unchanged.
        map.put("type", type);
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase<MemberInterViewBean>>() {}, callback);
    }
}
