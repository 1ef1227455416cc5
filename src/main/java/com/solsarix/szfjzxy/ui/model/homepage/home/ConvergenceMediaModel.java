/*
 * Requests carousel banners: getBannerList posts the access token with crslType "1" and pageSize
 * "5" to the newsCarousel list path. HomeTabModel.getBannerList builds the same request.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ConvergenceMediaContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class ConvergenceMediaModel implements ConvergenceMediaContract.Model {
  @Override
  public void getBannerList(IUICallback uiCallback) {
    //banner图数据
    Map<String, String> singleParam1 = new HashMap<>();
    singleParam1.put("accessToken", GlobalVariable.getLoginAccessToken());
    // Both values are fixed strings, so callers cannot change the carousel type or the count.
    singleParam1.put("crslType", "1");
    singleParam1.put("pageSize", "5");

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/news/newsCarousel/list", singleParam1, null, new TypeToken<CppResultBase<BannerListResp>>() {}, uiCallback);
  }
}
