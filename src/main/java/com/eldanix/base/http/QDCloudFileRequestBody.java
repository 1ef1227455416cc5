/*
 * Wraps another OkHttp request body so that, as its bytes go to the network, upload progress for
 * one file is reported as a percentage to the shared upload callback manager, keyed by the file's
 * md5 and path. Content type and length come from the wrapped body, and writeTo routes the wrapped
 * body's output through the counting sink built by sink. With a nonzero total size, the percentage
 * covers the whole file of which this body is one chunk; otherwise it covers this body alone.
 */
package com.eldanix.base.http;

import android.os.Handler;
import android.os.Looper;

import com.eldanix.base.callback.QDFileUploadCallBackManager;
import com.eldanix.base.util.QDLog;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class QDCloudFileRequestBody extends RequestBody {

    private RequestBody requestBody;

    private BufferedSink bufferedSink;

    private String filePath;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One-based chunk index. With the three-argument constructor it stays 0 and size stays 0, and
     * a zero size selects per-body progress.
     */
    private int chunk;

    private long size;

    private String md5;

    public QDCloudFileRequestBody(RequestBody requestBody, String filePath, String md5) {
        this.md5 = md5;
        this.requestBody = requestBody;
        this.filePath = filePath;
    }

    public QDCloudFileRequestBody(RequestBody requestBody, String filePath, String md5, int chunk, long size) {
        this.md5 = md5;
        this.requestBody = requestBody;
        this.filePath = filePath;
        this.chunk = chunk;
        this.size = size;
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

        // Each call builds a fresh counting sink, so a repeated write starts counting from zero
        // again.
        bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        // The flush pushes the last buffered bytes through the counting sink, so they are counted
        // and reported too.
        bufferedSink.flush();
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {

            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Inside the anonymous sink, contentLength() resolves to the enclosing body's
                // method. It is read on the first write and then kept.
                if (contentLength == 0L) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                QDLog.e("QDFileRequestBody", "the length:" + contentLength + ", the bytesWritten" + bytesWritten);
                // chunked upload: progress relative to the whole file, chunks are 1 MiB each
                if (size != 0L) {
                    // Example: chunk 3 of a 5 MiB file, with 512 KiB of this chunk written, gives
                    // (2*1048576+524288)*100/5242880 = 50.
                    QDFileUploadCallBackManager.getInstance().onUploading(md5, filePath, (int) (((((chunk - 1) * (1024L * 1024L)) + bytesWritten) * 100) / size));
                }else {
                    // Example: 300 of 1200 bytes written gives 300*100/1200 = 25.
                    QDFileUploadCallBackManager.getInstance().onUploading(md5, filePath,(int) ((bytesWritten * 100) / contentLength));
                }
            }
        };
    }
}
