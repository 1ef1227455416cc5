/*
 * Logs a test account in at the backend with two form posts, one for an auth code and one to
 * exchange that code for an access token, then writes the token, the parsed auth-code reply and
 * the reply's first identity into StorageHelp. store does the network part and hands off to
 * storeAs, which can also be called on its own with a token and reply obtained elsewhere. post is
 * the HTTP helper both requests go through.
 */
package com.solsarix.szfjzxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.solsarix.szfjzxy.bean.response.AccessTokenResp;
import com.solsarix.szfjzxy.bean.response.AuthcodeResp;
import com.solsarix.szfjzxy.bean.response.base.CppResultBase;
import com.solsarix.szfjzxy.tool.utils.StorageHelp;
import com.solsarix.szfjzxy.tool.utils.gson.GsonUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * A login as an earlier run of the app leaves it: logged in at the backend by its form posts,
 * then kept with StorageHelp (token, login reply, first identity).
 */
final class StoredLogin {

    private StoredLogin() {
    }

    static void store(String baseUrl, String user, String password) throws Exception {
        // The reply is parsed as a CppResultBase whose data is an AuthcodeResp, and the code it
        // carries is what the second request exchanges.
        CppResultBase login = GsonUtils.fromJsonCpp(post(baseUrl + "/a/api/casAuthor/authCodeNew",
                "username=" + user + "&loginType=2&password=" + password),
                new TypeToken<CppResultBase<AuthcodeResp>>() {});
        AuthcodeResp authcode = (AuthcodeResp) login.data;
        CppResultBase token = GsonUtils.fromJsonCpp(post(baseUrl + "/a/api/casAuthor/accessToken",
                "code=" + URLEncoder.encode(authcode.getCode(), "UTF-8")),
                new TypeToken<CppResultBase<AccessTokenResp>>() {});
        storeAs(((AccessTokenResp) token.data).getAccessToken(), authcode);
    }

    static void storeAs(String accessToken, AuthcodeResp authcode) {
        StorageHelp.getInstance().setLoginAccessToken(accessToken);
        StorageHelp.getInstance().saveAuthcodeRespLocal(authcode);
        // get(0) takes the first identity in the list, so an account whose list is empty fails
        // here with an index error after the token and reply are already stored.
        StorageHelp.getInstance().saveAreaPsnIdentityListBean(authcode.getUserInfo().getAreaPsnIdentityList().get(0));
    }

    private static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes the whole body the scanner's single token; an empty body yields
        // no token, so the method returns the empty string.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
