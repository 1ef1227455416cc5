/*
 * Implements the model side of the file-distribution contract with two POST calls, both carrying
 * the login access token. getInfo lists the people of an activity for a given attachment check id.
 * toDistribution sends a distribution state for one record and person. Neither method returns
 * data; callers get results only through the IUICallback they pass.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileDistributionResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ActFileDistributionContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class ActFileDistributionModel implements ActFileDistributionContract.Model {


    /**
     * Posts to the same dutyActApply/get path as ParticipantStateModel, but adds attachcheckId and
     * uses fixed paging.
     */
    @Override
    public void getInfo(String actId, String attachcheckId, String psnName, IUICallback mIUICallback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("actId", actId);
        params.put("attachcheckId", attachcheckId);
        // psnName is added only when MyStringUtils.isNotBlank accepts it, so a blank search leaves
        // the list unfiltered by name.
        if (MyStringUtils.isNotBlank(psnName))
            params.put("psnName", psnName);
        // Page 1 with size 1000 is hard-coded, so a single request is made and no later page is
        // ever asked for.
        params.put("pageNo", "1");
        params.put("pageSize", "1000");
        final String url = Constants.KURLCppDomain + "/a/api/duty/dutyActApply/get";
        TypeToken<CppResultBase<ActFileDistributionResp>> tt = new TypeToken<CppResultBase<ActFileDistributionResp>>() {
        };
        HttpUtils.doPost(url, params, null, tt, mIUICallback);
    }

    /**
     * id, distState and psnId are all put into the map exactly as given, with no check for null or
     * empty values.
     */
    @Override
    public void toDistribution(String id, String distState, String psnId, IUICallback mIUICallback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("id", id);
        params.put("distState", distState);
        params.put("psnId", psnId);
        final String url = Constants.KURLCppDomain + "/a/api/duty/dutyActAttachdistribute/distribute";
        // The raw CppResultBase token carries no payload type. The callback therefore gets only
        // the outer result of the distribution request.
        TypeToken<CppResultBase> tt = new TypeToken<CppResultBase>() {
        };
        HttpUtils.doPost(url, params, null, tt, mIUICallback);
    }
}
