/*
 * Implements the plenum place contract's model with two POSTs: one lists plenary activities within
 * a fixed time window, the other looks up seat positions. The seat lookup chooses its search key
 * from the user's role through IdentityHelp. Its reply is parsed as a list of PlenumSeatInfoBean.
 */
package com.solsarix.szfjzxy.ui.model.plenum;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumDateListBean;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumSeatInfoBean;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumEventPlaceContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlenumEventPlaceModel implements PlenumEventPlaceContract.Model {

    @Override
    public void getEventList(IUICallback listener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());
        // The begin and end times are constants, not parameters, so every call asks for the same
        // window. A single page of size 100 is requested, with no page number.
        map.put("actBegintime", "2020-01-10 00:00");
        map.put("actEndtime", "2020-01-14 23:59");
        map.put("pageSize", "100");

        String url = Constants.KURLCppDomain + "/a/api/duty/dutyActivityInfo/plenaryList";
        TypeToken<CppResultBase<PlenumDateListBean>> type = new TypeToken<CppResultBase<PlenumDateListBean>>() {
        };
        HttpUtils.doPost(url, map, null, type, listener);

    }

    @Override
    public void getEventPlaceInfo(String academicianNum, IUICallback listener) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", GlobalVariable.getLoginAccessToken());


        // office staff search by name, everyone else looks up their own seat
        if (IdentityHelp.isOfficeStaff()) {
            // In this branch the argument is sent as psnName. In the other branch it is ignored,
            // and the person id from login state is used instead.
            map.put("psnName", academicianNum);
        } else {
            map.put("psnId", GlobalVariable.getAuthcodeUserPsId());
        }


        String url = Constants.KURLCppDomain + "/a/api/his/seatPos/psnDetail";
        TypeToken<CppResultBase<List<PlenumSeatInfoBean>>> type = new TypeToken<CppResultBase<List<PlenumSeatInfoBean>>>() {
        };

        HttpUtils.doPost(url, map, null, type, listener);
    }

}
