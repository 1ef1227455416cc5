/*
 * Reads this app's version from the package manager and fetches files over the network.
 * downloadApk queues the work with the system DownloadManager and returns at once, while
 * downloadFile streams the file itself on the calling thread. Both save into the public Downloads
 * folder, under a name taken from the url's last path segment.
 */
package com.sysatix.meetingApp.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Version of this app and downloads asked for by the pages of X5WebView.
 */
public class VersionUtils {

    private static final String TAG = "VersionUtils";

    public static Long getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // versionCode is widened to long; 0 means the package info could not be read.
        return info == null ? 0L : (long) info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Missing package info and an unset name both give an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Returning null makes both getters fall back to 0 or "".
            return null;
        }
    }

    /**
     * Hands the apk at url to the system download manager (into Downloads).
     */
    public static void downloadApk(String url, Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The notification stays up during the download and after it completes, so the finished
        // file can be opened from it.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Typing the file as an Android package lets the system hand the opened download to the
        // package installer.
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName(url));
        manager.enqueue(request);
    }

    /**
     * Downloads url into the public Downloads folder and returns the file's path, or "" when it
     * fails. Blocks: the JS bridge calls it off the main thread.
     */
    public static String downloadFile(String url) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Returns "" when the folder is missing and cannot be created.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return "";
        }
        File file = new File(dir, fileName(url));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status outside 200–299 counts as failure; for example 404 / 100 = 4, which is
            // not 2.
            if (connection.getResponseCode() / 100 != 2) {
                return "";
            }
            // Both streams are closed whether the copy ends or fails; FileOutputStream replaces
            // any existing file with the same name.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "download " + url + " " + e);
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String fileName(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        // getName keeps only the final name, so a url whose path ends in /files/app.apk saves as
        // app.apk; a url with no path saves as "download".
        return path == null || path.isEmpty() ? "download" : new File(path).getName();
    }
}
