/*
 * Requests a page of performance-assessment feedback entries over HTTP, pushes each page to the
 * attached view, and maps a row position back to its entry id. The request carries the login
 * access token, the paging values and, when set, the view's filter text. The response is parsed
 * into PerformObjectFbackResp through the generic TypeToken.
 */
package com.solsarix.szfjzxy.ui.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.PerformObjectFbackResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.PerformObjectFbackContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerformObjectFbackPresenter extends PerformObjectFbackContract.Presenter {
    @Override
    public void start() {
        getPerformObjectFbackList(1, 10);
    }


    @Override
    public void getPerformObjectFbackList(int pageNo, int pageSize) {
        if (isViewAttached() == false) {
            return;
        }
        //  获取我绩效管理优化建议的列表
        String url = Constants.KURLCppDomain + "/a/api/duty/dutyAssessBack/list";
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());

        // Paging values are sent as decimal strings because the parameter map only holds strings.
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);

        // An empty or null filter leaves the backContent key out of the request entirely.
        if (TextUtils.isEmpty(getView().getPerformFilter()) == false) {
            map.put("backContent", getView().getPerformFilter());
        }

        HttpUtils.doPost(url, map, null, new TypeToken<CppResultBase<PerformObjectFbackResp>>() {
        }, new IUICallback<PerformObjectFbackResp>() {

            @Override
            public void onResponse(PerformObjectFbackResp data) {
                if (isViewAttached()) {
                    getView().dataRefreshUI(data);
                    // True only when the returned page number equals the total page count, for
                    // example page 5 of 5.
                    getView().swiptoLoadOver(data.getPageNo() == data.getTotalPages());
                    getView().dissmisssWatiDialog();
                }
            }

            @Override
            public void onError() {
                if (isViewAttached()) {
                    getView().swiptoLoadFailOver();
                    getView().dissmisssWatiDialog();
                }
            }
        });

    }

    @Override
    public String getPerformId(int position) {
        // Returns an empty string when the view is detached. Otherwise, position must lie within
        // the view's current list, or get throws IndexOutOfBoundsException.
        String perforId = "";
        if (isViewAttached()) {
            List<PerformObjectFbackResp.RowsBean> listData = getView().getRecyclerViewData();
            PerformObjectFbackResp.RowsBean viewBean = listData.get(position);
            perforId = viewBean.getId();
        }
        return perforId;
    }
}
