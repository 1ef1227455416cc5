/*
 * Asks the server for version records of types "1,3" through the version detail list endpoint,
 * expecting a CppResultBase holding a list of VersionCheckListBean. No access token is sent, and
 * an area code from the stored authorization is included only when present. The request is posted
 * with ExtraParams(false, false), unlike the plain overload most of these models use.
 */
package com.solsarix.szfjzxy.ui.model.my;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.bean.response.update.VersionCheckListBean;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.my.VersionCheckContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VersionCheckModel implements VersionCheckContract.Model {
    @Override
    public void getVersion(IUICallback iuiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("vsnType", "1,3");
        String areaCode = GlobalVariable.getAuthcodeAreaCode();
        // TextUtils.isEmpty is true for both null and "", so in either case the areaCode key is
        // left out of the request entirely.
        if (!TextUtils.isEmpty(areaCode)) {
            params.put("areaCode", areaCode);
        }
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/bas/basVersion/detailList", params, null, new TypeToken<CppResultBase<List<VersionCheckListBean>>>() {
        }, iuiCallback, new ExtraParams(false, false));
    }
}
