/*
 * Requests the news columns for a channel name, sending the access token, the channel name and the
 * app's version name as form fields. The private helper looks up that version name through the
 * package manager for the app's own package.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.MyApplication;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.ColumnsListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.home.ColumnsListContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class ColumnsListModel implements ColumnsListContract.Model {

  @Override
  public void getColumnsList(String chnlName, IUICallback callback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("accessToken", GlobalVariable.getLoginAccessToken());
    singleParam.put("chnlName", chnlName);
    // The key is version, but the value comes from packageName, which returns versionName and not
    // the package name.
    singleParam.put("version", packageName());

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/news/newsColumn/list", singleParam, null, new TypeToken<CppResultBase<ColumnsListResp>>() {}, callback);
  }

  private String packageName() {
    // Starts empty, so if the lookup throws NameNotFoundException, an empty string is sent as the
    // version.
    String packName = "";
    PackageManager pm = MyApplication.getMyApp().getPackageManager();
    try {
      PackageInfo packInfo = pm.getPackageInfo(MyApplication.getMyApp().getPackageName(), 0);
      String versionName = packInfo.versionName;
      packName = versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return packName;
  }
}
