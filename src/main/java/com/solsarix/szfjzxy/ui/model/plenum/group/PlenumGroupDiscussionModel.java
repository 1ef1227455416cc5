/*
 * Loads the group discussion list for the logged-in member, posting the access token and the
 * member's person id and expecting a CppResultBase wrapping PlenumGroupDiscussionResp.
 */
package com.solsarix.szfjzxy.ui.model.plenum.group;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.plenum.group.PlenumGroupDiscussionResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 小组讨论列表
 */

public class PlenumGroupDiscussionModel {

    public void getMeetGroupInfoList(IUICallback callback) {
        String url = Constants.KURLCppDomain + "/a/api/meet/meetGroupInfo/list";
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        // psnId always comes from GlobalVariable.getAuthcodeUserPsId(), so this call cannot be
        // aimed at another person; callers pass only the callback.
        params.put("psnId", GlobalVariable.getAuthcodeUserPsId());
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<PlenumGroupDiscussionResp>>() {
        }, callback);
    }

}
