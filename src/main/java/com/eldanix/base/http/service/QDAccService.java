/*
 * Declares Retrofit endpoints for followed accounts: listing them, their menus, details and
 * article history, following and unfollowing, plus sending a custom message. Each call is a
 * form-encoded POST to a path relative to the client's base URL, and every result arrives as an
 * RxJava Observable of the shared QDBaseEntity wrapper.
 */
package com.eldanix.base.http.service;

import com.eldanix.base.http.QDBaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QDAccService {
    /**
     * 【我的 - 查询当前用户关注的公众号】
     */
    @FormUrlEncoded
    @POST("addon_acc/api/index.html")
    Observable<QDBaseEntity> getAccList(@Field("all") int all);

    /**
     * 获取公众号底部导航
     */
    @FormUrlEncoded
    @POST("addon_acc/api/menu_index.html")
    Observable<QDBaseEntity> getAccMenus(@Field("acc_id") String acc_id);

    /**
     * 公众号详情
     */
    @FormUrlEncoded
    @POST("addon_acc/api/read.html")
    Observable<QDBaseEntity> getAccDetail(@Field("acc_id") String acc_id);

    /**
     * Pages through an account's articles by sending accId as acc_id, along with page and
     * page_size.
     */
    @FormUrlEncoded
    @POST("addon_acc/api/article_index.html")
    Observable<QDBaseEntity> getAccHistory(@Field("acc_id") String accId, @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * 【我的 - 解除关注】
     */
    @FormUrlEncoded
    @POST("addon_acc/api/follow_delete.html")
    Observable<QDBaseEntity> cancelFollowAcc(@Field("acc_id") String accountId);

    /**
     * 【订阅号主页 - 关注/订阅】
     */
    @FormUrlEncoded
    @POST("addon_acc/api/follow_save.html")
    Observable<QDBaseEntity> followAcc(@Field("acc_id") String accountId);

    /**
     * Each map entry becomes its own form field, and Retrofit rejects a null key or value. The
     * path is outside the addon_acc prefix used by the other calls.
     */
    @FormUrlEncoded
    @POST("api/im/custom.html")
    Observable<QDBaseEntity> sendCustomMsg(@FieldMap Map<String, String> param);
}
