/*
 * Reads one proposal by id and saves a feedback evaluation. The detail call returns CppResultBase
 * of MotionDetailResp. The feedback call reads its four fields from the view at call time and
 * expects CppResultBase of String. Neither call passes the view to HttpUtils.
 */
package com.solsarix.szfjzxy.ui.model.homepage.committeemotion;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDetailResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.MotionDetailContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class MotionDetailModel {

    public void getDistinctionList(String id, IUICallback iUICallback) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("id", id);
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/bill/billProposalInfo/detail", map, null,
                new TypeToken<CppResultBase<MotionDetailResp>>() {
                }, iUICallback);

    }

    // 反馈评价保存
    public void doFeedbackEvaluate(MotionDetailContract.View view, IUICallback iUICallback) {
        // All four feedback values are taken from the view when this runs, so the view must
        // already hold the user's choices. None of them is checked or skipped here, unlike the
        // optional fields in MotionPublishModel.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("replybackId", view.getReplybackId());
        map.put("rbDegree", view.getRbDegree());
        map.put("rbRemark", view.getRbRemark());
        map.put("rbIsneedagain", view.getRbIsneedagain());
        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/bill/billProposalInfo/feedbackSave", map, null,
                new TypeToken<CppResultBase<String>>() {
                }, iUICallback);

    }
}
