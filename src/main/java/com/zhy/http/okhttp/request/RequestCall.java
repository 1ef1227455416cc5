/*
 * Turns the collected fields and files into an OkHttp POST, runs it on OkHttp's dispatcher and
 * reports back through a StringCallback. The callback's onError, onResponse and inProgress are
 * always posted to the main thread through the shared handler. Timeouts set on this call override
 * the shared client's for this request only. Without files the body is url-encoded; with files it
 * is multipart, wrapped so that upload progress is reported as bytes are written.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * One built form post; execute() sends it asynchronously.
 */
public class RequestCall {

    private final String url;
    private final Object tag;
    private final Map<String, String> params;
    private final List<PostFormBuilder.FileInput> files;
    /**
     * Zero, the default, means the shared client's timeout applies.
     */
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(String url, Object tag, Map<String, String> params, List<PostFormBuilder.FileInput> files) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.files = files;
    }

    public RequestCall connTimeOut(long millis) {
        connTimeOut = millis;
        return this;
    }

    public RequestCall readTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    public RequestCall writeTimeOut(long millis) {
        writeTimeOut = millis;
        return this;
    }

    private RequestBody body(final StringCallback callback) {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are sent as empty strings rather than dropped.
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        for (PostFormBuilder.FileInput input : files) {
            // Each file part is typed application/octet-stream, and all fields come before the
            // files.
            multipart.addFormDataPart(input.key, input.filename,
                    RequestBody.create(MediaType.parse("application/octet-stream"), input.file));
        }
        final MultipartBody whole = multipart.build();
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return whole.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return whole.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The total is read once; when the length is unknown (-1), progress stays at 0.
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new okio.ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(okio.Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // For example, a total of 1000 bytes with 250 written so far gives 0.25.
                        // Each chunk posts its own update, so the main thread may receive many.
                        final float progress = total > 0 ? written * 1.0f / total : 0f;
                        OkHttpUtils.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.inProgress(progress, total, 0);
                            }
                        });
                    }
                });
                // The multipart body writes through the counting sink; the final flush pushes the
                // remaining buffered bytes through, so the last progress step is counted.
                whole.writeTo(counting);
                counting.flush();
            }
        };
    }

    public void execute(final StringCallback callback) {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            // newBuilder shares the original client's connection pool and dispatcher, so only the
            // timeouts differ.
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) {
                builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            if (readTimeOut > 0) {
                builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        final Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).post(body(callback)).build();
        } catch (final IllegalArgumentException e) {
            OkHttpUtils.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e, 0);
                }
            });
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                OkHttpUtils.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(null, call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // The body is read in full first, so it can also be passed to onError for a
                    // failed status.
                    final String body = response.body() == null ? "" : response.body().string();
                    // A call cancelled, for instance through cancelTag, is turned into an
                    // IOException and reaches onError through onFailure, without its body.
                    if (call.isCanceled()) {
                        throw new IOException("Canceled");
                    }
                    if (!response.isSuccessful()) {
                        final IOException e = new IOException("request failed, response's code is : " + response.code());
                        OkHttpUtils.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(body, call, e, 0);
                            }
                        });
                        return;
                    }
                    // onResponseAsync runs here on OkHttp's worker thread, so parsing in it stays
                    // off the main thread; its result is passed along to onResponse.
                    final Object o = callback.onResponseAsync(body, 0);
                    OkHttpUtils.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, 0, o);
                        }
                    });
                } catch (final IOException e) {
                    onFailure(call, e);
                } finally {
                    // Closing the response in finally releases it on every path, including errors.
                    response.close();
                }
            }
        });
    }
}
