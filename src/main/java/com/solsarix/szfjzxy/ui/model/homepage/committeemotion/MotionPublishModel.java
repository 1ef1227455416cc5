/*
 * Builds and posts proposal forms. motionSubmit and saveDraft both start from generageCommon,
 * which copies each non-empty view field into a new map. Each then adds the token, the id when it
 * is given, and a fixed propSchedule, and posts to the same save endpoint with the view passed to
 * HttpUtils. getProposalInboxDetail loads a saved proposal by id as MotionDraftResp.
 */
package com.solsarix.szfjzxy.ui.model.homepage.committeemotion;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.MotionDraftResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.MotionPublishContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class MotionPublishModel {


    /**
     * 参数可以有id，然后有id是编辑保存其他就是新增的
     *
     * @param id
     * @param mView
     * @param iUICallback
     */
    public void motionSubmit(String id, MotionPublishContract.View mView, IUICallback iUICallback) {
        String url = Constants.KURLCppDomain + "/a/api/bill/billProposalInbox/save";
        // generageCommon returns a new map on every call, so the token, id and schedule added
        // afterwards never carry over between requests.
        Map<String, String> map = generageCommon(mView);
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // TextUtils.isEmpty treats null and "" alike, so both leave out the id key.
        if (!TextUtils.isEmpty(id)){
            map.put("id", id);
        }
        //提交提案是 状态一直都是103
        map.put("propSchedule", "103");
        LogUtil.e("提交提案的方法发布");
        // Unlike the read calls, this passes the view to HttpUtils, and the reply type is the raw
        // CppResultBase with no payload type given.
        HttpUtils.doPost(url, map, mView, new TypeToken<CppResultBase>() {
        }, iUICallback);
    }

    /**
     * This matches motionSubmit except for propSchedule 102 and the absence of a log call. Both
     * use the same save URL, so the schedule value alone tells a draft from a submission in the
     * request.
     */
    public void saveDraft(String id, MotionPublishContract.View mView, IUICallback iUICallback) {
        String url = Constants.KURLCppDomain + "/a/api/bill/billProposalInbox/save";
        Map<String, String> map = generageCommon(mView);
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        if (!TextUtils.isEmpty(id)){
            map.put("id", id);
        }
        //草稿 状态一直都是102
        map.put("propSchedule", "102");
        HttpUtils.doPost(url, map, mView, new TypeToken<CppResultBase>() {
        }, iUICallback);
    }

    /**
     * 抽取保存，提交 公共部分
     *
     * @param mView
     * @return
     */
    private Map<String, String> generageCommon(MotionPublishContract.View mView) {
        Map<String, String> map = new HashMap<>();
        // Each optional text field is added only when it is non-empty. For example, with only a
        // title filled in, the map holds just propTitle and propIspublic.
        if (!TextUtils.isEmpty(mView.getMotionReason())){
            map.put("propTitle", mView.getMotionReason());
        }
        if (!TextUtils.isEmpty(mView.getPublishSeconder())){
            map.put("proSecondedId", mView.getPublishSeconder());
        }
        if (!TextUtils.isEmpty(mView.getPublishConstructionUnit())) {
            map.put("untOrgId", mView.getPublishConstructionUnit());
        }
        if (!TextUtils.isEmpty(mView.getPublishMotionContent())) {
            map.put("propContent", mView.getPublishMotionContent());
        }
        if (!TextUtils.isEmpty(mView.getPublishMotionAdvise())) {
            map.put("propAdvice", mView.getPublishMotionAdvise());
        }
        if (!TextUtils.isEmpty(mView.getPublishDescription())) {
            map.put("propDescription", mView.getPublishDescription());
        }
        if (!TextUtils.isEmpty(mView.getPropIsrcmdStr())){
            map.put("propIsrcmd", mView.getPropIsrcmdStr());
        }
        if (!TextUtils.isEmpty(mView.getFilesStr())){
            map.put("url", mView.getFilesStr());
        }
        if (!TextUtils.isEmpty(mView.getFilesNameStr())){
            map.put("atchMastitle", mView.getFilesNameStr());
        }
        // propIspublic is the one field that is always sent: 1 when the view reports open, and 0
        // otherwise.
        if (mView.isOpen()) {
            map.put("propIspublic", "1");
        } else {
            map.put("propIspublic", "0");
        }
        return map;
    }

    /**
     * 获取提案数据详情
     *
     * @param id
     */
    public void getProposalInboxDetail(String id, IUICallback iuiCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The id is put as given, even when it is null or empty.
        map.put("id", id);

        HttpUtils.doPost(Constants.KURLCppDomain + "/a/api/bill/billProposalInbox/detail", map, null,
                new TypeToken<CppResultBase<MotionDraftResp>>() {
                }, iuiCallback);
    }
}
