/*
 * Builds the string maps sent to the login calls and reads strings out of AuthcodeResp. Each of
 * the four reader methods turns a null bean or a null field into "". Each call builds a new
 * HashMap.
 */
package com.solsarix.szfjzxy.bean.request;

import com.solsarix.szfjzxy.bean.response.AuthcodeResp;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of the login calls (/a/api/casAuthor/...). Missing values are sent as "".
 */
public class LoginReq {

    /**
     * authCodeNew: log in by password (loginType 2) or by the SMS code (loginType 1).
     */
    public static Map<String, String> getAuthcodeReq(int loginType, String username, String secret) {
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("loginType", String.valueOf(loginType));
        // Only loginType 1 sends the secret as authCode; any other value sends it as password, so
        // loginType 3 would still put "password".
        if (loginType == 1) {
            map.put("authCode", secret);
        } else {
            map.put("password", secret);
        }
        return map;
    }

    /**
     * accessToken and updateToken: the code the login reply carried.
     */
    public static Map<String, String> getAccessTkenReq(String code) {
        Map<String, String> map = new HashMap<>();
        // A null code becomes "", so the key is always present.
        map.put("code", code == null ? "" : code);
        return map;
    }

    public static String getAuthcodeCode(AuthcodeResp resp) {
        // Checks resp before reading its code, so a null reply gives "" and not a
        // NullPointerException; the three area methods below apply the same rule to areaId, psnId
        // and psnIdentity.
        return resp == null || resp.getCode() == null ? "" : resp.getCode();
    }

    public static String getAuthcodeAreaId(AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean bean) {
        return bean == null || bean.getAreaId() == null ? "" : bean.getAreaId();
    }

    public static String getAuthcodeUserPsId(AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean bean) {
        return bean == null || bean.getPsnId() == null ? "" : bean.getPsnId();
    }

    public static String getAuthcodeUserOfiiceType(AuthcodeResp.UserInfoBean.AreaPsnIdentityListBean bean) {
        return bean == null || bean.getPsnIdentity() == null ? "" : bean.getPsnIdentity();
    }
}
