/*
 * Declares Retrofit endpoints for app-visit reports, sign reports, meetings, tokens, audio/video
 * rooms and SIP binding, custom messages, chat and conversation settings, the user profile and
 * password, portals, resources, notification settings and upgrade info. Most methods are
 * form-encoded POSTs whose arguments become form fields. The two sign-record lookups instead put
 * the user id into the URL path and send no form fields. Results arrive as
 * Observable<QDBaseEntity>, so the Retrofit instance behind this interface needs an RxJava call
 * adapter and a converter for that type. Several methods mix fixed @Field arguments with a
 * caller-built @FieldMap in a single body.
 */
package com.eldanix.base.http.service;

import com.eldanix.base.http.QDBaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit generates the instance from these annotations; there are no fields, so the instance can
 * be shared freely.
 */
public interface QDSelfService {

    // 上报应用访问
    @FormUrlEncoded
    @POST("api/analyse/log_app.html")
    Observable<QDBaseEntity> reportAppVisit(@Field("app_id") String appId, @Field("app_name") String appName, @Field("platform") int platform);

    // 添加签报
    @FormUrlEncoded
    @POST("api/sign")
    Observable<QDBaseEntity> addSign(@FieldMap Map<String, String> map);

    // 获取会议列表
    @FormUrlEncoded
    @POST("addon_meeting/api/index.html")
    Observable<QDBaseEntity> getMeetingList(@Field("user_id") String userId, @Field("all") int all, @Field("status") int status);

    /*---------------------------Meeting Secretary Start--------------------------------*/
    @FormUrlEncoded
    @POST("api/meeting")
    Observable<QDBaseEntity> createMeeting(@FieldMap Map<String, String> params);

    // 获取会议代记详情
    @FormUrlEncoded
    @POST("addon_meeting/api/read.html")
    Observable<QDBaseEntity> getMeetingDetail(@Field("meeting_id") String meetingId);
    /*---------------------------Meeting Secretary End--------------------------------*/

    //创建token
    @FormUrlEncoded
    @POST("api/token/create.html")
    Observable<QDBaseEntity> createToken(@Field("client_id") String clientId, @Field("user_id") String userId, @Field("platform") int platform);

    //创建音视频会话
    @FormUrlEncoded
    @POST("api/media/create_room.html")
    Observable<QDBaseEntity> createAVRoom(@Field("name") String name, @Field("room_type") int roomType, @Field("type") int type, @Field("role") int role);

    //创建音视频会话
    @FormUrlEncoded
    @POST("api/medianew/create_media.html")
    Observable<QDBaseEntity> createMedia(@FieldMap Map<String, Object> map);

    //加入音视频会话
    @FormUrlEncoded
    @POST("api/medianew/join_media.html")
    Observable<QDBaseEntity> joinMedia(@Field("room_id") String room_id, @Field("user_id") String user_id, @Field("user_name") String user_name, @Field("user_avatar") String user_avatar, @Field("platform") int platform);

    //同意进入音视频会话
    @FormUrlEncoded
    @POST("api/medianew/agree_media.html")
    Observable<QDBaseEntity> agreeMedia(@Field("room_id") String room_id, @Field("user_id") String user_id, @Field("platform") int platform);

    //拒绝进入音视频会话
    @FormUrlEncoded
    @POST("api/medianew/reject_media.html")
    Observable<QDBaseEntity> rejectMedia(@Field("room_id") String room_id, @Field("user_id") String user_id, @Field("platform") int platform, @Field("reason_status") int reasonStatus);

    //离开音视频会话
    @FormUrlEncoded
    @POST("api/medianew/exit_media.html")
    Observable<QDBaseEntity> exitMedia(@Field("room_id") String room_id, @Field("user_id") String user_id, @Field("platform") int platform);

    //邀请进入音视频会话
    @FormUrlEncoded
    @POST("api/media2/invite_media.html")
    Observable<QDBaseEntity> inviteMedia(@Field("room_id") String room_id, @Field("members") String members);

    //创建p2p音视频
    @FormUrlEncoded
    @POST("api/medianew/create_p2p.html")
    Observable<QDBaseEntity> createSipId(@Field("from_im_id") String from_im_id, @Field("from_im_name") String from_im_name, @Field("to_im_id") String to_im_id, @Field("to_im_name") String to_im_name, @Field("room_type") int room_type, @Field("login_server") String login_server);

