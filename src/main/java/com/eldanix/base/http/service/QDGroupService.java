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
import retrofit2.http.Path;

/**
 * 群组相关的服务
 */
public interface QDGroupService {
    /**
     * 查看已加入群组
     */
    @FormUrlEncoded
    @POST("api/groups/list.html")
    Observable<QDBaseEntity> loadAllGroup(@Field("user_id") String user_id, @Field("versions") String version);

    /**
     * 查看已加入群组
     */
    @FormUrlEncoded
    @POST("api/groups/list.html")
    Observable<QDBaseEntity> loadAllGroup(@Field("user_id") String user_id);

    /**
     * 获取群公告列表
     */
    @FormUrlEncoded
    @POST("api/groups/notice_list.html")
    Observable<QDBaseEntity> getNoticeList(@Field("group_id") String group_id);

    /**
     * 获取群成员被屏蔽的列表
     *
     * @param crop_name 应用标识
     * @param group_id  群ID
     */
    @FormUrlEncoded
    @POST("api/{crop_name}/groups/get_block.html")
    Observable<QDBaseEntity> getBlock(@Path("crop_name") String crop_name,
                                      @Field("group_id") String group_id);

    /**
     * 获取群信息
     */
    @FormUrlEncoded
    @POST("api/groups/get.html")
    Observable<QDBaseEntity> getGroupInfo(@Field("group_id") String group_id, @Field("user_ver") String user_ver);

    /**
     * 获取目标群信息
     */
    @POST("api/groups/get_targetgroup.html")
    Observable<QDBaseEntity> getTargetGroup(@Body RequestBody body);

    /**
     * 设置群管理角色
     *
     * @param group_id 群ID
     * @param manager  管理员
     * @param role     成员角色：1群主 2管理员 3普通成员 -1移除 //群主不能改自己
     */
    @FormUrlEncoded
    @POST("api/groups/set_manager.html")
    Observable<QDBaseEntity> changeManager(@Field("group_id") String group_id,
                                           @Field("role") int role,
                                           @Field("manager") String manager);

    /**
     * 更新群信息
     *
     * @param crop_name 应用标识
     * @param group_id 群ID
     * @param account  账户id
     * @param params   修改的类型 name:string 群名称 logo:string 选填 群LOGO
     *                 category:string,unlist  0 不公开  1  公开
     *                 is_ment_all:int 选填 允许@所有人@个人 0不允许 1允许
     *                 is_hidden_mference:int 选填 是否隐藏会议二维码0不隐藏1隐藏
     *                 is_hidden_mlink:int 选填 是否隐藏会议链接0不隐藏  1隐藏
     *                 invite_type:int 选填 加群权限：-1 → 1 加入群需要您的确认
     *                 enable_onlinecopy:int 选填 开启群在线文档;0关闭在线文档1 开启在线文档
     *                 enable_group_memberpush:int 选填 群成员不在线,发送短信提醒, 0不启用1启用
     */
    @FormUrlEncoded
    @POST("api/{crop_name}/groups/set.html")
    Observable<QDBaseEntity> updateGroupInfo(@Path("crop_name") String crop_name,
                                             @Field("group_id") String group_id,
                                             @Field("account") String account,
                                             @FieldMap Map<String, String> params);

    /**
     * 设置群主
     *
     * @param group_id 群ID
     * @param owner    群主
     */
    @FormUrlEncoded
    @POST("api/groups/set_owner.html")
    Observable<QDBaseEntity> setOwner(@Field("group_id") String group_id,
                                      @Field("owner") String owner);

    /**
     * 更新群介绍
     *
     * @param group_id    群ID
     * @param user_id     用户ID
     * @param description 群介绍
     */
    @FormUrlEncoded
    @POST("api/groups/set.html")
    Observable<QDBaseEntity> updateGroupDesc(@Field("group_id") String group_id,
                                             @Field("user_id") String user_id,
                                             @Field("description") String description);


    /**
     * 更新群名称
     *
     * @param group_id 群ID
     * @param user_id  用户ID
     * @param name     群名称
     */
    @FormUrlEncoded
    @POST("api/groups/set.html")
    Observable<QDBaseEntity> updateGroupName(@Field("group_id") String group_id,
                                             @Field("user_id") String user_id,
                                             @Field("name") String name);

    /**
     * 设置群公开
     *
     * @param group_id  群ID
     * @param user_id   用户ID
     * @param is_public 是否公开：-1不公开 1公开
     */
    @FormUrlEncoded
    @POST("api/groups/set.html")
    Observable<QDBaseEntity> setGroupIsPublic(@Field("group_id") String group_id,
                                              @Field("user_id") String user_id,
                                              @Field("is_public") int is_public);

    /**
     * 设置群批准
     *
     * @param group_id   群ID
     * @param user_id    用户ID
     * @param is_request 是否需要批准：-1不需要 1需要
     */
    @FormUrlEncoded
    @POST("api/groups/set.html")
    Observable<QDBaseEntity> setGroupIsRequest(@Field("group_id") String group_id,
                                               @Field("user_id") String user_id,
                                               @Field("is_request") int is_request);

