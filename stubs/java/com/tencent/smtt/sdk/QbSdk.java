// Stand-in for the X5 (TBS) WebView SDK's QbSdk: the X5 core is a host program that is not here.
// Init reports its callbacks as a device without the core would: the core step finishes and the
// views run on the platform WebView (onViewInitFinished(false)). There is no QQ-browser reader, so
// its version is 0 and files are handed on to the platform's viewer (ACTION_VIEW).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5Core true when pages run on the X5 core, false when on the platform WebView */
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    /** The version of the QQ-browser reader that is installed: none here. */
    public static int getMiniQBVersion(Context context) {
        return 0;
    }

    /**
     * Opens the file in whichever app of the device views its type. The callback gets the error
     * when none can.
     */
    public static void openFileReader(Context context, String filePath, HashMap<String, String> params,
                                      ValueCallback<String> callback) {
        File file = new File(filePath);
        String name = file.getName();
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mimeType != null ? mimeType : "*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            if (callback != null) callback.onReceiveValue(e.toString());
        }
    }
}
