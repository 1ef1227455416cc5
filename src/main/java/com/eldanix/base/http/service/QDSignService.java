/*
 * Declares Retrofit endpoints for sign reports, attendance records and punch records. Several
 * operations appear twice with the same arguments: one method on an addon_kqx path, mostly with a
 * New suffix, and one on an api/kaoqin path. A caller therefore picks the backend by picking the
 * method. Every call except getClockGroupList is parsed into QDBaseEntity; getClockGroupList hands
 * back the raw HTTP response.
 */
package com.eldanix.base.http.service;

import com.eldanix.base.http.QDBaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Stateless Retrofit interface; each method maps to one request, and nothing here is shared
 * between calls.
 */
public interface QDSignService {

    // 添加签报
    @FormUrlEncoded
    @POST("api/sign")
    Observable<QDBaseEntity> addSign(@FieldMap Map<String, String> map);

    /**
     * Sent as a GET with the user id in the path and no body, whereas QDSelfService declares the
     * same path with POST.
     */
    @GET("api/sign/users/{user_id}")
    Observable<QDBaseEntity> getMineRecord(@Path("user_id") String userId);

    // 根据用户Id获取报告人
    @GET("api/sign/notifiers/{user_id}")
    Observable<QDBaseEntity> getReportRecord(@Path("user_id") String userId);

    // 签报获取接收人反馈信息
    @FormUrlEncoded
    @POST("addon_kqx/api/sign_list_by_recv.html")
    Observable<QDBaseEntity> getSignRecordNewList(@Field("user_id") String userId, @Field("dt") String datetime, @Field("sender_id") String senderId);

    // 签报获取接收人反馈信息
    @FormUrlEncoded
    @POST("api/kaoqin/sign_list_by_recv.html")
    Observable<QDBaseEntity> getSignRecordList(@Field("user_id") String userId, @Field("dt") String datetime, @Field("sender_id") String senderId);

    // 签报获取签报返回记录
    @FormUrlEncoded
    @POST("api/kaoqin/group_record_list.html")
    Observable<QDBaseEntity> getGroupRecordList(@Field("group_id") String groupId, @Field("kq_dt") String datetime, @Field("user_id") String userId);

    // 获取自己的签报返回记录
    @FormUrlEncoded
    @POST("api/kaoqin/data_list.html")
    Observable<QDBaseEntity> getSelfRecordList(@Field("user_id") String userId, @Field("month") String month);

    // 获取自己写的签报详情
    @FormUrlEncoded
    @POST("addon_kqx/api/sign_get.html")
    Observable<QDBaseEntity> getSignDetailNew(@Field("id") String id);

    // 获取自己写的签报详情
    @FormUrlEncoded
    @POST("api/kaoqin/sign_get.html")
    Observable<QDBaseEntity> getSignDetail(@Field("id") String id);

    // 保存签报
    @FormUrlEncoded
    @POST("addon_kqx/api/sign_save.html")
    Observable<QDBaseEntity> saveSignNew(@FieldMap Map<String, String> params);

    // 保存签报
    @FormUrlEncoded
    @POST("api/kaoqin/sign_save.html")
    Observable<QDBaseEntity> saveSign(@FieldMap Map<String, String> params);

    // 设置签报记录备注
    @FormUrlEncoded
    @POST("addon_kqx/api/punch_set.html")
    Observable<QDBaseEntity> recordSetNew(@Field("id") String id, @Field("note") String note);

    // 设置签报记录备注
    @FormUrlEncoded
    @POST("api/kaoqin/record_set.html")
    Observable<QDBaseEntity> recordSet(@Field("id") String id, @Field("note") String note);

    // 创建签报记录
    @FormUrlEncoded
    @POST("api/kaoqin/record_add.html")
    Observable<QDBaseEntity> recordAdd(@FieldMap Map<String, Object> params);

/*-------------------------打卡------------------------------*/

    //获取班次信息
    @FormUrlEncoded
    @POST("addon_kqx/api/punch_info.html")
    Observable<QDBaseEntity> getPunchInfo(@Field("group_id") String groupId);

    //获取打卡记录
    @FormUrlEncoded
    @POST("addon_kqx/api/data_list.html")
    Observable<QDBaseEntity> getPunchDataByMonth(@Field("month") String month);

    //获取自己加入的签报组列表
    @POST("addon_kqx/api/group_list_user.html")
    Observable<QDBaseEntity> getSelfGroupList();


    /**
     * Returns Response<ResponseBody>, so no converter runs and the caller gets the status code,
     * headers and unparsed body. With Retrofit's RxJava adapter, a non-2xx status arrives as an
     * emitted value rather than an error. The caller must read or close the body so the connection
     * is released.
     */
    @FormUrlEncoded
    @POST("api/kaoqin/group_list.html")
    Observable<Response<ResponseBody>> getClockGroupList(@Field("user_id") String userId);


    // 添加新打卡点+记录
    @FormUrlEncoded
    @POST("addon_kqx/api/punch_add.html")
    Observable<QDBaseEntity> addPunch(@FieldMap Map<String, Object> params);
}