    /**
     * 设置允许成员邀请
     *
     * @param group_id    群ID
     * @param user_id     用户ID
     * @param invite_type 群邀请成员方式：1 开启 -1 关闭
     *                    //群邀请权限可以用使用1,-1，一旦被管理员修改，邀请权限状态变为null,
     *                    //群邀请权限状态为null后，权限无法再改变
     */
    @FormUrlEncoded
    @POST("api/groups/set.html")
    Observable<QDBaseEntity> setGroupInviteType(@Field("group_id") String group_id,
                                                @Field("user_id") String user_id,
                                                @Field("invite_type") int invite_type);

    /**
     * 置顶/取消置顶消息
     */
    @FormUrlEncoded
    @POST("/api/groups/msg_set_top.html")
    Observable<QDBaseEntity> topOrUnTopMessage(
            @Field("group_id") String group_id,
            @Field("msg_id") String msg_id,
            @Field("is_top") int is_top,
            @Field("msg_data") String msg_data
    );

    /**
     * 设置置顶消息排序
     */
    @FormUrlEncoded
    @POST("/api/groups/msg_top_sort.html")
    Observable<QDBaseEntity> sortTopMessage(
            @Field("group_id") String group_id,
            @Field("msgs") String msgs
    );

    /**
     * 创建群聊
     *
     * @param params 可输入是properties： name:string 群名称
     *               logo:string 选填 群LOGO
     *               category:string 选填 群分类
     *               user_id:string 创建者
     *               eid:string 创建者企业
     *               members:string 群初始化成员
     */
    @FormUrlEncoded
    @POST("api/groups/create.html")
    Observable<QDBaseEntity> createGroup(@FieldMap Map<String, String> params);

    /**
     * 申请加群
     *
     * @param group_id       群ID
     * @param user_id        用户ID
     * @param request_reason 原因
     */
    @FormUrlEncoded
    @POST("api/groups/request.html")
    Observable<QDBaseEntity> applyJoinGroup(@Field("group_id") String group_id,
                                            @Field("user_id") String user_id,
                                            @Field("request_reason") String request_reason);

    /**
     * 处理加群申请
     *
     * @param group_id     群ID
     * @param user_id      用户ID
     * @param deal_status  同意1/拒绝2
     * @param deal_reason  拒绝原因
     * @param deal_user_id 同意/拒绝人
     */
    @FormUrlEncoded
    @POST("api/groups/deal_request.html")
    Observable<QDBaseEntity> dealInvite(@Field("user_id") String user_id,
                                        @Field("group_id") String group_id,
                                        @Field("deal_status") int deal_status,
                                        @Field("deal_reason") String deal_reason,
                                        @Field("deal_user_id") String deal_user_id);

    /**
     * 对群组设置标记
     *
     * @param group_id 群ID
     * @param user_id  用户ID
     * @param flag     标记值
     */
    @FormUrlEncoded
    @POST("api/groups/set.html")
    Observable<QDBaseEntity> setGroupFlag(@Field("group_id") String group_id,
                                          @Field("user_id") String user_id,
                                          @Field("flag") int flag);

    /**
     * 设置群消息免打扰
     *
     * @param group_id 群ID
     * @param user_id  用户ID
     * @param is_mute  是否不打扰：-1关闭 1开启
     */
    @FormUrlEncoded
    @POST("api/groups/set.html")
    Observable<QDBaseEntity> setGroupIsMute(@Field("group_id") String group_id,
                                            @Field("user_id") String user_id,
                                            @Field("is_mute") int is_mute);

    /**
     * 设置群机器人
     *
     * @param group_id       群ID
     * @param user_id        用户ID
     * @param enable_imrobot 是否开启机器人：-1关闭 1开启
     */
    @FormUrlEncoded
    @POST("api/groups/set.html")
    Observable<QDBaseEntity> setGroupIsRobot(@Field("group_id") String group_id,
                                             @Field("user_id") String user_id,
                                             @Field("enable_imrobot") int enable_imrobot);

    /**
     * 设置群成员昵称
     *
     * @param group_id 群ID
     * @param user_id  用户ID
     * @param nickname 群昵称
     */
    @FormUrlEncoded
    @POST("api/groups/set_member.html")
    Observable<QDBaseEntity> updateMemberNickname(@Field("group_id") String group_id,
                                                  @Field("user_id") String user_id,
                                                  @Field("nickname") String nickname);

    /**
     * 设置群成员信息
     *
     * @param crop_name  应用标识
     * @param group_id   群ID
     * @param account    账户id
     * @param properties is_mute 是否不打扰：-1关闭 1开启 mute_expire:long
     *                   禁言截止时间，0：不禁言，-1：永远禁言 invite_type:int
     *                   //is_all 操作对象选择：0：所有成员 1：当前勾选的群成员，默认
     */
    @FormUrlEncoded
    @POST("api/{crop_name}/groups/set_member.html")
    Observable<QDBaseEntity> updateMemberInfo(@Path("crop_name") String crop_name,
                                              @Field("group_id") String group_id,
                                              @Field("account") String account,
                                              @FieldMap Map<String, String> properties);

