/*
 * Serves a project detail page with three posts that send the login token under the key token, not
 * accessToken. getTopInfo loads the details for an id. getBottomStatus queries the isZan path for
 * a proId, and toClickStatus posts to zanZan for the same kind of proId along with a type.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.home.CommonInfoOnResp;
import com.solsarix.szfjzxy.bean.home.CommonInfoStatusResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.home.CommonInfoContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class CommonInfoModel implements CommonInfoContract.Model {
  @Override
  public void getTopInfo(String id, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("token", GlobalVariable.getLoginAccessToken());
    singleParam.put("id", id);

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/project/getDetails", singleParam, null, new TypeToken<CppResultBase<CommonInfoOnResp>>() {}, callback);
  }

  @Override
  public void getBottomStatus(String proId, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("token", GlobalVariable.getLoginAccessToken());
    singleParam.put("proId", proId);

    // The reply is parsed as CommonInfoStatusResp, which carries the current isZan state for this
    // proId.
    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/collectThumbApi/isZan", singleParam, null, new TypeToken<CppResultBase<CommonInfoStatusResp>>() {}, callback);
  }

  @Override
  public void toClickStatus(String proId, String type, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("token", GlobalVariable.getLoginAccessToken());
    singleParam.put("proId", proId);
    // type is passed through as given, with no check here.
    singleParam.put("type", type);

    // The TypeToken names only a bare CppResultBase, so no payload type is declared for this call.
    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/collectThumbApi/zanZan", singleParam, null, new TypeToken<CppResultBase>() {}, callback);
  }
}
