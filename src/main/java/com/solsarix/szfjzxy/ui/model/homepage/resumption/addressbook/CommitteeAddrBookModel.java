/*
 * Requests the public member list of the committee address book by posting the login access token
 * to the address-book person list endpoint, and hands the reply to the callback parsed as a
 * CppResultBase wrapping a list of CommitteeAddrBookResp.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.addressbook;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.addressbook.CommitteeAddrBookResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommitteeAddrBookModel {
    /** 获取委员通信录委员公开人员列表 */
    public void getAddrbiijList(IUICallback callback){
        String url = Constants.KURLCppDomain+"/a/api/bas/hrAddrbookPerson/list";
        Map<String, String> params = new HashMap<String, String>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The anonymous subclass keeps the nested generic type available at runtime, so Gson can
        // parse the list elements as CommitteeAddrBookResp.
        TypeToken<CppResultBase<List<CommitteeAddrBookResp>>> typeToken = new TypeToken<CppResultBase<List<CommitteeAddrBookResp>>>(){};
        HttpUtils.doPost(url, params, null, typeToken, callback);
    }
}
