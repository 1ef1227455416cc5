package com.eldanix.base.http.service;

import com.eldanix.base.http.QDBaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 用来做文件上传/下载依赖的service
 */
public interface QDFileService {

    /**
     * 上传文件,该接口通用
     *
     * @param md5      文件的md5值
     * @param url_data 文件数据携带的具体json字符串
     * @param file     文件
     */
    @Multipart
    @POST("api/upload.html")
    Observable<QDBaseEntity> uploadFile(@Part MultipartBody.Part file,
                                        @Part MultipartBody.Part md5,
                                        @Part MultipartBody.Part url_data);

    /**
     * 上传文件,该接口通用
     *
     * @param md5      文件的md5值
     * @param url_data 文件数据携带的具体json字符串
     * @param file     文件
     * @param callId   消息id
     */
    @Multipart
    @POST("api/upload.html")
    Observable<QDBaseEntity> uploadFile(@Part MultipartBody.Part file,
                                        @Part MultipartBody.Part md5,
                                        @Part MultipartBody.Part url_data,
                                        @Part MultipartBody.Part callId);


    /**
     * 上传文件,该接口通用
     *
     * @param file     文件
     * @param url_data 携带的其他参数
     */
    @Multipart
    @POST("api/common/upload.html")
    Observable<QDBaseEntity> uploadFile(@Part MultipartBody.Part file,
                                        @PartMap Map<String, RequestBody> url_data);

    /**
     * 上传文件,该接口通用，可以携带文件和加密文件的id
     *
     * @param file     文件
     * @param url_data 携带的其他参数
     * @param e2eId    文件的加密的id
     */
    @Multipart
    @POST("api/common/upload.html")
    Observable<QDBaseEntity> uploadFile(@Part MultipartBody.Part file,
                                        @Part MultipartBody.Part e2eId,
                                        @PartMap Map<String, RequestBody> url_data);

    /**
     * 上传文件到网盘
     *
     * @param rootId 网盘ID
     * @param file   文件
     * @param md5    文件的md5值
     * @param name   上传文件名称
     * @param size   文件的总大小
     */
    @Multipart
    @POST("api/pan/roots/{root_id}/files.html")
    Observable<QDBaseEntity> uploadCloudFile(@Path("root_id") String rootId,
                                             @Part MultipartBody.Part file,
                                             @Part MultipartBody.Part md5,
                                             @Part MultipartBody.Part name,
                                             @Part MultipartBody.Part size);

    /**
     * 上传文件分片
     *
     * @param rootId 网盘ID
     * @param file   文件分片流
     * @param md5    文件的md5值
     * @param name   上传文件名称
     * @param index  当前分片序号
     * @param total  分片总数量
     */
    @Multipart
    @POST("api/pan/roots/{root_id}/chunk.html")
    Observable<QDBaseEntity> uploadChunkFile(@Path("root_id") String rootId,
                                             @Part MultipartBody.Part file,
                                             @Part MultipartBody.Part md5,
                                             @Part MultipartBody.Part name,
                                             @Part MultipartBody.Part index,
                                             @Part MultipartBody.Part total);

    /**
     * start becomes the whole Range header value, not a bare offset. For example, "bytes=2048-"
     * asks for everything from byte 2048 to the end. A null start omits the header. Under HTTP, a
     * server that ignores the range answers 200 with the full body instead of 206, so check the
     * status code before appending to a partial file. An absolute fileUrl replaces the base URL.
     */
    @Streaming
    @GET
    Call<ResponseBody> download(@Header("Range") String start, @Url String fileUrl);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
