/*
 * Wraps another OkHttp request body and counts the bytes written through it, posting upload
 * progress for one file path to the main thread for each QDFileCallBack it holds. Content type and
 * length come from the wrapped body, and writeTo sends the wrapped body's output through the
 * counting sink built by sink. The list may be the one QDFileManager keeps per message, so
 * callbacks added there after the body is built still receive progress.
 */
package com.eldanix.base.http;

import android.os.Handler;
import android.os.Looper;

import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.util.QDLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class QDFileRequestBody extends RequestBody {

    private RequestBody requestBody;

    private BufferedSink bufferedSink;

    private String filePath;

    /**
     * Null when built with the two-argument constructor; progress is then not reported.
     */
    private List<QDFileCallBack> callBacks;

    private Handler handler = new Handler(Looper.getMainLooper());

    public QDFileRequestBody(RequestBody requestBody, String filePath){
        this.requestBody = requestBody;
        this.filePath = filePath;
    }

    public QDFileRequestBody(RequestBody requestBody, String filePath, QDFileCallBack callBack){
        this.requestBody = requestBody;
        this.filePath = filePath;
        callBacks = new ArrayList<>();
        callBacks.add(callBack);
    }

    /**
     * The list is stored, not copied, so the caller's later additions show up here.
     */
    public QDFileRequestBody(RequestBody requestBody, String filePath, List<QDFileCallBack> callBacks){
        this.requestBody = requestBody;
        this.filePath = filePath;
        this.callBacks = callBacks;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private Sink sink(Sink sink){
        return new ForwardingSink(sink){

            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The wrapped body's length is read on the first write and kept for the
                // percentage.
                if (contentLength == 0){
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                QDLog.e("QDFileRequestBody", "the length:" + contentLength + ", the bytesWritten" + bytesWritten);

                if (callBacks != null){
                    // The runnable reads bytesWritten when it runs on the main thread, so it can
                    // report a later count than the one from this write.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            for (QDFileCallBack callBack: callBacks){

                                // Example: 750 of 1000 bytes written gives 750*100/1000 = 75.
                                callBack.onUploading(filePath, (int)((bytesWritten * 100) / contentLength));
                            }

                        }
                    });
                }
            }
        };
    }
}