    /**
     * 屏蔽群成员
     *
     * @param crop_name     应用标识
     * @param group_id      群ID
     * @param block_account 被屏蔽的账户
     */
    @FormUrlEncoded
    @POST("api/{crop_name}/groups/set_block.html")
    Observable<QDBaseEntity> setBlock(@Path("crop_name") String crop_name,
                                      @Field("group_id") String group_id,
                                      @Field("block_account") String block_account);

    /**
     * 移除群成员屏蔽
     *
     * @param crop_name     应用标识
     * @param group_id      群ID
     * @param block_account 被屏蔽的账户
     */
    @FormUrlEncoded
    @POST("api/{crop_name}/groups/remove_block.html")
    Observable<QDBaseEntity> removeBlock(@Path("crop_name") String crop_name,
                                         @Field("group_id") String group_id,
                                         @Field("block_account") String block_account);

    /**
     * 设置成员禁言
     *
     * @param group_id    群ID
     * @param user_id     用户ID
     * @param mute_expire 禁言时间
     */
    @FormUrlEncoded
    @POST("api/groups/set_member.html")
    Observable<QDBaseEntity> updateMemberMute(@Field("group_id") String group_id,
                                              @Field("user_id") String user_id,
                                              @Field("mute_expire") int mute_expire);

    /**
     * 群添加成员
     *
     * @param group_id 群ID
     * @param members  成员
     * @param user_id  操作人员ID
     */
    @FormUrlEncoded
    @POST("api/groups/add_member.html")
    Observable<QDBaseEntity> addMember(@Field("group_id") String group_id,
                                       @Field("user_id") String user_id,
                                       @Field("members") String members);

    /**
     * 群移除成员
     *
     * @param group_id 群ID
     * @param members  成员
     */
    @FormUrlEncoded
    @POST("api/groups/remove_member.html")
    Observable<QDBaseEntity> removeMember(@Field("group_id") String group_id,
                                          @Field("members") String members);

    /**
     * 获取群禁言信息
     *
     * @param group_id 群ID
     */
    @FormUrlEncoded
    @POST("api/groups/get_mute.html")
    Observable<QDBaseEntity> getMute(@Field("group_id") String group_id);

    /**
     * 退出群
     *
     * @param group_id 群ID
     * @param user_id  用户ID
     */
    @FormUrlEncoded
    @POST("api/groups/leave.html")
    Observable<QDBaseEntity> exitGroup(@Field("group_id") String group_id,
                                       @Field("user_id") String user_id);

    /**
     * 群解散 -群主
     *
     * @param group_id 群ID
     */
    @FormUrlEncoded
    @POST("api/groups/delete.html")
    Observable<QDBaseEntity> deleteGroup(@Field("group_id") String group_id);

    /**
     * 添加群公告
     *
     * @param group_id 群ID
     * @param user_id  用户ID
     * @param notice   公告内容
     * @param is_top   是否置顶
     */
    @FormUrlEncoded
    @POST("api/groups/notice_add.html")
    Observable<QDBaseEntity> addNotice(@Field("group_id") String group_id,
                                       @Field("user_id") String user_id,
                                       @Field("notice") String notice,
                                       @Field("is_top") int is_top);

    /**
     * 查询群
     *
     * @param key  查询关键字
     * @param page 当前第几页
     */
    @FormUrlEncoded
    @POST("api/groups/search.html")
    Observable<QDBaseEntity> searchGroup(@Field("key") String key,
                                         @Field("page") int page);


    /**
     * 删除群公告
     *
     * @param group_id  群ID
     * @param notice_id 群公告ID
     */
    @FormUrlEncoded
    @POST("api/groups/notice_delete.html")
    Observable<QDBaseEntity> deleteNotice(@Field("group_id") String group_id,
                                          @Field("notice_id") String notice_id);

    /**
     * 获取群内拥有的文件列表
     *
     * @param group_id 群ID
     */
    @FormUrlEncoded
    @POST("api/groups/file_list.html")
    Observable<QDBaseEntity> getGroupFiles(@Field("group_id") String group_id);

    /**
     * 删除群文件
     *
     * @param group_id 群ID
     * @param file_id  文件ID
     */
    @FormUrlEncoded
    @POST("api/groups/file_delete.html")
    Observable<QDBaseEntity> deleteGroupFile(@Field("group_id") String group_id,
                                             @Field("file_id") String file_id);

    /**
     * 查询群文件已经被查看的列表
     *
     * @param group_id 群ID
     * @param file_id  文件ID
     */
    @FormUrlEncoded
    @POST("/api/groups/fileview_list.html")
    Observable<QDBaseEntity> getFileViewList(@Field("group_id") String group_id,
                                             @Field("file_id") String file_id);

    /**
     * 群聊已经阅读文件
     *
     * @param group_id 群ID
     * @param msg_id   消息ID
     * @param file_id  文件ID
     */
    @FormUrlEncoded
    @POST("/api/groups/fileview_save.html")
    Observable<QDBaseEntity> saveFileViewId(@Field("group_id") String group_id,
                                            @Field("msgid") String msg_id,
                                            @Field("file_id") String file_id);

}
