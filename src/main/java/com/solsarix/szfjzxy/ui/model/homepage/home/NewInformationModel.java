/*
 * Issues two POST calls for the home-page project feed, banner pictures and a paged project list,
 * each filtered by service type. Both read the login token at call time and pass a form map with a
 * Gson TypeToken to HttpUtils.doPost, which reports to the caller's callback.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.home.BannerBean;
import com.solsarix.szfjzxy.bean.home.ConvergenceMediaInfoListOnResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.home.NewInformationContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页新闻资讯
 */
public class NewInformationModel implements NewInformationContract.Model {

    /**
     * Sends the token under the key "token", not "accessToken" as the news models do; the
     * anonymous TypeToken subclass keeps the list's generic type for parsing.
     */
    @Override
    public void getBannerList(String serType, IUICallback callback) {
        String url = Constants.KURLCppDomain + "/a/api/project/getProjectPics";
        Map<String, String> map = new HashMap<>();
        map.put("token", GlobalVariable.getLoginAccessToken());
        map.put("serType", serType);
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase<List<BannerBean>>>() {}, callback);
    }

    @Override
    public void loadMoreData(int pageNo, int pageSize, String serType, IUICallback callback) {
        String url = Constants.KURLCppDomain + "/a/api/project/listProject";
        Map<String, String> map = new HashMap<>();
        map.put("token", GlobalVariable.getLoginAccessToken());
        // Ints are sent as decimal strings, e.g. pageNo 2 becomes "2"; no range check is done
        // here.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("serType", serType);
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase<ConvergenceMediaInfoListOnResp>>() {}, callback);
    }
}
