/*
 * Loads one page of meeting materials from getMaterialList, sending the login access token under
 * the key token along with the page number and size. The reply is parsed as
 * CppResultBase<PlenumEventMaterialListBean> for the callback.
 */
package com.solsarix.szfjzxy.ui.model.plenum;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumEventMaterialListBean;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumEventMaterialListContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class PlenumEventMaterialListModel implements PlenumEventMaterialListContract.Model {

    @Override
    public void loadMoreData(int pageNo, int pageSize, IUICallback listener) {
        Map<String, String> map = new HashMap<>();
        map.put("token", GlobalVariable.getLoginAccessToken());
        // Paging values are converted by string concatenation, so pageNo 2 and pageSize 15 go out
        // as "2" and "15". No range check is made here.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");

        String url = Constants.KURLCppDomain + "/a/api/meeting/getMaterialList";
        TypeToken<CppResultBase<PlenumEventMaterialListBean>> type = new TypeToken<CppResultBase<PlenumEventMaterialListBean>>() {};
        HttpUtils.doPost(url, map, null, type, listener);

    }

}
