/*
 * Requests the category tree for the fixed type SQMY_MANUSCRIPT_TYPE from the shared subjectTree
 * endpoint, sending the login access token. The reply is parsed into a list of FileTypeListResp
 * for the callback.
 */
package com.solsarix.szfjzxy.ui.model.opinion;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.opinion.FileTypeListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicOpinionOrganModel  {

    public void getFileTypeList(IUICallback listener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("type", "SQMY_MANUSCRIPT_TYPE");

        String url = Constants.KURLCppDomain + "/a/api/bas/basCustomCategories/subjectTree";
        // The payload is a JSON array, so the type token wraps a List rather than a single bean.
        TypeToken<CppResultBase<List<FileTypeListResp>>> type = new TypeToken<CppResultBase<List<FileTypeListResp>>>() {};
        HttpUtils.doPost(url, map, null, type, listener);
    }

}
