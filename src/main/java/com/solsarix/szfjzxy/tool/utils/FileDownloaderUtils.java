/*
 * Downloads a file from a URL into a folder on external storage, then opens it with QbSdk's file
 * reader. downLoadFile first gets storage permission: through RxPermissions for a
 * FragmentActivity, through AndPermission for other activities, and with no request below Android
 * 6.0. On success it calls beginDownLoad through a wrapper that catches and prints any exception.
 * beginDownLoad derives the extension from the URL, deletes earlier files at the target path,
 * shows a loading dialog and starts a FileDownloader task. The task's listener dismisses the
 * dialog on completion or error, and on completion hands the rebuilt path to openFileReader.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.smtt.sdk.QbSdk;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件下载工具类
 */

public class FileDownloaderUtils {

    /**
     * 开始下载文件
     *
     * @param fileUrl            文件的下载路径
     * @param mContext            当前Activity
     */
    public static void downLoadFile(String fileUrl, Activity mContext) {
        // Uses "wenjian" as the file name, so unnamed downloads with the same extension share one
        // target path and each replaces the one before.
        downLoadFile(fileUrl, "wenjian", mContext);
    }

    /**
     * 开始下载文件
     *
     * @param fileUrl            文件的下载路径
     * @param fileName           文件名称
     * @param mContext           当前Activity
     */
    public static void downLoadFile(String fileUrl, String fileName, Activity mContext) {
        // A null or empty URL stops here with a toast, before any permission prompt.
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtils.toastShortCenterMsg("文件不存在");
            return;
        }
        LogUtil.d("fileUrl == " + fileUrl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // RxPermissions needs a FragmentActivity, and the request is posted with runOnUiThread
            // so it starts on the main thread even when downLoadFile is called from another
            // thread.
            if (mContext instanceof FragmentActivity)
                mContext.runOnUiThread(() -> new RxPermissions((FragmentActivity) mContext)
                        .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            // requestEachCombined emits one result for both permissions. granted
                            // is true only if both are granted.
                            // shouldShowRequestPermissionRationale is true when a denied
                            // permission may still be asked for again.
                            if (permission.granted) {
                                // All permissions are granted !
                                execbeginDownLoad(mContext, fileUrl, fileName);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // At least one denied permission without ask never again
                                ToastUtils.toastShortCenterMsg("读取存储卡权限被拒绝！请在重新点击");
                            } else {
                                // At least one denied permission with ask never again
                                // Need to go to the settings
                                ToastUtils.toastShortCenterMsg("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                            }
                        }));
            else {
                // Other Activity types use AndPermission's storage group instead. On denial, a
                // permanent "always denied" refusal gets a different toast from one that can be
                // asked again.
                AndPermission.with(mContext)
                        .runtime()
                        .permission(Permission.Group.STORAGE)
                        .onGranted(data -> {
                            //成功后的回调
                            execbeginDownLoad(mContext, fileUrl, fileName);
                        })
                        .onDenied(data -> {
                            if (mContext != null && AndPermission.hasAlwaysDeniedPermission(mContext, Permission.Group.STORAGE)) {
                                ToastUtils.toastShortCenterMsg("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                            } else {
                                ToastUtils.toastShortCenterMsg("读取存储卡权限被拒绝！请在重新点击");
                            }
                        })
                        .start();

            }

        } else { // Pre-Marshmallow
            // Below Android 6.0, storage permissions are granted at install time, so the download
            // starts directly.
            execbeginDownLoad(mContext, fileUrl, fileName);
        }

    }

