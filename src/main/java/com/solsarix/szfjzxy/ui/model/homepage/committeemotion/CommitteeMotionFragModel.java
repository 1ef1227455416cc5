/*
 * Loads one page of proposals, filtered by the state the view reports. The result is returned to
 * the callback as CppResultBase of CommitteeMotionFragListResp, together with the caller's
 * ExtraParams.
 */
package com.solsarix.szfjzxy.ui.model.homepage.committeemotion;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.CommitteeMotionFragListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.CommitteeMotionFragContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class CommitteeMotionFragModel {

    public void getDistinctionList(int pageNo, int pageSize, CommitteeMotionFragContract.View view, IUICallback iUICallback, ExtraParams e) {
        // When the view reports no self reference, the method returns silently: no request is made
        // and the callback is never invoked.
        if (view.getSelf() == null)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("state", view.getState());
        // Page values are sent as decimal strings; for example, pageNo 3 becomes "3".
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);

        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/bill/billProposalInfo/list", map, null,
                new TypeToken<CppResultBase<CommitteeMotionFragListResp>>() {
                }, iUICallback,e);
    }

}
