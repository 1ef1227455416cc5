/*
 * Holds the single Retrofit and OkHttp client shared by the HTTP managers, built from the server
 * address stored in QDLoginInfo. getRetrofit returns null until init runs;
 * QDFriendManager.getInstance calls init when it finds it null. reset first makes each listed
 * manager drop its own state, then clears the client and Retrofit, so the next init rebuilds them
 * from the current login info.
 */
package com.eldanix.base.http;

import android.text.TextUtils;
import android.util.Log;

import com.eldanix.base.manager.QDAccManager;
import com.eldanix.base.manager.QDCloudManager;
import com.eldanix.base.manager.QDSignManager;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDNetworkInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class QDHttpUtil {

    private static QDHttpUtil instance;

    private Retrofit retrofit;

    private String wbserver;

    private OkHttpClient httpClient;

    public static QDHttpUtil getInstance()
    {
        if(instance == null)
        {
            instance = new QDHttpUtil();
        }

        return instance;
    }

    public void init()
    {
        if(TextUtils.isEmpty(QDLoginInfo.getInstance().getWebApiServer()))
        {
            wbserver = "http://" + QDLoginInfo.getInstance().getLoginServer() + ":8002";
        }
        else
        {
            wbserver = QDLoginInfo.getInstance().getWebApiServer();
        }

        if(!wbserver.startsWith("http"))
        {
            wbserver = "http://" + wbserver;
        }

        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("QDHttpUtil", "OkHttp====Message:" + message);
            }
        });

        interceptor.setLevel(level);

        // Connect timeout is 5 seconds; read and write timeouts keep OkHttp's defaults.
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new QDNetworkInterceptor())
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();

        // A slash is appended to the base URL because Retrofit rejects a base URL whose path does
        // not end in one.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(wbserver + "/")
                .addConverterFactory(GsonConverterFactory.create(QDGson.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Managers are reset before the fields are cleared, so QDFriendManager.getInstance here still
     * sees the existing Retrofit and does not run init again.
     */
    public void reset()
    {
        QDFriendManager.getInstance().reset();
        QDGroupManager.getInstance().reset();
        QDFileManager.getInstance().reset();
        QDCloudFileManager.getInstance().reset();
        QDSelfManager.getInstance().reset();
        QDWorkManager.getInstance().reset();
        QDCloudManager.getInstance().reset();
        QDAccManager.getInstance().reset();
        QDSignManager.getInstance().reset();

        instance = null;
        retrofit = null;
        httpClient = null;
    }

    public Retrofit getRetrofit()
    {
        return retrofit;
    }
}
