/*
 * Uploads a file to the uploadFile endpoint through HttpUtils.upLoadFilePost and parses the reply
 * as a CppResultBase wrapping FileUploadResp. The two overloads differ in what they send with the
 * file: one adds a logFileName and a form map holding the access token, the other passes the file
 * alone.
 */
package com.solsarix.szfjzxy.ui.model;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.update.FileUploadResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpLoadFileModel {

    public void upLoadFile(String logFileName, File file, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/uploadFile";
        TypeToken<CppResultBase<FileUploadResp>> typeToken = new TypeToken<CppResultBase<FileUploadResp>>() {
        };
        // The form map holds only the access token; logFileName is handed to upLoadFilePost as a
        // separate argument.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        HttpUtils.upLoadFilePost(url, logFileName, map, file, null, typeToken, iuiCallback);
    }

    public void upLoadFile(File file, IUICallback iuiCallback) {
        String url = Constants.KURLCppDomain + "/a/api/uploadFile";
        TypeToken<CppResultBase<FileUploadResp>> typeToken = new TypeToken<CppResultBase<FileUploadResp>>() {
        };
        // This overload builds no form map, so no accessToken field is added here.
        HttpUtils.upLoadFilePost(url, file, null, typeToken, iuiCallback);
    }
}
