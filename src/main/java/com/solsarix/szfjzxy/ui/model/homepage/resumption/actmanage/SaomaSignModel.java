/*
 * Implements the sign-in contract with two POSTs to the participant-sign service, both carrying
 * the login access token and returning CppResultBase of String through the callback. toSign
 * records a sign-in for a named person along with latitude, longitude and address. toSignNfc
 * records a sign-in identified by a card id.
 */
package com.solsarix.szfjzxy.ui.model.homepage.resumption.actmanage;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.Constants;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.ui.contract.homepage.resumption.actmanage.SaomaSignContract;
import com.solsarix.szfjzxy.ui.http.HttpUtils;
import com.solsarix.szfjzxy.ui.http.IUICallback;

import java.util.HashMap;
import java.util.Map;

public class SaomaSignModel implements SaomaSignContract.Model{

    /**
     * Coordinates and address arrive as strings and are sent unchanged, with no parsing or range
     * check here.
     */
    @Override
    public void toSign(String actId,String prtLat,String prtLng,String prtAddr,String psnId, IUICallback mIUICallback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("actId", actId);
        params.put("prtLat", prtLat);
        params.put("prtLng", prtLng);
        params.put("prtAddr", prtAddr);
        // psnId names the person being signed in, which can differ from the logged-in user whose
        // token is sent.
        params.put("psnId", psnId);
        final String url = Constants.KURLCppDomain + "/a/api/duty/dutyActParticipantSign/saveHelp";
        TypeToken<CppResultBase<String>> tt = new TypeToken<CppResultBase<String>>() {
        };
        HttpUtils.doPost(url, params, null, tt, mIUICallback);
    }

    /**
     * cmtCrdid identifies the member in place of psnId, and the request goes to a different sign
     * endpoint than toSign.
     */
    @Override
    public void toSignNfc(String cmtCrdid,String actId, IUICallback mIUICallback) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", GlobalVariable.getLoginAccessToken());
        params.put("cmtCrdid", cmtCrdid);
        params.put("actId", actId);
        // The location keys are still sent, each as an empty string. The request thus carries the
        // same location fields as toSign, though without real values.
        params.put("prtLat", "");
        params.put("prtLng", "");
        params.put("prtAddr", "");
        final String url = Constants.KURLCppDomain + "/a/api/duty/dutyActParticipantSign/ReadCRsave";
        TypeToken<CppResultBase<String>> tt = new TypeToken<CppResultBase<String>>() {
        };
        HttpUtils.doPost(url, params, null, tt, mIUICallback);
    }

}
