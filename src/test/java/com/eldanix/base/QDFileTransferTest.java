/*
 * Exercises the file manager of a logged-in SDK. One test uploads a cached file and downloads it
 * again by the URL the upload returned. The other serves a file from a local JDK HttpServer and
 * asks for it twice back to back. Both wait on lists filled by callbacks, and the second also
 * counts the requests the server receives.
 */
package com.eldanix.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.model.QDFileModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class QDFileTransferTest extends ChatTestBase {

    @Test
    public void uploadThenDownload() throws Exception {
        loginAndWait("13800000001");
        File source = new File(app.getCacheDir(), "会议纪要.txt");
        // Eight CJK characters take three UTF-8 bytes each, so the upload must report a size of
        // 24, which is bytes.length.
        byte[] bytes = "第一季度工作安排".getBytes(StandardCharsets.UTF_8);
        Files.write(source.toPath(), bytes);

        List<QDFileModel> uploaded = new ArrayList<>();
        // No extra form fields are sent, and only the success callback is overridden, so a failed
        // upload ends in the await's timeout.
        QDClient.getInstance().getFileManager().uploadFile(source, new HashMap<>(), new QDFileCallBack<QDFileModel>() {
            @Override
            public void onUploadSuccess(QDFileModel result) {
                uploaded.add(result);
            }
        });
        await("upload", () -> !uploaded.isEmpty());
        assertEquals("会议纪要.txt", uploaded.get(0).getName());
        assertEquals(bytes.length, uploaded.get(0).getSize());

        File target = new File(app.getCacheDir(), "download/copy.txt");
        // The target sits in a subfolder of the cache, so that folder is created before the
        // download.
        target.getParentFile().mkdirs();
        List<String> downloaded = new ArrayList<>();
        QDClient.getInstance().getFileManager().downloadFile(target.getPath(), uploaded.get(0).getUrl(), new QDFileDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(String path) {
                downloaded.add(path);
            }
        });
        await("download", () -> !downloaded.isEmpty());
        // The bytes are read from the path the callback reports, not from target.
        assertArrayEquals(bytes, Files.readAllBytes(new File(downloaded.get(0)).toPath()));
    }

    @Test
    public void twoDownloadsOfOneUrlShareOneRequest() throws Exception {
        loginAndWait("13800000001");
        byte[] bytes = "会场照片".getBytes(StandardCharsets.UTF_8);
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every hit on this path is counted, and the same fixed bytes with their exact length are
        // sent back.
        files.createContext("/photo.jpg", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        files.start();
        try {
            String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/photo.jpg";
            File target = new File(app.getCacheDir(), "photo.jpg");
            List<String> downloaded = new ArrayList<>();
            QDFileDownLoadCallBack callBack = new QDFileDownLoadCallBack() {
                @Override
                public void onDownLoadSuccess(String path) {
                    downloaded.add(path);
                }
            };
            // asked back to back, as two views of one picture ask for it
            QDClient.getInstance().getFileManager().downloadFile(target.getPath(), url, callBack);
            QDClient.getInstance().getFileManager().downloadFile(target.getPath(), url, callBack);
            // Both calls share one callback object, so two entries mean both callers were
            // notified, while the assertion below expects only one request at the server.
            await("both downloads", () -> downloaded.size() == 2);
            assertEquals(1, requests.get());
            assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
        } finally {
            // The server is stopped in finally so its port is released even when an assertion
            // fails.
            files.stop(0);
        }
    }
}
