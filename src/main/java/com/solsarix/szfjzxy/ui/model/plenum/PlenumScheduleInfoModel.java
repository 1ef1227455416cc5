/*
 * Fetches the agenda details of one meeting by mbiId from getMeetAgendaDetails, sending the login
 * access token under the key token. The reply is parsed as a list of PlenumDateListInfoBean for
 * the callback.
 */
package com.solsarix.szfjzxy.ui.model.plenum;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListInfoBean;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumScheduleInfoContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlenumScheduleInfoModel implements PlenumScheduleInfoContract.Model {

    @Override
    public void getInfo(String mbiId, IUICallback listener) {
        Map<String, String> map = new HashMap<>();
        map.put("token", GlobalVariable.getLoginAccessToken());
        map.put("mbiId", mbiId);

        String url = Constants.KURLCppDomain + "/a/api/meeting/getMeetAgendaDetails";
        // The reply's payload is a JSON array, so the token wraps List<PlenumDateListInfoBean>. A
        // single JSON object would fail to parse into it.
        TypeToken<CppResultBase<List<PlenumDateListInfoBean>>> type = new TypeToken<CppResultBase<List<PlenumDateListInfoBean>>>() {};
        HttpUtils.doPost(url, map, null, type, listener);
    }


}
