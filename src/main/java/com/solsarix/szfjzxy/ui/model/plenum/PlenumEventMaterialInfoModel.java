/*
 * Fetches one meeting material's details by its did value from getMeetingMaterial. The reply is
 * parsed as CppResultBase<PlenumEventMaterialInfoBean> for the callback.
 */
package com.solsarix.szfjzxy.ui.model.plenum;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumEventMaterialInfoBean;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumEventMaterialInfoContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class PlenumEventMaterialInfoModel implements PlenumEventMaterialInfoContract.Model {


    @Override
    public void getData(String did, IUICallback listener) {
        Map<String, String> map = new HashMap<>();
        // The login access token is sent under the key token, not accessToken as in the duty and
        // opinion calls. The meeting endpoints in this package all use this key.
        map.put("token", GlobalVariable.getLoginAccessToken());
        map.put("did", did);

        String url = Constants.KURLCppDomain + "/a/api/meeting/getMeetingMaterial";
        TypeToken<CppResultBase<PlenumEventMaterialInfoBean>> type = new TypeToken<CppResultBase<PlenumEventMaterialInfoBean>>() {};
        HttpUtils.doPost(url, map, null, type, listener);
    }

}
