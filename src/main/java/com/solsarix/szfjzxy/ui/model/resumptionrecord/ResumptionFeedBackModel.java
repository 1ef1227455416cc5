/*
 * Sends feedback on a duty record. getImageURl uploads one picture file and yields a
 * FileUploadResp. toCommit posts the feedback form with the access token to an endpoint path the
 * caller chooses, and takes the photo URLs as a ready-made string. The class keeps no state
 * between calls.
 */
package com.solsarix.szfjzxy.ui.model.resumptionrecord;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.update.FileUploadResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.DateFormatUtils;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 反馈model类
 */
public class ResumptionFeedBackModel {


    /**
     * 上传图片
     */
    public void getImageURl(File rebuildFile, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/uploadFile";
        HttpUtils.upLoadFilePost(url, rebuildFile, null, new TypeToken<CppResultBase<FileUploadResp>>() {
        }, iuiCallback);
    }

    /**
     * 发起反馈操作接口
     */
    public void toCommit(String title, String dutyRecordId, String backTitle, String bacContent
            , String finishTimeTxt, String photoUrls, IUICallback iuiCallback) {
        // The title argument is appended to the domain as the endpoint path. backTime is stamped
        // from the device clock when the call is made, and finishTimeTxt is sent under the
        // backContacts key.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("dutyRecordId", dutyRecordId);

        params.put("backTitle", backTitle);
        params.put("backContent", bacContent);
        params.put("backTime", DateFormatUtils.longToString(System.currentTimeMillis()));
        params.put("backContacts", finishTimeTxt);
        params.put("url", photoUrls);
        params.put("isValid", "1");
        HttpUtils.doPost(Constants.KURLCppDomain + title, params, null, new TypeToken<CppResultBase>() {
        }, iuiCallback);
    }
}
