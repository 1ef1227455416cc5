/*
 * Fetches answers for a question the user typed: getAnswerList puts the login access token and the
 * question text into a form map and posts it to the answer-list path. It hands HttpUtils the
 * caller's callback and a TypeToken for CppResultBase wrapping FubaoAnswerResp.
 */
package com.solsarix.szfjzxy.ui.model.homepage.fubao;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.fubao.FubaoAnswerResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class FubaoAnswerModel {
  public void getAnswerList(String faqQuestion, IUICallback uiCallback) {
    Map<String, String> singleParam = new HashMap<>();
    singleParam.put("accessToken", GlobalVariable.getLoginAccessToken());
    singleParam.put("faqQuestion", faqQuestion);

    HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/irr/fag/answerList", singleParam, null, new TypeToken<CppResultBase<FubaoAnswerResp>>() {}, uiCallback);
  }
}