    /**
     * Any exception thrown while preparing or starting the download is caught and printed, so the
     * caller gets no failure signal. Listener callbacks run later and are not covered by this try.
     */
    private static void execbeginDownLoad(Activity mContext, String fileUrl, String fileName) {
        try {
            beginDownLoad(mContext, fileUrl, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始下载文件
     *
     * @param currentActivity         当前Activity
     * @param fileUrl            文件的下载路径
     * @param fileName           文件名称
     */
    private static void beginDownLoad(Activity currentActivity, String fileUrl, String fileName) {
        String fileType = "";
        int dotIndex = fileUrl.lastIndexOf(".");
        if (dotIndex > -1 && fileUrl.indexOf('/', dotIndex) < 0 && fileUrl.indexOf('\\', dotIndex) < 0)
            fileType = fileUrl.substring(dotIndex);
        else
            fileType = "" + System.currentTimeMillis();
        // A final copy is needed because fileType is reassigned above, and the anonymous listener
        // can only capture effectively final locals.
        final String fileTypeStr = fileType;
        File tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                "szfizxy/" +
                fileName +
                fileType + ".temp");
        // Deletes any leftover file at the target path plus ".temp", then any existing target, so
        // the task starts with neither file present.
        if (tempFile.exists()) {
            tempFile.delete();
        }

        // The target name depends only on fileName and the extension. A second download with the
        // same name deletes and replaces the earlier file.
        File typeFiel = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                "szfizxy/" +
                fileName +
                fileType);
        if (typeFiel.exists()) {
            typeFiel.delete();
        }
        // Catches URLs that are non-empty but only whitespace, which pass the TextUtils check; the
        // deletions above have already run for them.
        if (MyStringUtils.isNotBlank(fileUrl)) {

            // The dialog is closed only in completed and error; the other listener events leave it
            // showing.
            LoadingDialogManager loadingDialogManager = new LoadingDialogManager();
            loadingDialogManager.showWaitDialog("");

            // Uri.encode percent-encodes everything except letters, digits, its default unreserved
            // characters and the listed ones. URL structure (":/?&=") and existing "%xx" escapes
            // stay as they are, while spaces and non-ASCII characters become UTF-8 escapes. The
            // listed characters are taken literally, so '[' and ']' are kept too.
            FileDownloader.getImpl().create(Uri.encode(fileUrl, "-![.:/,%?&=]"))
                    .setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                                    "szfizxy/" +
                                    fileName +
                                    fileType
                    )
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // The percent uses double division, so a totalBytes of 0 logs NaN or
                            // Infinity instead of throwing.
                            LogUtil.d("pending taskId:" + task.getId() + ",soFarBytes:" + soFarBytes + ",totalBytes:" + totalBytes + ",percent:" + (soFarBytes * 1.0 / totalBytes));
                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                            LogUtil.d("connected");
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            LogUtil.d("下载中ing==>" + soFarBytes + totalBytes);
                            Logger.e("下载中ing==>" + soFarBytes + totalBytes);
                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {
                            LogUtil.d("blockComplete");
                        }

                        @Override
                        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                            LogUtil.d("retry");
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            LogUtil.d("completed");
                            loadingDialogManager.dissmisssWatiDialog();
                            // Built from the same parts as setPath, so it names the file the task
                            // has just written.
                            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                                    "szfizxy/" +
                                    fileName +
                                    fileTypeStr;
                            Logger.e("下载完成==>OK");
                            Logger.e("完成路径==>" + filePath);
                            LogUtil.d("完成路径==>" + filePath);
                            openFileReader(currentActivity, filePath);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            LogUtil.d("paused");
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            LogUtil.d("error");
                            // Dismisses the dialog and shows a generic toast; the Throwable's
                            // details are not passed on.
                            loadingDialogManager.dissmisssWatiDialog();
                            Logger.e("FileDownloader==>", "下载出错");
                            ToastUtils.toastShortCenterMsg("文件出错");
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            LogUtil.d("warn");
                        }
                    }).start();
        } else {
            ToastUtils.toastShortCenterMsg("文件下载地址不存在");
        }

    }

    /**
     * Passes the local file to QbSdk.openFileReader with "local" set to "true" and a "menuData"
     * JSON string holding this app's package name. The result of the version query and the
     * reader's callback value are both ignored.
     */
    private static void openFileReader(Context mContext, String filePath) {

        HashMap<String, String> params = new HashMap<>();
        params.put("local", "true");//设置local属性为true，读取本地文件
        JSONObject menuData = new JSONObject();
        try {
            menuData.put("pkgName", mContext.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("menuData", menuData.toString());

        QbSdk.getMiniQBVersion(mContext);
        QbSdk.openFileReader(mContext, filePath, params, value -> {
        });
    }
}
