/*
 * Loads one page of notice messages of a given duty type for the current person and tells the view
 * whether more pages remain. The view first receives the page, then a load-over flag from
 * comparing the reply's page number with its total pages. On error, the view is told the load
 * failed.
 */
package com.solsarix.szfjzxy.ui.presenter.notice;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.NoticeMsgListResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.base.ExtraParams;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.NoticeChildTabContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class NoticeChildTabPresenter extends NoticeChildTabContract.Present {

    @Override
    public void getDictTypeAllDatalist(String dutyType, final int pageNo, int pageSize, boolean is) {
        String authcodePsnId = GlobalVariable.getAuthcodeUserPsId();
        String apiUrl = Constants.KURLCppDomain + "/a/api/bas/smssend/getNoticeMsgList";
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("dutyType", dutyType);
        params.put("psnId", authcodePsnId);
        // Page numbers are sent as strings; for example, pageNo 2 becomes "2".
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);

        TypeToken type = new TypeToken<CppResultBase<NoticeMsgListResp>>() {
        };
        ExtraParams extraParams = new ExtraParams();
        // Toasts are turned on only when is is false, and the request cannot be cancelled.
        extraParams.setShowToast(!is);
        extraParams.setCancellable(false);
        HttpUtils.doPost(apiUrl, params, null, type, new IUICallback() {
            @Override
            public void onResponse(Object uiData) {
                NoticeMsgListResp response = (NoticeMsgListResp) uiData;
                // A reply that arrives after the view detaches is dropped, and the paging decision
                // below is skipped with it.
                if (!isViewAttached()) return;
                getView().dataRefreshUI(response);
                // Reaching or passing the last page ends loading: page 3 of 3 stops, page 2 of 3
                // does not. A reply of page 1 with 0 total pages counts as finished.
                if (response.getPageNo() >= response.getTotalPages()) {
                    //全部加载完毕
                    getView().swiptoLoadOver(true);
                } else {
                    getView().swiptoLoadOver(false);
                }
            }

            @Override
            public void onError() {
                // Only the failure is reported; no paging flag is sent to the view on this path.
                if (!isViewAttached()) return;
                getView().swiptoLoadFailOver();
            }
        }, extraParams);
    }
}
