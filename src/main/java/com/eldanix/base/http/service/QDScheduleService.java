/*
 * Declares the Retrofit endpoints for inbox messages, tasks, app lists and portal showcases,
 * schedules, meeting-room bookings and comments. All of them are POST requests on paths relative
 * to the Retrofit base URL. Retrofit builds the implementation from the annotations: each @Field
 * argument becomes one form field, and each @FieldMap entry becomes a field named by its key.
 * Every method returns an RxJava Observable, so the Retrofit instance needs an RxJava call
 * adapter, and a registered converter parses each body into the shared QDBaseEntity wrapper. The
 * map-based create and update methods leave the field names entirely to the caller.
 */
package com.eldanix.base.http.service;

import com.eldanix.base.http.QDBaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Obtained through Retrofit.create; the interface holds no state, so one generated instance can
 * serve every caller.
 */
public interface QDScheduleService {

    // 获取信息列表
    @FormUrlEncoded
    @POST("api/inbox/list.html")
    Observable<QDBaseEntity> getInboxList(@Field("key") String search, @Field("status") int status, @Field("all") int all, @Field("page") int page);

    // 删除信息
    @FormUrlEncoded
    @POST("api/inbox/delete.html")
    Observable<QDBaseEntity> deleteInbox(@Field("gid") String gid);

    // 设置信息状态
    @FormUrlEncoded
    @POST("api/inbox/set_status.html")
    Observable<QDBaseEntity> setInboxStatus(@Field("gid") String gid, @Field("status") int status);


    /*---------------------------Task--------------------------------*/

    @FormUrlEncoded
    @POST("api/task/list.html")
    Observable<QDBaseEntity> getTaskList(@Field("key") String search, @Field("flag") int flag, @Field("status") int status);

    /**
     * Only the task id goes out; the task's data comes back inside the QDBaseEntity.
     */
    @FormUrlEncoded
    @POST("api/task/get.html")
    Observable<QDBaseEntity> getTaskDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/task/set_status.html")
    Observable<QDBaseEntity> setTaskStatus(@Field("id") String id, @Field("status") int status);

    /**
     * Sends the same id and status fields as setTaskStatus but to a different endpoint, so the
     * path alone decides which of the two statuses the server changes.
     */
    @FormUrlEncoded
    @POST("api/task/set_deal_status.html")
    Observable<QDBaseEntity> setTaskDealStatus(@Field("id") String id, @Field("status") int status);

    @FormUrlEncoded
    @POST("api/task/delete.html")
    Observable<QDBaseEntity> deleteTask(@Field("id") String id);

    /**
     * Retrofit throws IllegalArgumentException for a null key or null value in the map; any other
     * value is sent as its string form, so an Integer 3 becomes the field value 3.
     */
    @FormUrlEncoded
    @POST("api/task/create.html")
    Observable<QDBaseEntity> createTask(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/task/update.html")
    Observable<QDBaseEntity> updateTask(@FieldMap Map<String, Object> params);

    /**
     * Despite the name, this posts to the remind endpoint, and the task id is the only field.
     */
    @FormUrlEncoded
    @POST("api/task/remind.html")
    Observable<QDBaseEntity> urgeTask(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/users/get_apps.html")
    Observable<QDBaseEntity> getAppList(@Field("org_id") String orgId, @Field("user_id") String id, @Field("is_detail") int isDetail);

    /**
     * Overload of getAppList chosen by argument count: two strings reach the portal endpoint,
     * while three arguments reach api/users/get_apps.html. The order also differs, with the user
     * id first here and the org id first in the other overload.
     */
    @FormUrlEncoded
    @POST("api/portal/app_list.html")
    Observable<QDBaseEntity> getAppList(@Field("user_id") String userId, @Field("org_id") String orgId);

    /**
     * The status_type argument is sent under the form field name value.
     */
    @FormUrlEncoded
    @POST("api/portal/set_custom_showcase.html")
    Observable<QDBaseEntity> setCustomShowcase(@Field("showcase_id") String showcaseId, @Field("user_id") String userId, @Field("value") String status_type);

    /*---------------------------Task End--------------------------------*/

    /*---------------------------Schedule Start--------------------------------*/

    @FormUrlEncoded
    @POST("api/schedule/list.html")
    Observable<QDBaseEntity> getScheduleList(@Field("uid") String uid, @Field("user_id") String userId, @Field("key") String search, @Field("status") int status);

    @FormUrlEncoded
    @POST("api/schedule/get.html")
    Observable<QDBaseEntity> getScheduleDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/schedule/confirm_schedule.html")
    Observable<QDBaseEntity> confirmSchedule(@Field("id") String id, @Field("user_id") String userId, @Field("msgid") String msgId, @Field("cid") String cid);

    // 创建日程
    @FormUrlEncoded
    @POST("api/schedule/create.html")
    Observable<QDBaseEntity> createSchedule(@FieldMap Map<String, Object> params);

    /**
     * Same map rules as createSchedule; any id for the record being updated has to be an entry in
     * the map.
     */
    @FormUrlEncoded
    @POST("api/schedule/update.html")
    Observable<QDBaseEntity> updateSchedule(@FieldMap Map<String, Object> params);

    /**
     * The long date is sent as its decimal text, for example 42 becomes the field value 42,
     * alongside the int is_date flag.
     */
    @FormUrlEncoded
    @POST("api/schedule/delete.html")
    Observable<QDBaseEntity> deleteSchedule(@Field("id") String id, @Field("is_date") int isDate, @Field("date") long date);

    @POST("api/schedule/tip_schedule.html")
    Observable<QDBaseEntity> tipSchedule(@Body RequestBody map);

    /*---------------------------Schedule End--------------------------------*/

    /*---------------------------BookRoom Start--------------------------------*/

    @FormUrlEncoded
    @POST("addon_conferenceroom/api/list.html")
    Observable<QDBaseEntity> getBookList(@Field("key") String search, @Field("flag") int flag, @Field("status") int status);

    // 获取会议室列表
    @FormUrlEncoded
    @POST("addon_conferenceroom/api/room_list.html")
    Observable<QDBaseEntity> getMeetingRoomList(@Field("dt") String dateString);

    //获取预定详情
    @FormUrlEncoded
    @POST("addon_conferenceroom/api/get.html")
    Observable<QDBaseEntity> getBookDetail(@Field("id") String meetingId);

    // 预定会议
    @FormUrlEncoded
    @POST("addon_conferenceroom/api/create.html")
    Observable<QDBaseEntity> bookMeetingRoom(@FieldMap Map<String, Object> params);

    // 删除预定
    @FormUrlEncoded
    @POST("addon_conferenceroom/api/delete.html")
    Observable<QDBaseEntity> removeBookRoom(@Field("id") String meetingId);

    /*---------------------------BookRoom End--------------------------------*/

    /*---------------------------Comment Start--------------------------------*/

    @FormUrlEncoded
    @POST("api/comment/list.html")
    Observable<QDBaseEntity> getCommentList(@Field("m_type") int type, @Field("m_id") String id);

    // 创建评论
    @FormUrlEncoded
    @POST("api/comment/create.html")
    Observable<QDBaseEntity> createComment(@FieldMap Map<String, Object> params);

    // 删除评论
    @FormUrlEncoded
    @POST("api/comment/delete.html")
    Observable<QDBaseEntity> deleteComment(@Field("id") String commentId);
    /*---------------------------Comment End--------------------------------*/
}
