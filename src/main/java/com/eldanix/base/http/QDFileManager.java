/*
 * Lazily created singleton that runs multipart uploads and streamed downloads against the file
 * server, through a Retrofit service that init builds from the login settings. Work is handed to
 * two pools of three threads each. Results come back on the main thread, either through RxJava or
 * by posting to a main-thread Handler. Uploads for a message id share one callback list in
 * callBackMap. Downloads keyed by URL share one list in map, so a second request for a running URL
 * joins it instead of starting again. downloadCallMap keeps the live call per URL for
 * cancelDownload, and removing a URL from map is what the disk writer watches to stop early.
 */
package com.eldanix.base.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.http.service.QDFileService;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.eldanix.base.util.encrypt.QDSHA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 管理文件类上传下载的网络请求工具类
 */

public class QDFileManager {

    private static QDFileManager instance;

    /**
     * Bound to the main looper; download results and progress are delivered through it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Static, so it is shared by every instance. It is null until init runs and is cleared again
     * by reset.
     */
    private static QDFileService service;

    /**
     * Each pool thread only starts a request; the transfer itself runs on OkHttp or RxJava
     * threads.
     */
    private ExecutorService downloadPool = Executors.newFixedThreadPool(3);

    private ExecutorService uploadPool = Executors.newFixedThreadPool(3);


    /**
     * One flag for all downloads. cancelDownload sets it, each new downloadFile clears it, and it
     * is read after a failed disk write to suppress the failure callback.
     */
    private boolean isCancel;

    /**
     * Upload callbacks per message id. An entry is removed once its upload reports a result.
     */
    private Map<String, List<QDFileCallBack>> callBackMap = new HashMap<>();

    /**
     * 以下载的接口地址作 key
     */
    private Map<String, List<QDFileDownLoadCallBack>> map = new ConcurrentHashMap<>();
    /**
     * 以下载的接口地址作 key
     */
    private Map<String, Call> downloadCallMap = new HashMap<>();


    /**
     * Also rebuilds the service when it is null, for example after reset, so the returned manager
     * has a service bound to the current server settings.
     */
    public static QDFileManager getInstance() {
        if (instance == null) {
            instance = new QDFileManager();
        }

        if (service == null) {

            init();

        }

        return instance;

    }


