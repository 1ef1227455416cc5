/*
 * Loads one page of projects for a list fragment. It sends the token, the page number and the page
 * size as strings, plus the serType and type filters, to the listProject path, and the reply is
 * typed as ConvergenceMediaInfoListOnResp.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.home.ConvergenceMediaInfoListOnResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ConvergenceMediaInfoFragmentContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class ConvergenceMediaInfoFragmentModel implements ConvergenceMediaInfoFragmentContract.Model {
  @Override
  public void loadMoreData(int pageNum, int pageSize, String serType, String type, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("token", GlobalVariable.getLoginAccessToken());
    // The numbers become strings by concatenation with an empty string: page 2 with size 10 goes
    // out as "2" and "10". pageNum is sent under the key pageNo.
    singleParam.put("pageNo", pageNum + "");
    singleParam.put("pageSize", pageSize + "");
    singleParam.put("serType", serType);
    singleParam.put("type", type);

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/project/listProject", singleParam, null, new TypeToken<CppResultBase<ConvergenceMediaInfoListOnResp>>() {}, callback);
  }
}