    //绑定sip
    @FormUrlEncoded
    @POST("api/medianew/bind.html")
    Observable<QDBaseEntity> bindSipId(@Field("im_id") String im_id);

    //解绑定sip
    @FormUrlEncoded
    @POST("api/medianew/unbind.html")
    Observable<QDBaseEntity> unbindSipId(@Field("im_id") String im_id);

    //敏感词汇通知
    @FormUrlEncoded
    @POST("api/statistics/sensitive_word")
    Observable<QDBaseEntity> sendBadWordNotice(@FieldMap Map<String, Object> info);

    /**
     * The sender field and every map entry go into one form body. A map key named sender is
     * appended as a second sender field; it does not replace the first.
     */
    @FormUrlEncoded
    @POST("api/message/send_custom.html")
    Observable<QDBaseEntity> sendCustomMessage(@Field("sender") String sender, @FieldMap Map<String, String> content);

    //获取聊天信息
    @FormUrlEncoded
    @POST("api/chat/get.html")
    Observable<QDBaseEntity> getChat(@Field("target_type") String targetType, @Field("target_id") String targetId);

    //获取会话设置
    @FormUrlEncoded
    @POST("api/users/get_conversion.html")
    Observable<QDBaseEntity> getConversation(@Field("user_id") String userId);

    //设置用户信息
    @FormUrlEncoded
    @POST("api/users/set.html")
    Observable<QDBaseEntity> setUserInfo(@FieldMap Map<String, String> param, @Field("user_id") String userId);

    //根据用户id获取签报记录
    @POST("api/sign/users/{user_id}")
    Observable<QDBaseEntity> getMineRecord(@Path("user_id") String userId);

    //根据用户id获取通知人记录
    @POST("api/sign/notifiers/{user_id}")
    Observable<QDBaseEntity> getReportRecord(@Path("user_id") String userId);

    //设置会话设置
    @FormUrlEncoded
    @POST("api/users/set_conversion.html")
    Observable<QDBaseEntity> setConversation(@Field("user_id") String userId, @FieldMap Map<String, Object> param);

    /**
     * Takes only a user id. getPortalDetail below needs the org, portal and user ids to fetch a
     * single portal.
     */
    @FormUrlEncoded
    @POST("api/users/get_portal.html")
    Observable<QDBaseEntity> getPortalList(@Field("user_id") String userId);

    /**
     * The three ids are sent as separate form fields in the order org, portal, user; a null id is
     * simply omitted from the body.
     */
    @FormUrlEncoded
    @POST("api/portal/get.html")
    Observable<QDBaseEntity> getPortalDetail(@Field("org_id") String orgId, @Field("portal_id") String portalId, @Field("user_id") String userId);

    //修改密码
    @FormUrlEncoded
    @POST("api/users/set_pwd.html")
    Observable<QDBaseEntity> setUserPwd(@Field("user_id") String userId, @Field("old_pwd") String pwd, @Field("pwd") String new_pwd, @Field("pwd_type") int pwd_type);

    /**
     * Because of the leading slash, Retrofit resolves this path against the host root rather than
     * the base URL's path. With a base URL ending in /app/, the /app segment is dropped here,
     * unlike for the relative paths elsewhere in this interface.
     */
    @FormUrlEncoded
    @POST("/api/users/get_resource.html")
    Observable<QDBaseEntity> getResource(@Field("resources") String resources, @Field("emots_version") String version);

    /**
     * cropName fills the {crop_name} path segment and is percent-encoded, so a slash inside it
     * cannot add a segment. The account and the map entries go into the form body.
     */
    @FormUrlEncoded
    @POST("api/{crop_name}/users/set_notification.html")
    Observable<QDBaseEntity> setDisturb(@Path("crop_name") String cropName, @Field("account") String account, @FieldMap Map<String, String> params);

    /**
     * The platform code is the only field sent with this request.
     */
    @FormUrlEncoded
    @POST("api/common/package.html")
    Observable<QDBaseEntity> getUpgradeInfo(@Field("platform") int platform);
}
