package com.solsarix.szfjzxy.bean.response;

/**
 * Reply of /a/api/casAuthor/accessToken: the access token every later call carries.
 */
public class AccessTokenResp {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
