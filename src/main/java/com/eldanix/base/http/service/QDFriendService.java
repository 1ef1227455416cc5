package com.eldanix.base.http.service;

import com.eldanix.base.http.QDBaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every method is a form-encoded POST against the base URL and returns the raw QDBaseEntity.
 * Arguments are positional, so the declared order decides which field gets which value. For
 * example, inviteFriend takes request_reason before request_remark, and swapping them sends each
 * text under the other field. members and tags are single String fields, so several ids must
 * already be joined into one string before the call. A null String argument drops that field from
 * the form, while int fields such as deal_status and page are always sent. In updateFriendInfo the
 * data map is added after user_id and linkman_user_id. A null key or value in that map throws. A
 * repeated key such as user_id is sent twice rather than replacing the first value. The blacklist
 * calls (getBlack, setBlack, removeBlock) use the api/users paths, not api/linkmans. searchUser
 * and searchInnerUser hit different endpoints, and only searchUser carries org_id.
 */
public interface QDFriendService {
    /**
     * 获取好友列表
     */
    @FormUrlEncoded
    @POST("api/linkmans/list.html")
    Observable<QDBaseEntity> loadAllFriend(@Field("user_id") String user_id);

    /**
     * 设置好友扩展资料
     *
     * @param user_id         用户ID
     * @param linkman_user_id 联系人用户ID
     * @param data            更新的字段数据 remark 备注（好友昵称） ，remark_phone 手机  remark_company 公司  remark_description 描述
     */
    @FormUrlEncoded
    @POST("api/linkmans/set.html")
    Observable<QDBaseEntity> updateFriendInfo(@Field("user_id") String user_id,
                                              @Field("linkman_user_id") String linkman_user_id,
                                              @FieldMap Map<String, String> data);

    /**
     * 查看黑名单
     *
     * @param user_id 用户ID
     */
    @FormUrlEncoded
    @POST("api/users/get_block.html")
    Observable<QDBaseEntity> getBlack(@Field("user_id") String user_id);

    /**
     * 移除好友
     *
     * @param user_id         用户ID
     * @param linkman_user_id 联系人用户ID
     */
    @FormUrlEncoded
    @POST("api/linkmans/delete.html")
    Observable<QDBaseEntity> deleteFriend(@Field("user_id") String user_id,
                                          @Field("linkman_user_id") String linkman_user_id);

    /**
     * 创建标签
     *
     * @param user_id 用户ID
     * @param title   标签名称
     * @param members 成员
     */
    @FormUrlEncoded
    @POST("api/linkmans/tag_add.html")
    Observable<QDBaseEntity> addLabel(@Field("user_id") String user_id,
                                      @Field("title") String title,
                                      @Field("members") String members);

    /**
     * 编辑标签
     *
     * @param tag_id 标签ID
     * @param title  标签名称
     */
    @FormUrlEncoded
    @POST("api/linkmans/tag_set.html")
    Observable<QDBaseEntity> setLabelName(@Field("tag_id") String tag_id,
                                          @Field("title") String title);

    /**
     * 删除标签
     *
     * @param tag_id 标签ID
     */
    @FormUrlEncoded
    @POST("api/linkmans/tag_delete.html")
    Observable<QDBaseEntity> delLabel(@Field("tag_id") String tag_id);


    /**
     * 添加标签成员
     *
     * @param tag_id  标签ID
     * @param members 成员
     */
    @FormUrlEncoded
    @POST("api/linkmans/tag_user_add.html")
    Observable<QDBaseEntity> addLabelMember(@Field("tag_id") String tag_id,
                                            @Field("members") String members);

    /**
     * 查看标签详情
     *
     * @param tag_id 标签ID
     */
    @FormUrlEncoded
    @POST("api/linkmans/tag.html")
    Observable<QDBaseEntity> getLabelDetail(@Field("tag_id") String tag_id);

    /**
     * 删除标签成员
     *
     * @param tag_id  标签ID
     * @param members 成员
     */
    @FormUrlEncoded
    @POST("api/linkmans/tag_user_delete.html")
    Observable<QDBaseEntity> removeLabelMember(@Field("tag_id") String tag_id,
                                               @Field("members") String members);

    /**
     * 获取标签列表
     *
     * @param user_id 用户ID
     */
    @FormUrlEncoded
    @POST("api/linkmans/tag_list.html")
    Observable<QDBaseEntity> getLabelList(@Field("user_id") String user_id);

    /**
     * 获取好友标签
     *
     * @param linkman_user_id 联系人用户ID
     */
    @FormUrlEncoded
    @POST("api/linkmans/user_tag.html")
    Observable<QDBaseEntity> getFriendLabels(@Field("linkman_user_id") String linkman_user_id);

    /**
     * 设置好友标签
     *
     * @param linkman_user_id 联系人用户ID
     * @param tags            设置新的全部标签ID
     */
    @FormUrlEncoded
    @POST("api/linkmans/user_tag_set.html")
    Observable<QDBaseEntity> setFriendLabels(@Field("linkman_user_id") String linkman_user_id,
                                             @Field("tags") String tags);

    /**
     * 拉黑用户
     *
     * @param user_id       用户id
     * @param block_user_id 被拉黑用户id
     */
    @FormUrlEncoded
    @POST("api/users/set_block.html")
    Observable<QDBaseEntity> setBlack(@Field("user_id") String user_id,
                                      @Field("block_user_id") String block_user_id);

    /**
     * 移除黑名单
     *
     * @param user_id       用户id
     * @param block_user_id 被拉黑用户id
     */
    @FormUrlEncoded
    @POST("api/users/remove_block.html")
    Observable<QDBaseEntity> removeBlock(@Field("user_id") String user_id,
                                         @Field("block_user_id") String block_user_id);

    /**
     * 添加好友(发送添加好友请求)
     *
     * @param user_id         用户id
     * @param linkman_user_id 好友id
     * @param request_remark  备注
     * @param request_reason  原因
     */
    @FormUrlEncoded
    @POST("api/linkmans/request.html")
    Observable<QDBaseEntity> inviteFriend(@Field("user_id") String user_id,
                                          @Field("linkman_user_id") String linkman_user_id,
                                          @Field("request_reason") String request_reason,
                                          @Field("request_remark") String request_remark);


    /**
     * 处理好友请求
     *
     * @param user_id         用户ID
     * @param linkman_user_id 请求方用户ID
     * @param deal_status     处理结果：1同意 2拒绝 3审核中
     * @param deal_reason     处理说明
     */
    @FormUrlEncoded
    @POST("api/linkmans/deal_request.html")
    Observable<QDBaseEntity> dealInvite(@Field("user_id") String user_id,
                                        @Field("linkman_user_id") String linkman_user_id,
                                        @Field("deal_status") int deal_status,
                                        @Field("deal_reason") String deal_reason);


    /**
     * 查询用户
     *
     * @param key    查询条件
     * @param org_id 机构ID
     * @param page   当前第几页
     */
    @FormUrlEncoded
    @POST("api/users/search.html")
    Observable<QDBaseEntity> searchUser(@Field("key") String key,
                                        @Field("org_id") String org_id,
                                        @Field("page") int page);

    /**
     * 查询内部用户
     *
     * @param key  查询条件
     * @param page 当前第几页
     */
    @FormUrlEncoded
    @POST("api/users/search_inner.html")
    Observable<QDBaseEntity> searchInnerUser(@Field("key") String key,
                                             @Field("page") int page);

}
