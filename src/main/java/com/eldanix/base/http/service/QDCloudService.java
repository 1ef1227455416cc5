package com.eldanix.base.http.service;

import com.eldanix.base.http.QDBaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QDCloudService {
    /**
     * 搜索文件
     *
     * @param key 搜索关键字
     */
    @FormUrlEncoded
    @POST("addon_pan/api/file_list.html")
    Observable<QDBaseEntity> searchCloudFile(@Field("key") String key);

    /**
     * 获取个人网盘Id
     */
    @POST("addon_pan/api/root_person.html")
    Observable<QDBaseEntity> getPersonCloud();

    /**
     * 获取单位网盘
     */
    @POST("addon_pan/api/root_public.html")
    Observable<QDBaseEntity> getCompanyCloud();

    /**
     * 添加文件到最近使用
     *
     * @param rootId   网盘Id
     * @param fileId   文件Id
     * @param folderId 待保存目录ID
     */
    @FormUrlEncoded
    @POST("addon_pan/api/file_recent_add.html")
    Observable<QDBaseEntity> addFileRecent(@Field("file_id") String fileId,
                                           @Field("root_id") String rootId,
                                           @Field("folder_id") String folderId);


    /**
     * 获取指定文件夹下的文件列表
     *
     * @param rootId   指定网盘ID
     * @param folderId 指定文件夹ID,传folder_*表示企业网盘根目录， 传或不传user_*表示个人网盘根目录
     * @param isFile   0仅文件夹，1文件夹和文件
     */
    @FormUrlEncoded
    @POST("addon_pan/api/folder_list.html")
    Observable<QDBaseEntity> getFolder(@Field("root_id") String rootId,
                                       @Field("folder_id") String folderId,
                                       @Field("isfile") int isFile);

    /**
     * The folderId argument is sent under the field name pid, together with root_id and name.
     */
    @FormUrlEncoded
    @POST("addon_pan/api/folder_create.html")
    Observable<QDBaseEntity> createFolder(@Field("root_id") String rootId,
                                          @Field("pid") String folderId,
                                          @Field("name") String name);

    /**
     * 删除文件
     *
     * @param id 文件id
     */
    @FormUrlEncoded
    @POST("addon_pan/api/file_delete.html")
    Observable<QDBaseEntity> deleteFile(@Field("id") String id);

    /**
     * 删除文件夹
     *
     * @param id 文件夹id
     */
    @FormUrlEncoded
    @POST("addon_pan/api/folder_delete.html")
    Observable<QDBaseEntity> deleteFolder(@Field("id") String id);

    /**
     * 重命名文件
     *
     * @param id   文件id
     * @param name 重命名名称
     */
    @FormUrlEncoded
    @POST("addon_pan/api/file_update.html")
    Observable<QDBaseEntity> renameFile(@Field("id") String id,
                                        @Field("name") String name);

    /**
     * 重命名文件夹
     *
     * @param id   文件夹id
     * @param name 重命名名称
     */
    @FormUrlEncoded
    @POST("addon_pan/api/folder_update.html")
    Observable<QDBaseEntity> renameFolder(@Field("id") String id,
                                          @Field("name") String name);

    /**
     * No file bytes are sent; the form carries only name, size and url_original, under root_id and
     * folder_id. size is a long, so lengths over Integer.MAX_VALUE (about 2 GiB) fit without
     * overflow.
     */
    @FormUrlEncoded
    @POST("addon_pan/api/file_create_outer.html")
    Observable<QDBaseEntity> saveToCloud(@Field("root_id") String rootId,
                                         @Field("folder_id") String folderId,
                                         @Field("name") String name,
                                         @Field("size") long size,
                                         @Field("url_original") String urlOriginal);

    /**
     * 下载文件
     *
     * @param fileId 文件id
     */
    @FormUrlEncoded
    @POST("addon_pan/api/file_download.html")
    Observable<QDBaseEntity> downloadFile(@Field("id") String fileId);

    /**
     * Like saveToCloud, this sends no file data, only name, md5 and the total size for root_id and
     * folder_id. Arguments are positional in the order rootId, folderId, name, md5, size, so md5
     * must come before size.
     */
    @FormUrlEncoded
    @POST("addon_pan/api/save_chunk.html")
    Observable<QDBaseEntity> mergeChunk(@Field("root_id") String rootId,
                                        @Field("folder_id") String folderId,
                                        @Field("name") String name,
                                        @Field("md5") String md5,
                                        @Field("size") long size);

    /**
     * 分享文件
     *
     * @param params file_id:string 必须 文件ID
     *               password:string 选填 提取码，为4位字符串
     *               vaild_days:integer 必须 有效期，得到名称为【永久有效】【1天内】【3天内】【30天内】;对应的值为：【0】【1】【3】【30】
     *               enable_conditions:integer 必须 设置分享条件,【没有限制】、【账号登录后】、【设定账号可见】,对应的值为：【0】【1】【2】
     *               perm_code:string 选填 设定账号可见时，需要设置其user_id
     *               share_groups:string 选填 设定账号可见时，需要设置分享群组user_id
     */
    @FormUrlEncoded
    @POST("addon_pan/api/share_save.html")
    Observable<QDBaseEntity> shareFile(@FieldMap Map<String, Object> params);

    /**
     * 更新分享
     *
     * @param params file_id:string 必须 文件ID
     *               share_id:string 必须 分享ID
     *               password:string 选填 提取码，为4位字符串
     *               vaild_days:integer 必须 有效期，得到名称为【永久有效】【1天内】【3天内】【30天内】;对应的值为：【0】【1】【3】【30】
     *               enable_conditions:integer 必须 设置分享条件,【没有限制】、【账号登录后】、【设定账号可见】,对应的值为：【0】【1】【2】
     *               perm_code:string 选填 设定账号可见时，需要设置其user_id
     *               share_groups:string 选填 设定账号可见时，需要设置分享群组user_id
     */
    @FormUrlEncoded
    @POST("addon_pan/api/share_update.html")
    Observable<QDBaseEntity> updateShare(@FieldMap Map<String, Object> params);

    /**
     * 我的分享
     */
    @FormUrlEncoded
    @POST("addon_pan/api/share_list.html")
    Observable<QDBaseEntity> getShareList(@Field("flag") int flag, @Field("status") int status, @Field("page") int page, @Field("page_size") int pageSize);

    /**
     * 获取文件分享
     */
    @FormUrlEncoded
    @POST("addon_pan/api/share_get.html")
    Observable<QDBaseEntity> getShareDetail(@Field("id") String id);

    /**
     * 取消分享
     */
    @FormUrlEncoded
    @POST("addon_pan/api/share_delete.html")
    Observable<QDBaseEntity> cancelShare(@Field("id") String id);

    /**
     * 检查文件是否已在服务器
     *
     * @param params md5 文件md5
     *               size:integer 文件大小
     *               name:string 文件名
     *               type:string 文件类型
     */
    @FormUrlEncoded
    @POST("addon_pan/api/file_create_md5.html")
    Observable<QDBaseEntity> checkFileIsInRemote(@FieldMap Map<String, String> params);

    /**
     * 最近使用列表
     */
    @FormUrlEncoded
    @POST("addon_pan/api/file_recent_list.html")
    Observable<QDBaseEntity> getRecentFileList(@Field("key") String key, @Field("page") int page, @Field("page_size") int pager_size);
}
