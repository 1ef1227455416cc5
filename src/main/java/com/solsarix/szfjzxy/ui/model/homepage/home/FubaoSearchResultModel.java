/*
 * Runs a paged keyword search: loadMoreData sends the access token, a type, the keyword, and the
 * page number and size to the listcontent path. The callback gets a CppResultBase wrapping
 * FubaoSearchResultOnlyResp.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoSearchResultOnlyResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.fubao.FubaoSearchResultContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class FubaoSearchResultModel implements FubaoSearchResultContract.Model {
  @Override
  public void loadMoreData(int pageNum, int pageSize, String keyWord, String type, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("accessToken", GlobalVariable.getLoginAccessToken());
    singleParam.put("type", type);
    singleParam.put("keyWord", keyWord);
    // Each call fetches one page; pageNum 3 with pageSize 20 is sent as pageNo "3" and pageSize
    // "20".
    singleParam.put("pageNo", pageNum + "");
    singleParam.put("pageSize", pageSize + "");

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/irr/news/listcontent", singleParam, null, new TypeToken<CppResultBase<FubaoSearchResultOnlyResp>>() {}, callback);
  }
}
