/*
 * Requests a channel's paged news list and its carousel banners. Both attach the current access
 * token and post through HttpUtils.doPost; the list call also maps null ids to empty strings
 * before sending.
 */
package com.solsarix.szfjzxy.ui.model.homepage.home;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.BannerListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.ColumnsListResp;
import com.solsarix.szfjzxy.bean.response.homepage.newinformation.NewsListResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.home.NewsListContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 新闻列表界面
 */
public class NewsListModel implements NewsListContract.Model {

    @Override
    public void loadMoreData(int pageNo, int pageSize, String chnlId, String clmnId, ColumnsListResp.RowsBean
            rowsBean, IUICallback callback) {
        String url = Constants.KURLCppDomain + "/a/api/news/newsInfo/list";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        // rowsBean must be non-null because its getter is called unconditionally. When
        // getMergeColumndata() is "1" the column filter is cleared: e.g. chnlId "a" with clmnId
        // "b" sends clmnId "". Otherwise a null clmnId also becomes "".
        if ("1".equals(rowsBean.getMergeColumndata())) {
            map.put("clmnId", "");
        } else {
            map.put("clmnId", clmnId == null ? "" : clmnId);
        }
        map.put("chnlId", chnlId == null ? "" : chnlId);

        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase<NewsListResp>>() {}, callback);
    }

    @Override
    public void getBannerlist(String chnlId, String clmnId, IUICallback callback) {
        // Carousel type is fixed to "3" and page size to 5; chnlId and clmnId are put in as given,
        // without the null-to-empty mapping used in loadMoreData.
        String url = Constants.KURLCppDomain + "/a/api/news/newsCarousel/list";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("crslType", "3");
        map.put("pageSize", "5");
        map.put("chnlId", chnlId);
        map.put("clmnId", clmnId);
        HttpUtils.doPost(url, map, null,
                new TypeToken<CppResultBase<BannerListResp>>() {
                }, callback);
    }
}