    /**
     * Reads the server address from the login info each time it runs, so it needs login data to be
     * present. Calling it again replaces the service with one for the current address.
     */
    public static void init() {

            String baseUrl;

            if (TextUtils.isEmpty(QDLoginInfo.getInstance().getWebFileServer())) {

                baseUrl = "http://" + QDLoginInfo.getInstance().getLoginServer() + ":8002";

            } else {

                baseUrl = QDLoginInfo.getInstance().getWebFileServer();

            }

            if (!baseUrl.startsWith("http")) {

                baseUrl = "http://" + baseUrl;

            }

            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {

                            // Each request is signed afresh: the seconds since the epoch are
                            // appended to the session id and hashed with SHA-256. The timestamp
                            // header carries the same seconds value that went into the hash.
                            long utc = System.currentTimeMillis() / 1000;

                            String authen = QDSHA.SHA256(QDLoginInfo.getInstance().getSsid() + utc);

                            Request request = chain.request()
                                    .newBuilder()
                                    .header("authen", authen)
                                    .header("platform", "5")
                                    .header("uid", QDLoginInfo.getInstance().getUserId())//用户id
                                    .header("timestamp", String.valueOf(utc))//时间戳 ，单位：秒
                                    .method(chain.request().method(), chain.request().body())
                                    .build();

                            return chain.proceed(request);
                        }
                    }).connectTimeout(30, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(baseUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create(QDGson.getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            service = retrofit.create(QDFileService.class);

    }

    /**
     * Running tasks are interrupted by shutdownNow and both pools are nulled. Callers should fetch
     * a new manager through getInstance afterwards, which also rebuilds the service.
     */
    public void reset() {

        instance = null;

        downloadPool.shutdownNow();
        uploadPool.shutdownNow();

        downloadPool = null;
        uploadPool = null;

        service = null;

    }

    /**
     * A callback object is added only once per message. An unknown id gets a fresh list.
     */
    public void addUploadCallBack(String msgId, QDFileCallBack callBack) {

        List<QDFileCallBack> list = callBackMap.get(msgId);

        if (list == null) {
            list = new ArrayList<>();

            list.add(callBack);

        } else {

            if (!list.contains(callBack)) {
                list.add(callBack);
            }
        }
        // The put is needed for the new-list case; for an existing list it stores the same list
        // again.
        callBackMap.put(msgId, list);

    }

    private void removeUploadCallBacks(String msgId) {
        if (callBackMap.containsKey(msgId)) {
            callBackMap.remove(msgId);
        }
    }

    /**
     * Uploads a standalone file with one callback, which also receives progress. org_id is added
     * to the caller's map, which is changed in place.
     */
    public void uploadFile(File file, Map<String, String> params, QDFileCallBack callBack) {

        params.put("org_id", QDUtil.getOwnOrgId());

        // The file is read from disk when OkHttp writes the body, not here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        QDFileRequestBody qdFileRequestBody = new QDFileRequestBody(requestBody, file.getPath(), callBack);
        // The part's file name is URL-encoded, so characters outside plain ASCII travel as percent
        // escapes.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName()), qdFileRequestBody);

        // 解析请求参数
        MediaType type = MediaType.parse("text/plain");
        final Map<String, RequestBody> args = new HashMap<>();
        // Each extra parameter becomes a text/plain part keyed by its name.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            RequestBody data = RequestBody.create(type, entry.getValue());
            args.put(entry.getKey(), data);
        }

        // The pool thread only subscribes. The request runs on the RxJava io scheduler, and the
        // handlers below run on the main thread.
        uploadPool.execute(new Runnable() {
            @Override
            public void run() {

                service.uploadFile(body, args)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new QDBaseObserver<QDBaseEntity>() {

                            @Override
                            protected void onHandleSuccess(QDBaseEntity qdBaseEntity) {

                                // Status 1 marks success, and the data is then the JSON object
                                // describing the stored file. Any other status is reported with
                                // the server's message.
                                if (qdBaseEntity.getStatus() == 1) {

                                    JsonObject jsonObject = (JsonObject) qdBaseEntity.getData();

                                    QDFileModel fileModel = QDGson.getGson().fromJson(jsonObject.toString(), QDFileModel.class);

                                    callBack.onUploadSuccess(fileModel);

                                } else {
                                    callBack.onUploadFailed(qdBaseEntity.getMsg());
                                }
                            }

                            @Override
                            protected void onHandleError(String errorMsg) {
                                callBack.onUploadFailed(errorMsg);
                            }
                        });
            }
        });
    }

    /**
     * Like uploadFile, but progress and results go to the callback list shared under msgId.
     * Callbacks added for the same message before this upload ends also hear its progress and
     * result.
     */
    public void uploadMsgFile(final String msgId, File file, Map<String, String> params, final QDFileCallBack callBack) {

        params.put("org_id", QDUtil.getOwnOrgId());

        addUploadCallBack(msgId, callBack);

        // This is the same list object that is stored in callBackMap and handed to the request
        // body. The handlers keep this reference, so removing the map entry does not empty it.
        final List<QDFileCallBack> callBackList = callBackMap.get(msgId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        QDFileRequestBody qdFileRequestBody = new QDFileRequestBody(requestBody, file.getPath(), callBackList);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName()), qdFileRequestBody);

        // 解析请求参数
        MediaType type = MediaType.parse("text/plain");
        final Map<String, RequestBody> args = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            RequestBody data = RequestBody.create(type, entry.getValue());
            args.put(entry.getKey(), data);
        }

        uploadPool.execute(new Runnable() {
            @Override
            public void run() {

                service.uploadFile(body, args)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new QDBaseObserver<QDBaseEntity>() {

                            @Override
                            protected void onHandleSuccess(QDBaseEntity qdBaseEntity) {
                                if (qdBaseEntity.getStatus() == 1) {

                                    JsonObject jsonObject = (JsonObject) qdBaseEntity.getData();

                                    QDFileBody fileModel = QDGson.getGson().fromJson(jsonObject.toString(), QDFileBody.class);
                                    // Backslashes in the returned URL become forward slashes; for
                                    // example, a\b.jpg becomes a/b.jpg.
                                    fileModel.setUrl(fileModel.getUrl().replace("\\", "/"));

                                    for (QDFileCallBack callBack : callBackList) {
                                        callBack.onUploadSuccess(fileModel);
                                        // Removal drops only the map entry. The loop continues
                                        // over the captured list, so every callback is still told.
                                        removeUploadCallBacks(msgId);
                                    }

                                } else {
                                    for (QDFileCallBack callBack : callBackList) {
                                        callBack.onUploadFailed(qdBaseEntity.getMsg());
                                        removeUploadCallBacks(msgId);
                                    }
                                }
                            }

                            @Override
                            protected void onHandleError(String errorMsg) {
                                // Network and parse errors reach each callback in the list with
                                // the observer's message.
                                for (QDFileCallBack callBack : callBackList) {
                                    callBack.onUploadFailed(errorMsg);
                                    removeUploadCallBacks(msgId);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Sends the video and its thumbnail in one request. Only the video part reports progress,
     * through the list shared under msgId.
     */
    public void uploadVideoFile(final String msgId, File thumbFile, File videoFile, Map<String, String> params, QDFileCallBack callBack) {

        params.put("org_id", QDUtil.getOwnOrgId());

        addUploadCallBack(msgId, callBack);

        final List<QDFileCallBack> callBackList = callBackMap.get(msgId);


        // 生成MultipartBody的第一部分
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), videoFile);
        QDFileRequestBody qdFileRequestBody = new QDFileRequestBody(requestBody, videoFile.getPath(), callBackList);
        final MultipartBody.Part videoBody = MultipartBody.Part.createFormData("file", URLEncoder.encode(videoFile.getName()), qdFileRequestBody);

        // 生成MultipartBody的第二部分
        RequestBody thumbRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), thumbFile);
        // The thumbnail part is named after the text before "_thumb" in its file name; for
        // example, clip_thumb.jpg is sent as clip. A name without that marker is sent whole.
        final MultipartBody.Part thumbBody = MultipartBody.Part.createFormData("file1", URLEncoder.encode(thumbFile.getName().split("_thumb")[0]), thumbRequestBody);

        // 解析请求参数
        MediaType type = MediaType.parse("text/plain");
        final Map<String, RequestBody> args = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {

            RequestBody data = RequestBody.create(type, entry.getValue());

            args.put(entry.getKey(), data);
        }

        uploadPool.execute(new Runnable() {
            @Override
            public void run() {

                // Uses the service overload that takes the two file parts plus the text
                // parameters.
                service.uploadFile(videoBody, thumbBody, args)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new QDBaseObserver<QDBaseEntity>() {

                            @Override
                            protected void onHandleSuccess(QDBaseEntity qdBaseEntity) {

                                if (qdBaseEntity.getStatus() == 1) {

                                    JsonObject jsonObject = (JsonObject) qdBaseEntity.getData();

                                    QDFileBody fileModel = QDGson.getGson().fromJson(jsonObject.toString(), QDFileBody.class);

                                    String url = fileModel.getUrl();
                                    String thumbUrl = fileModel.getThumbUrl();

                                    fileModel.setUrl(url.replace("\\", "/"));
                                    // Both returned URLs are normalised the same way before being
                                    // handed to the callbacks.
                                    fileModel.setThumbUrl(thumbUrl.replace("\\", "/"));

                                    for (QDFileCallBack callBack : callBackList) {
                                        callBack.onUploadSuccess(fileModel);
                                        removeUploadCallBacks(msgId);
                                    }
                                } else {
                                    for (QDFileCallBack callBack : callBackList) {
                                        callBack.onUploadFailed(qdBaseEntity.getMsg());
                                        removeUploadCallBacks(msgId);
                                    }
                                }
                            }

                            @Override
                            protected void onHandleError(String errorMsg) {

                                for (QDFileCallBack callBack : callBackList) {
                                    callBack.onUploadFailed(errorMsg);
                                    removeUploadCallBacks(msgId);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Removing the URL from map first makes a running disk write stop at its next read. Cancelling
     * the stored call stops a request that is still in flight, and isCancel then keeps the failed
     * write from reporting an error.
     */
    public void cancelDownload(String url) {

        map.remove(url);

        if (downloadCallMap.containsKey(url)) {

            isCancel = true;


            downloadCallMap.get(url).cancel();

            downloadCallMap.remove(url);

        }

    }


    public void downloadFile(final String path, final String url, final QDFileDownLoadCallBack callBack) {

        // An empty URL fails at once with an empty message and registers nothing.
        if (TextUtils.isEmpty(url)) {
            callBack.onDownLoadFailed("");
            return;

        }

        // 正在下载，只需要添加 callback
        if (map.containsKey(url)) {

            // A download for this url is already registered (on the caller's thread, below). The
            // callback joins its list, without a new request.
            map.get(url).add(callBack);
            return;
        }

        // A CopyOnWriteArrayList lets callbacks join while another thread iterates the list to
        // report progress.
        List<QDFileDownLoadCallBack> callBackList = new CopyOnWriteArrayList<>();
        callBackList.add(callBack);

        map.put(url, callBackList);

        isCancel = false;

        downloadPool.execute(new Runnable() {
            @Override
            public void run() {

                final Call<ResponseBody> call = service.downloadFile(url);

                // The call is stored before enqueue, so cancelDownload can find and cancel it
                // while it is queued or running.
                downloadCallMap.put(url, call);

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final retrofit2.Response<ResponseBody> response) {

                        // The target defaults to path unless the server supplies a usable file
                        // name.
                        String fileName = path;

                        String contentDisposition = response.headers().get("Content-Disposition");

                        if (!TextUtils.isEmpty(contentDisposition) && contentDisposition.contains("filename=")) {
                            try {
                                // The text after filename= is URL-decoded and its quotes are
                                // removed. File.getName keeps only the last path segment, and
                                // empty, "." and ".." are rejected, so only a plain name replaces
                                // the last segment of path. Example: path /d/tmp.bin with
                                // filename="report%20a.pdf" saves to /d/report a.pdf.
                                String decodedString = URLDecoder.decode(contentDisposition.substring(contentDisposition.indexOf("filename=") + 9), "UTF-8");

                                String name = new File(decodedString.replace("\"", "")).getName();

                                if (!TextUtils.isEmpty(name) && !".".equals(name) && !"..".equals(name)) {
                                    fileName = path.substring(0, path.lastIndexOf("/") + 1) + name;
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                        final File file = new File(fileName);

                        // An existing file counts as already downloaded. Every callback gets
                        // success with its path, and the response body is not read.
                        if (file.exists()) {

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadCallMap.remove(url);

                                    List<QDFileDownLoadCallBack> callBackList = map.get(url);

                                    for (QDFileDownLoadCallBack callBack : callBackList) {

                                        callBack.onDownLoadSuccess(file.getPath());
                                    }

                                    map.remove(url);

                                }
                            });
                            return;
                        }

                        if (response.isSuccessful()) {
                            Log.d("QDFileManager", "server contacted and has file");

                            // Writing runs on a new thread, off the OkHttp callback thread, and
                            // the outcome is posted back to the main thread.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    boolean writtenToDisk = writeResponseBodyToDisk(file.getPath(), response.body(), url);

                                    if (writtenToDisk) {

                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Cleanup runs on the main thread together with the
                                                // notification, so callbacks that join before then
                                                // still get success.
                                                downloadCallMap.remove(url);

                                                List<QDFileDownLoadCallBack> callBackList = map.get(url);

                                                for (QDFileDownLoadCallBack callBack : callBackList) {

                                                    callBack.onDownLoadSuccess(file.getPath());
                                                }

                                                map.remove(url);
                                            }
                                        });
                                    } else {

                                        // The partial file is deleted so that the exists check
                                        // above does not treat it as a finished download next
                                        // time.
                                        file.delete();

                                        // After cancelDownload the callbacks have already been
                                        // dropped, so no failure is reported.
                                        if (isCancel) {
                                            return;
                                        }

                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                downloadCallMap.remove(url);

                                                List<QDFileDownLoadCallBack> callBackList = map.get(url);

                                                // The list may already be gone for this URL after a
                                                // cancel, so a missing list is skipped.
                                                if (callBackList == null) {
                                                    return;
                                                }

                                                for (QDFileDownLoadCallBack callBack : callBackList) {

                                                    callBack.onDownLoadFailed("");
                                                }

                                                map.remove(url);

                                            }
                                        });
                                    }

                                    Log.d("QDFileManager", "file download was a success? " + writtenToDisk);

                                    // The body is closed after the write, whether or not the write
                                    // succeeded.
                                    if (response.body() != null) {
                                        response.body().close();
                                    }
                                }
                            }.start();

                        } else {

                            // For a non-2xx status, each callback gets the server's error body
                            // text as the failure message.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        downloadCallMap.remove(url);

                                        List<QDFileDownLoadCallBack> callBackList = map.get(url);

                                        for (QDFileDownLoadCallBack callBack : callBackList) {

                                            callBack.onDownLoadFailed(response.errorBody().string());
                                        }

                                        map.remove(url);

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            });

                            Log.d("QDFileManager", "server contact failed");

                            if (response.body() != null) {
                                response.body().close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        // A network failure drops the bookkeeping for url and tells every callback
                        // still registered, on the main thread; a cancelled call has none left.
                        downloadCallMap.remove(url);

                        // The list is taken out of map in one step, so the posted runnable works
                        // on the callbacks that were present at failure time.
                        final List<QDFileDownLoadCallBack> callBackList = map.remove(url);

                        if (callBackList != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    for (QDFileDownLoadCallBack callBack : callBackList) {
                                        callBack.onDownLoadFailed("");
                                    }
                                }
                            });
                        }

                    }
                });

            }
        });

    }


    /**
     * Streams the body to path in 4 KiB reads and posts a progress percentage after each read to
     * every current callback. It returns false on an I/O error or when url has left map, and true
     * once the whole body is written and flushed.
     */
    private boolean writeResponseBodyToDisk(String path, ResponseBody body, String url) {
        try {
            File file = new File(path);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // Can be -1 when the server sends no length; progress is then skipped below.
                final long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {

                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    // Example: 8192 of 16384 bytes gives 50. The value is only used when fileSize
                    // is positive.
                    final int percent = (int) (100 * fileSizeDownloaded / fileSize);

                    // download was cancelled
                    if (!map.containsKey(url)) {
                        return false;
                    }

                    if (fileSize > 0) {
                        List<QDFileDownLoadCallBack> callBackList = map.get(url);
                        for (final QDFileDownLoadCallBack callBack : callBackList) {
                            // There is one post per callback per read, and each posted runnable
                            // carries that read's percent.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onDownLoading(percent);
                                }
                            });
                        }
                    }

                    Log.d("QDFileManager", "file download: " + fileSizeDownloaded + " of " + fileSize);

                }

                // The flush makes sure all written bytes reach the file before success is
                // reported.
                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Closing in finally releases the streams on success, error and cancel alike. A
                // failing close is caught by the outer handler and reported as false.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }
}
