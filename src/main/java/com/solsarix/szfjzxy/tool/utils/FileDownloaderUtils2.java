/*
 * Follows the same download flow as FileDownloaderUtils, but accepts only an AppCompatActivity and
 * ends by handing the saved file's path to a caller-supplied FileDownloadInterface instead of
 * opening it. downLoadFile requests both storage permissions through RxPermissions from Android
 * 6.0 up, and otherwise calls beginDownLoad at once. beginDownLoad derives the extension, deletes
 * any earlier file at the target path, shows a loading dialog and starts a FileDownloader task. On
 * completion the task dismisses the dialog and calls downloadSuccess; on error it dismisses the
 * dialog and shows a toast.
 */
package com.solsarix.szfjzxy.tool.utils;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.solsarix.szfjzxy.ui.view.LoadingDialogManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件下载工具类
 */

public class FileDownloaderUtils2 {

    /**
     * 开始下载文件
     *
     * @param fileUrl            文件的下载路径
     * @param fileDownloadInterface 文件下载完成回调接口
     * @param mActivity          AppCompatActivity
     */
    public static void downLoadFile(String fileUrl, FileDownloadInterface fileDownloadInterface, AppCompatActivity mActivity) {
        // The default name "wenjian" means unnamed downloads with the same extension overwrite
        // each other.
        downLoadFile(fileUrl, "wenjian", fileDownloadInterface, mActivity);
    }

    /**
     * 开始下载文件
     *
     * @param fileUrl            文件的下载路径
     * @param fileName           文件名称
     * @param fileDownloadInterface 文件下载完成回调接口
     * @param mActivity          AppCompatActivity
     */
    public static void downLoadFile(String fileUrl, String fileName, FileDownloadInterface fileDownloadInterface, AppCompatActivity mActivity) {
        // There is no empty-URL check at this point, so a null URL is rejected only after
        // permission is granted, inside beginDownLoad.
        LogUtil.d("fileUrl == " + fileUrl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is issued on the calling thread, not posted with runOnUiThread as in
            // FileDownloaderUtils.
            new RxPermissions(mActivity)
                    .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        // One combined result covers both permissions: granted only if both are
                        // granted, and the rationale flag separates a denial that can be asked
                        // again from a permanent one.
                        if (permission.granted) {
                            // All permissions are granted !
                            beginDownLoad(fileUrl, fileName, fileDownloadInterface, mActivity);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // At least one denied permission without ask never again
                            ToastUtils.toastShortCenterMsg("读取存储卡权限被拒绝！请在重新点击");
                        } else {
                            // At least one denied permission with ask never again
                            // Need to go to the settings
                            ToastUtils.toastShortCenterMsg("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                        }
                    });
        } else { // Pre-Marshmallow
            // Below Android 6.0 the permissions come with installation, so the download starts at
            // once.
            beginDownLoad(fileUrl, fileName, fileDownloadInterface, mActivity);
        }

    }

    /**
     * 开始下载文件
     *
     * @param fileUrl            文件的下载路径
     * @param fileName           文件名称
     * @param fileDownloadInterface 文件下载完成回调接口
     * @param mActivity          AppCompatActivity
     */
    private static void beginDownLoad(String fileUrl, String fileName, FileDownloadInterface fileDownloadInterface, AppCompatActivity mActivity) {
        // Only null is rejected here. An empty or whitespace URL still gets a millisecond-based
        // extension and has its old files deleted, and is then rejected at the isNotBlank check.
        if (fileUrl == null) {
            ToastUtils.toastShortCenterMsg("文件下载地址不存在");
            return;
        }
        String fileType = "";
        int dotIndex = fileUrl.lastIndexOf(".");
        if (dotIndex > -1 && fileUrl.indexOf('/', dotIndex) < 0 && fileUrl.indexOf('\\', dotIndex) < 0)
            fileType = fileUrl.substring(dotIndex);
        else
            fileType = "" + System.currentTimeMillis();
        // A final copy lets the anonymous listener capture the value, since fileType is reassigned
        // above.
        final String fileTypeStr = fileType;
        File tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                "szfizxy/" +
                fileName +
                fileType + ".temp");
        // Removes any leftover file at the target path plus ".temp", then any existing target, so
        // the task starts with neither file present.
        if (tempFile.exists()) {
            tempFile.delete();
        }

        // The target name depends only on fileName and the extension. A repeated download with the
        // same name deletes and replaces the earlier file.
        File typeFiel = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                "szfizxy/" +
                fileName +
                fileType);
        if (typeFiel.exists()) {
            typeFiel.delete();
        }
        if (MyStringUtils.isNotBlank(fileUrl)) {

            // Only the completed and error callbacks close this dialog.
            LoadingDialogManager loadingDialogManager = new LoadingDialogManager();
            loadingDialogManager.showWaitDialog("");

            // The encoding keeps URL structure characters and existing "%xx" escapes, and
            // percent-encodes spaces and non-ASCII characters as UTF-8.
            FileDownloader.getImpl().create(Uri.encode(fileUrl, "-![.:/,%?&=]"))
                    .setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                                    "szfizxy/" +
                                    fileName +
                                    fileType
                    )
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // A totalBytes of 0 makes the double division log NaN or Infinity
                            // rather than throw.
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
                            // Rebuilt from the same parts as setPath, so it points at the file the
                            // task has just written.
                            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                                    "szfizxy/" +
                                    fileName +
                                    fileTypeStr;
                            Logger.e("下载完成==>OK");
                            Logger.e("完成路径==>" + filePath);
                            LogUtil.d("完成路径==>" + filePath);
                            // fileDownloadInterface is not null-checked, so it must be non-null.
                            // It is called only on success, never on error.
                            fileDownloadInterface.downloadSuccess(filePath);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            LogUtil.d("paused");
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            LogUtil.d("error");
                            // On failure the dialog is closed and a generic toast is shown; the
                            // caller's interface is not told.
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
     * Opens a local file in QbSdk's reader, with "local" = "true" and the app's package name in a
     * "menuData" JSON string. The version query result and the callback value are ignored.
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

    /**
     * Receives the absolute path of the finished file: the external storage root, then "szfizxy/",
     * the file name and the derived extension.
     */
    public interface FileDownloadInterface {
        void downloadSuccess(String filePath);
    }
}
