/*
 * Backs the duty record edit screen: it uploads pictures, fetches the assessment item and activity
 * lists and a paged member list, and submits a record to one of five endpoints. Each toTabNCommit
 * builds its own extra fields and hands them to commCommit, which adds the shared fields read from
 * the view and posts. commCommit also remembers the url, map and callback of the last submit so
 * that submitAgain can repost it. Until a submit has run, submitAgain does nothing.
 */
package com.solsarix.szfjzxy.ui.model.resumptionrecord;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordEditEventTypeResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.ResumptionRecordEditMemberListResp;
import com.solsarix.szfjzxy.bean.response.homepage.resumption.actmanage.PerformActResp;
import com.solsarix.szfjzxy.bean.response.update.FileUploadResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.ResumptionRecordEditContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumptionRecordEditModel {

    /**
     * These hold the last submit's url, parameter map and callback. commCommit writes them and
     * submitAgain reads them; all are null until the first submit.
     */
    private String mUrl;
    private Map<String, String> mParams;
    private IUICallback mCallback;


    /**
     * 上传图片
     */
    public void getImageURl(File rebuildFile, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/uploadFile";
        HttpUtils.upLoadFilePost(url, rebuildFile, null, new TypeToken<CppResultBase<FileUploadResp>>() {
        }, iuiCallback);
    }

    /**
     * 获取活动类型下拉
     */
    public void getDictTypeList(String fatherName, String recSrcDate, IUICallback iuiCallback) {
        // Gets the assessment items for the chosen type and date; fatherName is sent as typeFill
        // and is also written to the error log.
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyAssessRecord/assessItem";

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("typeFill", fatherName);
        LogUtil.e("dictType：" + fatherName);
        params.put("recSrcDate", recSrcDate);

        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<List<ResumptionRecordEditEventTypeResp>>>() {
        }, iuiCallback);
    }

    /**
     * 获取活动类型列表
     */
    public void getEventList(String psnIdSrc, IUICallback iuiCallback) {
        LogUtil.e("获取活动类型");
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActivityInfo/list2";

        // The psnIdSrc argument is sent under the recSrcDate key.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("recSrcDate", psnIdSrc);
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<PerformActResp>>() {
        }, iuiCallback);
    }


    /**
     * 展开项目——实践，含募捐信息
     */
    public void toTab0Commit(ResumptionRecordEditContract.View iView, String isAppeal, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyAssessRecord/practicalSave";

        Map<String, String> params = new HashMap<>();
        // Both branches fill recParam1 to recParam3, so the server always receives all three.
        // Without a donation, the amount and purpose go as empty strings.
        if (iView.isDonate()) {
            params.put("recParam3", "1");  //是否募捐
            params.put("recParam1", iView.getDonateMoneyEtStr());  //募捐金额
            params.put("recParam2", iView.getDoneteContentEtStr());  //募捐用途
        } else {
            params.put("recParam3", "0");  //是否募捐
            params.put("recParam1", "");  //募捐金额
            params.put("recParam2", "");  //募捐用途
        }
        commCommit(params, url, isAppeal, iView, iuiCallback);
    }

    //这里将接口处理也封装成一个公共接口：无论哪一项的
    private void commCommit(Map<String, String> params, String url, String isAppeal, ResumptionRecordEditContract.View iView, IUICallback iuiCallback) {
        // Adds the fields shared by all five submits to the map the caller built. psnId is added
        // only for office staff, and distinct = 1 is added only when IdentityHelp.isYCZX() holds.
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        if (IdentityHelp.isOfficeStaff()) {
            params.put("psnId", iView.getPsnId()); //成员id
        }

        // The value passed as isAppeal is what gets sent as the activity item id.
        params.put("itemId", isAppeal); //活动项目id
        params.put("recSrcTitle", iView.getTopicEtStr());  //主题
        params.put("vdef1", iView.getAddressEtStr());   //地点
        params.put("recSrcDate", iView.getTimeTvStr());  //时间
        String imgUrls = iView.getImgUrls();
        // A null image list is sent as an empty string.
        params.put("vdef2", imgUrls != null ? imgUrls : "");    //url 字符串
        params.put("remarks", iView.getRemarkEtStr());   //备注
        if (IdentityHelp.isYCZX()) {
            params.put("distinct", "1");//区别字段
        }
        // The map is stored by reference, not copied, so submitAgain later edits the very map that
        // was sent here.
        mParams = params;
        mUrl = url;
        TypeToken resultType = new TypeToken<CppResultBase>() {
        };
        mCallback = iuiCallback;
        // This first post passes ExtraParams(false, true); the repost in submitAgain omits it.
        HttpUtils.doPost(url, params, null, resultType, iuiCallback, new ExtraParams(false, true));
    }

    public void submitAgain() {
        // Reposts the last submit with distinct cleared to an empty string, using the stored url
        // and callback. Before any submit, mParams is null and the call does nothing.
        if (mParams != null) {
            mParams.put("distinct", "");
            TypeToken resultType = new TypeToken<CppResultBase>() {
            };
            HttpUtils.doPost(mUrl, mParams, null, resultType, mCallback);
        }
    }

    /**
     * 展开项目——会议
     */
    public void toTab1Commit(String itemId, String isAppeal, ResumptionRecordEditContract.View iView, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyAssessRecord/generalAssembly";

        Map<String, String> params = new HashMap<>();
        // The meeting, study, supervision and other-performance submits differ only in endpoint.
        // Each sends the item number as recSrcTopid before commCommit adds the shared fields.
        params.put("recSrcTopid", itemId);  //    项目编号
        commCommit(params, url, isAppeal, iView, iuiCallback);
    }

    /**
     * 展开项目——理论学习
     */
    public void toTab2Commit(String itemId, String isAppeal, ResumptionRecordEditContract.View iView, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyAssessRecord/theoretical";

        Map<String, String> params = new HashMap<>();
        params.put("recSrcTopid", itemId);  //    项目编号
        commCommit(params, url, isAppeal, iView, iuiCallback);
    }

    /**
     * 展开项目——监督
     */
    public void toTab3Commit(String itemId, String isAppeal, ResumptionRecordEditContract.View iView, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyAssessRecord/supervision";

        Map<String, String> params = new HashMap<>();
        params.put("recSrcTopid", itemId);  //    项目编号
        commCommit(params, url, isAppeal, iView, iuiCallback);
    }


    /**
     * 展开项目——其他表现
     */
    public void toTab4Commit(String itemId, String isAppeal, ResumptionRecordEditContract.View iView, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyAssessRecord/otherTypes";

        Map<String, String> params = new HashMap<>();
        params.put("recSrcTopid", itemId);  //    项目编号
        commCommit(params, url, isAppeal, iView, iuiCallback);
    }

    public void loadMoreData(int currentPage, int pagerSize, String mSearchText, IUICallback iuiCallback) {
        // Pages through members of the user's area whose identity is WY. Unlike the record list
        // model, this sends the search text as given, with no null check and no character
        // replacement.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("pageNo", currentPage + "");
        params.put("pageSize", pagerSize + "");
        params.put("psnName", mSearchText);
        params.put("area.id", GlobalVariable.getAuthcodeAreaId());
        params.put("hrPersonInfo.psnIdentity", "WY");

        String url = Constants.KURLCppDomain + "/a/api/hr/hrPersonMain/list";
        HttpUtils.doPost(url, params, null, new TypeToken<CppResultBase<ResumptionRecordEditMemberListResp>>() {
        }, iuiCallback);
    }
}
