/*
 * Loads one page of an activity's attachment-check list, with an optional title search. It passes
 * the parsed CppResultBase of ActFileListResp to the callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ActFileContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class ActFileModel implements ActFileContract.Model {


    /**
     * page and size come from the caller, and the model keeps no paging state between calls. A
     * load-more flow must therefore advance page itself, e.g. page 2 then 3 with the same size.
     */
    @Override
    public void loadMoreData(int page, int size, String actId, String searchName, IUICallback mIUICallback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("pageNo", page + "");
        params.put("pageSize", size + "");
        params.put("actId", actId);
        // A non-blank searchName is sent as atchMastitle. A blank one is dropped, so the list is
        // not narrowed by title.
        if (MyStringUtils.isNotBlank(searchName))
            params.put("atchMastitle", searchName);
        final String url = Constants.KURLCppDomain + "/a/api/duty/dutyActAttachcheck/listApp";
        TypeToken<CppResultBase<ActFileListResp>> tt = new TypeToken<CppResultBase<ActFileListResp>>() {
        };
        HttpUtils.doPost(url, params, null, tt, mIUICallback);
    }

}
