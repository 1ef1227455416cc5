/*
 * Fetches tab categories for a service type: getTabList posts the token and serType to the
 * project-type path and reads the data as a list of ConvergenceMediaInfoBean.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.home.ConvergenceMediaInfoBean;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ConvergenceMediaInfoContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConvergenceMediaInfoModel implements ConvergenceMediaInfoContract.Model {
  @Override
  public void getTabList(String serType, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("token", GlobalVariable.getLoginAccessToken());
    singleParam.put("serType", serType);

    // The TypeToken nests List inside CppResultBase, so the data is parsed as an array and not as
    // a single object.
    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/project/getProjectType", singleParam, null, new TypeToken<CppResultBase<List<ConvergenceMediaInfoBean>>>() {}, callback);
  }
}
