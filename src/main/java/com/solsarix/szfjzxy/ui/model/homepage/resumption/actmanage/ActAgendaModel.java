/*
 * Loads the agenda of one activity by posting the access token and activity id to the agendaList
 * endpoint.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.ActAgendaResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会议安排
 */

public class ActAgendaModel {

    public void getActAgendaList(String id, IUICallback mIUICallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActivityInfo/agendaList";

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("id", id);
        // The token asks for a List of ActAgendaResp inside CppResultBase. No paging parameters
        // are sent, so the callback receives the whole agenda in one reply.
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<List<ActAgendaResp>>>() {
        }, mIUICallback);
    }
}
