/*
 * Implements the plenum attendance contract's model with three POSTs to the dutyActParticipantSign
 * endpoints. The first loads a paged list for the logged-in person within a time range. The
 * second, saoma, sends just an activity id, and the third, toSign, saves a sign-in with latitude,
 * longitude and address. Each request carries the login access token and goes to HttpUtils.doPost;
 * the last two expect a plain String payload.
 */
package com.solsarix.szfjzxy.ui.model.plenum;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumAttendanceListBean;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumAttendanceListContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class PlenumAttendanceListModel implements PlenumAttendanceListContract.Model {

    @Override
    public void loadMoreData(int pageNo, int pageSize, String startTime, String endTime, IUICallback listener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The person id comes from global login state, so the list is always for the current
        // account.
        map.put("psnId", GlobalVariable.getAuthcodeUserPsId());
        // Paging values go out as decimal strings, so page 1 and size 10 become "1" and "10".
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        // Start and end times are put as given, with no null handling here, unlike the opinion
        // list calls that turn null dates into empty strings.
        map.put("actQueryBegintime", startTime);
        map.put("actQueryEndtime", endTime);

        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActParticipantSign/twoSessionsList";
        TypeToken<CppResultBase<PlenumAttendanceListBean>> type = new TypeToken<CppResultBase<PlenumAttendanceListBean>>() {
        };

        HttpUtils.doPost(url, map, null, type, listener);
    }

    @Override
    public void saoma(String actId, IUICallback listener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        map.put("actId", actId);

        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActParticipantSign/signPerson";
        TypeToken<CppResultBase<String>> type = new TypeToken<CppResultBase<String>>() {
        };

        HttpUtils.doPost(url, map, null, type, listener);
    }

    @Override
    public void toSign(String id, String prtLat, String prtLng, String prtAddr, IUICallback listener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The id parameter is sent under actId, the same key that saoma sends.
        map.put("actId", id);
        map.put("prtLat", prtLat);
        map.put("prtLng", prtLng);
        map.put("prtAddr", prtAddr);

        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActParticipantSign/save";
        TypeToken<CppResultBase<String>> type = new TypeToken<CppResultBase<String>>() {
        };

        HttpUtils.doPost(url, map, null, type, listener);

    }
}
