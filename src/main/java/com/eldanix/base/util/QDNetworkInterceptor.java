package com.eldanix.base.util;

import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.encrypt.QDSHA;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs each web API call like the file client does: authen = SHA-256(ssid + seconds), with
 * platform, uid and timestamp headers.
 */
public class QDNetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        long utc = System.currentTimeMillis() / 1000;
        String authen = QDSHA.SHA256(QDLoginInfo.getInstance().getSsid() + utc);
        Request request = chain.request().newBuilder()
                .header("authen", authen)
                .header("platform", "5")
                .header("uid", String.valueOf(QDLoginInfo.getInstance().getUserId()))
                .header("timestamp", String.valueOf(utc))
                .build();
        return chain.proceed(request);
    }
}
