/*
 * Uploads files to, and downloads files from, a file server over OkHttp, tracking each transfer by
 * its md5. Each public transfer method registers an optional callback with the upload or download
 * callback manager and queues a task on a three-thread pool. That task enqueues an asynchronous
 * call and stores it in callMap so cancelCall can stop it. Responses update the transfer record in
 * QDCloudFileTransDao and notify the callback manager. Chunked uploads send one chunk at a time
 * and start the next only after the server accepts the previous one. getInstance runs init so the
 * shared httpClient exists before any call.
 */
package com.eldanix.base.http;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.callback.QDFileDownloadCallBackManager;
import com.eldanix.base.callback.QDFileUploadCallBackManager;
import com.eldanix.base.database.QDCloudFileTransDao;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDFileAccess;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.encrypt.QDSHA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class QDCloudFileManager {
    private static QDCloudFileManager instance;
    /**
     * Static, so it outlives reset and is shared by every instance. Its interceptor adds the
     * signing headers to every request.
     */
    private static OkHttpClient httpClient;
    private ExecutorService downloadPool;
    private ExecutorService uploadPool;
    /**
     * Lists the calls still running for each md5. An entry is removed when a call finishes or is
     * cancelled, so cancelCall only reaches calls that are still listed.
     */
    private ConcurrentHashMap<String, List<Call>> callMap;

    public QDCloudFileManager() {
        downloadPool = Executors.newFixedThreadPool(3);
        uploadPool = Executors.newFixedThreadPool(3);
        callMap = new ConcurrentHashMap<>();
    }

    /**
     * Creates the manager, and the HTTP client if it is missing, on first use. Later calls return
     * the same objects until reset clears the instance.
     */
    public static QDCloudFileManager getInstance() {
        if (instance == null)
            instance = new QDCloudFileManager();

        if (httpClient == null)
            init();

        return instance;
    }

    /**
     * Stops both pools, cancels every listed call and drops the singleton, so the next getInstance
     * builds fresh pools. This object's pools are null afterward, so it cannot queue further
     * transfers. The static HTTP client is kept.
     */
    public void reset() {
        instance = null;
        downloadPool.shutdownNow();
        uploadPool.shutdownNow();
        cancelAllCall();
        downloadPool = null;
        uploadPool = null;
    }

    public static void init() {
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The timestamp is in whole seconds, and the same value goes into both the
                        // authen hash and the timestamp header. For example, ssid "abc" at second
                        // 1000 hashes the string "abc1000".
                        long timespan = System.currentTimeMillis() / 1000;
                        String authen = QDSHA.SHA256(QDLoginInfo.getInstance().getSsid() + timespan);

                        Request original = chain.request();
                        // Rebuilds the request with its original method and body and adds the
                        // authen, platform, uid and timestamp headers.
                        Request request = original.newBuilder()
                                .header("authen", authen)
                                .header("platform", "5")
                                .header("uid", QDLoginInfo.getInstance().getUserId())
                                .header("timestamp", String.valueOf(timespan))
                                .method(original.method(), original.body())
                                .build();
                        return chain.proceed(request);
                    }
                })
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
    }


    /**
     * Appends the call to the md5's list only once; adding the same call object again does
     * nothing. Several calls can be listed under one md5.
     */
    private void addCall(String md5, Call call) {
        List<Call> callList;
        if (!callMap.containsKey(md5)) {
            callList = new ArrayList<>();
        } else {
            callList = callMap.get(md5);
        }

        if (!callList.contains(call)) {
            callList.add(call);

            callMap.put(md5, callList);
        }
    }

    /**
     * Cancels every call listed for the md5 and removes the entry. An unknown md5 does nothing.
     */
    public void cancelCall(String md5) {
        if (callMap.containsKey(md5)) {
            List<Call> callList = callMap.get(md5);
            for (Call call : callList) {
                call.cancel();
            }

            callMap.remove(md5);
        }
    }

    /**
     * Calling cancelCall, which removes entries, while iterating the key set is allowed because
     * ConcurrentHashMap iterators are weakly consistent. The final clear drops anything added
     * during the loop.
     */
    public void cancelAllCall() {
        if (!callMap.isEmpty()) {
            Set<String> md5s = callMap.keySet();
            for (String md5 : md5s) {
                cancelCall(md5);
            }
            callMap.clear();
        }
    }

    public void addUploadCallBack(String md5, QDFileCallBack callBack) {
        QDFileUploadCallBackManager.getInstance().addCallBack(md5, callBack);
    }

    /**
     * Sends the whole file in one multipart request from the upload pool. The callback is
     * registered before the task is queued, so it is in place when a result arrives. rootId is
     * always sent; parentId is sent as folder_id only when it is non-empty.
     */
    public void uploadFile(final String rootId, final String parentId, final String md5,
                           final File file, final QDFileCallBack callBack) {
        if (callBack != null) {
            addUploadCallBack(md5, callBack);
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                RequestBody rb = RequestBody.create(null, file);
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                try {
                    // The file name is URL-encoded, so a space becomes "+". If encoding throws,
                    // the exception is printed and the request goes out without a file part.
                    builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "UTF-8"), rb);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                builder.addFormDataPart("md5", md5);
                builder.addFormDataPart("root_id", rootId);
                if (!TextUtils.isEmpty(parentId)) {
                    builder.addFormDataPart("folder_id", parentId);
                }

                QDCloudFileRequestBody requestBody = new QDCloudFileRequestBody(builder.build(),
                        file.getPath(), md5);

                String url;
                if (TextUtils.isEmpty(QDLoginInfo.getInstance().getWebFileServer()))
                    url = "http://" + QDLoginInfo.getInstance().getLoginServer() + ":8002";
                else
                    url = QDLoginInfo.getInstance().getWebFileServer();

                if (!url.startsWith("http"))
                    url = "http://" + url;

                Request request = new Request.Builder()
                        .url(url + "/addon_pan/api/upload_file.html")
                        .post(requestBody)
                        .build();

                Call call = httpClient.newCall(request);
                addCall(md5, call);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The entry is removed as soon as the call ends, so a later cancelCall
                        // does not target a finished call.
                        callMap.remove(md5);
                        QDCloudFileTransDao.getInstance().deleteTransByMd5(md5);
                        QDFileUploadCallBackManager.getInstance().onUploadFailed(md5, e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        callMap.remove(md5);
                        // Only HTTP 200 with status 1 in the JSON body counts as success: the
                        // transfer record is set to status 2 and the data object is passed to the
                        // callbacks. Any other status deletes the record and reports the body's
                        // msg. A non-200 code deletes the record and reports the HTTP message.
                        if (response.code() == 200) {
                            String body = response.body().string();
                            JsonObject jsonObject = QDGson.getGson().fromJson(body, JsonObject.class);
                            int status = jsonObject.get("status").getAsInt();
                            if (status != 1) {
                                QDCloudFileTransDao.getInstance().deleteTransByMd5(md5);
                                QDFileUploadCallBackManager.getInstance().onUploadFailed(md5,
                                        jsonObject.get("msg").getAsString());
                            } else {
                                QDCloudFileTransDao.getInstance().updateTransStatus(md5, 2);
                                JsonObject data = jsonObject.get("data").getAsJsonObject();
                                QDFileUploadCallBackManager.getInstance().onUploadSuccess(md5, data);
                            }
                        } else {
                            QDCloudFileTransDao.getInstance().deleteTransByMd5(md5);
                            QDFileUploadCallBackManager.getInstance().onUploadFailed(md5, response.message());
                            response.close();
                        }
                    }
                });
            }
        };

        uploadPool.execute(runnable);
    }

    /**
     * Splits the file into QDFileAccess.CHUNK_SIZE pieces and uploads them one after another,
     * starting at startIndex. The chunk count is a ceiling division. With a chunk size of 4 bytes,
     * a 10-byte file gives 10 / 4 = 2 with remainder 2, so sum is 3; an 8-byte file gives exactly
     * 2; an empty file gives 0.
     */
    public void uploadChunkFile(final String md5, final String rootId, final File file,
                                int startIndex, final QDFileCallBack callBack) {
        if (callBack != null) {
            addUploadCallBack(md5, callBack);
        }

        long chunkSize = QDFileAccess.CHUNK_SIZE;
        long size = file.length();

        int sum;
        if (size % chunkSize == 0)
            sum = (int) (size / chunkSize);
        else
            sum = (int) (size / chunkSize) + 1;
        QDLog.e("111", "the total size is: " + size + ", the sum is: " + sum);
        uploadChunkFile(md5, startIndex, sum, rootId, file);
    }

    /**
     * Cuts out chunk number chunk of sum and uploads it. The upload ends when an accepted chunk's
     * number equals sum, so chunk numbers run from the starting index up to sum.
     */
    private void uploadChunkFile(final String md5, final int chunk, final int sum,
                                 final String rootId, final File file) {
        final File chunkFile = QDFileAccess.getSplitFile(file, chunk, sum);
        // If the chunk cannot be produced, the whole upload ends: the record is deleted and
        // failure is reported before any request is sent.
        if (chunkFile == null) {
            callMap.remove(md5);
            QDCloudFileTransDao.getInstance().deleteTransByMd5(md5);
            QDFileUploadCallBackManager.getInstance().onUploadFailed(md5, "chunk error");
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                RequestBody rb = RequestBody.create(null, chunkFile);
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                try {
                    builder.addFormDataPart("file", URLEncoder.encode(chunkFile.getName(),
                            "UTF-8"), rb);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                builder.addFormDataPart("root_id", rootId);

                // Every chunk request carries the total chunk count, its own number, the full file
                // size and the md5 as chunk_group. These fields tie the pieces of one file
                // together.
                builder.addFormDataPart("chunk_sum", String.valueOf(sum));
                builder.addFormDataPart("chunk_num", String.valueOf(chunk));
                builder.addFormDataPart("size", String.valueOf(file.length()));
                builder.addFormDataPart("chunk_group", md5);

                // Unlike the whole-file upload, this body also receives the chunk number and the
                // full file length.
                QDCloudFileRequestBody requestBody = new QDCloudFileRequestBody(builder.build(),
                        chunkFile.getPath(), md5, chunk, file.length());

                String url;
                if (TextUtils.isEmpty(QDLoginInfo.getInstance().getWebFileServer()))
                    url = "http://" + QDLoginInfo.getInstance().getLoginServer() + ":8002";
                else
                    url = QDLoginInfo.getInstance().getWebFileServer();

                if (!url.startsWith("http"))
                    url = "http://" + url;
                Request request = new Request.Builder()
                        .url(url + "/addon_pan/api/upload_chunk.html")
                        .post(requestBody)
                        .build();

                Call call = httpClient.newCall(request);
                addCall(md5, call);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        QDCloudFileTransDao.getInstance().deleteTransByMd5(md5);
                        QDFileUploadCallBackManager.getInstance().onUploadFailed(md5, e.getMessage());
                        // The temporary chunk file is deleted on failure and on every response, so
                        // each chunk exists on disk only while it is being sent.
                        chunkFile.delete();
                        callMap.remove(md5);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        chunkFile.delete();
                        callMap.remove(md5);
                        int code = response.code();
                        QDLog.e("1111", "the chunk is:" + chunk + ", the code is: " + code);
                        if (code == 200) {
                            String body = response.body().string();
                            JsonObject jsonObject = QDGson.getGson().fromJson(body, JsonObject.class);
                            int status = jsonObject.get("status").getAsInt();
                            if (status != 1) {
                                QDCloudFileTransDao.getInstance().deleteTransByMd5(md5);
                                QDFileUploadCallBackManager.getInstance().onUploadFailed(md5,
                                        jsonObject.get("msg").getAsString());
                            } else {
                                // Only the last chunk's response supplies the data passed to
                                // onUploadSuccess. For example, with sum 3, chunks 1 and 2 record
                                // their number through updateTransChunk and queue the next chunk,
                                // and chunk 3 sets status 2.
                                if (chunk == sum) {
                                    QDCloudFileTransDao.getInstance().updateTransStatus(md5, 2);
                                    JsonObject data = jsonObject.get("data").getAsJsonObject();
                                    QDFileUploadCallBackManager.getInstance().onUploadSuccess(md5, data);
                                } else {
                                    QDCloudFileTransDao.getInstance().updateTransChunk(md5, chunk);
                                    // Calling uploadChunkFile again queues the next chunk as a new
                                    // upload-pool task. Chunks therefore never overlap, and a
                                    // failure at any chunk stops the rest.
                                    uploadChunkFile(md5, chunk + 1, sum, rootId, file);
                                }
                            }
                        } else {
                            QDCloudFileTransDao.getInstance().deleteTransByMd5(md5);
                            QDFileUploadCallBackManager.getInstance().onUploadFailed(md5, response.message());
                            response.close();
                        }
                    }
                });
            }
        };

        uploadPool.execute(runnable);
    }

    public void addDownloadCallBack(String md5, QDFileDownLoadCallBack callBack) {
        QDFileDownloadCallBackManager.getInstance().addCallBack(md5, callBack);
    }

    /**
     * Downloads url, taken relative to the file server base, into filePath and resumes after the
     * readSize bytes already on disk. size is the full file length, used for the progress
     * percentage.
     */
    public void downloadFile(final String md5, final String filePath, final String url,
                             final long size, final long readSize, final QDFileDownLoadCallBack callBack) {
        if (callBack != null) {
            addDownloadCallBack(md5, callBack);
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String baseUrl;
                if (TextUtils.isEmpty(QDLoginInfo.getInstance().getWebFileServer()))
                    baseUrl = "http://" + QDLoginInfo.getInstance().getLoginServer() + ":8002";
                else
                    baseUrl = QDLoginInfo.getInstance().getWebFileServer();

                if (!baseUrl.startsWith("http"))
                    baseUrl = "http://" + baseUrl;

                // The RANGE header asks only for the bytes not yet stored: readSize 1024 sends
                // "bytes=1024-", and 0 requests the whole file.
                Request request = new Request.Builder()
                        .url(baseUrl + url)
                        .addHeader("RANGE", "bytes=" + readSize + "-")
                        .build();

                Call call = httpClient.newCall(request);
                addCall(md5, call);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        QDCloudFileTransDao.getInstance().deleteTransByMd5(md5);
                        callMap.remove(md5);
                        QDFileDownloadCallBackManager.getInstance().onDownloadFailed(md5, e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        callMap.remove(md5);
                        // Any 2xx code counts as success here, while the uploads require exactly
                        // 200. After a good write the record gets the path and status 6; if the
                        // write fails, the record is deleted.
                        if (response.isSuccessful()) {
                            Log.d("11111", "server contacted and has file" + Thread.currentThread().getId());

                            boolean writtenToDisk = writeResponseBodyToDisk(md5, filePath, size, readSize,
                                    response.body());

                            if (writtenToDisk) {
                                QDCloudFileTransDao.getInstance().updateTransPathAndStatus(md5,
                                        filePath,
                                        6);
                                QDFileDownloadCallBackManager.getInstance().onDownloadSuccess(md5,
                                        filePath);
                            } else {
                                QDCloudFileTransDao.getInstance().deleteTransByMd5(md5);
                                QDFileDownloadCallBackManager.getInstance().onDownloadFailed(md5,
                                        "write file failed");
                            }
                            Log.d("11111", "file download was a success? " + writtenToDisk);

                        } else {
                            QDCloudFileTransDao.getInstance().deleteTransByMd5(md5);
                            QDFileDownloadCallBackManager.getInstance().onDownloadFailed(md5, response.toString());
                            response.close();
                            Log.d("111111", "server contact failed");
                        }
                    }
                });
            }
        };

        downloadPool.execute(runnable);
    }

    /**
     * Writes the body into filePath starting at byte readSize through a RandomAccessFile, so the
     * earlier bytes of a partial download stay in place. Returns true when the stream ends.
     * Returns false on any IOException, including a failure to open the file. Other throwables are
     * rethrown after the streams are closed.
     */
    private static boolean writeResponseBodyToDisk(String md5, String filePath, long size,
                                                   long readSize, ResponseBody body) {
        try {
            File file = new File(filePath);
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            raf.seek(readSize);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSizeDownloaded = readSize;

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file, true);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    raf.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                    // Progress counts the bytes already on disk against the full size. With
                    // readSize 1000, size 4000 and 1000 bytes just read, 2000 * 100 / 4000 gives
                    // 50. A size of 0 makes this division throw ArithmeticException, which the
                    // Throwable branch rethrows.
                    int percentage = (int) (fileSizeDownloaded * 100 / size);
                    QDFileDownloadCallBackManager.getInstance().onDownloading(md5, percentage);
                    Log.d("1111", "file download: " + fileSizeDownloaded + " of " + size);
                }

                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }

                raf.close();
                return true;
            } catch (IOException e) {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }

                raf.close();

                return false;
            } catch (Throwable e) {
                // close the streams before passing unchecked failures on
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }

                raf.close();

                throw e;
            }
        } catch (IOException e) {
            return false;
        }
    }
}
