/*
 * Holds one shared update dialog that shows release notes for a newer app version, downloads the
 * package on request and hands it to the system installer. A caller stores the release details
 * with setUpdateVerActivityData and then calls showUpdateDialog. That builds the dialog on the
 * current activity and renders the notes in a WebView, and the update button asks for storage
 * permission before downDealwith starts the download. The download listener draws progress on the
 * current dialog's bar; on completion it records apkFile, closes the dialog and runs
 * installProcess. Because the singleton's fields (context, views, dialog, flags) persist across
 * calls, the dialog can be rebuilt on another activity while a download is still running.
 */
package com.solsarix.szfjzxy.ui.activity.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.realm.version.UpdateVerActivityData;
import com.solsarix.szfjzxy.tool.utils.MyActivityManager;
import com.solsarix.szfjzxy.ui.activity.SplashActivity;
import com.solsarix.szfjzxy.ui.activity.UpdateVerActivity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mmkv.MMKV;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.dcloud.common.adapter.util.Logger;

import java.io.File;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class UpdateVerDialog {

    /**
     * Set only when a download completes; installApk reads it, and while it is non-null
     * showUpdateDialog keeps an existing dialog instead of rebuilding it.
     */
    private File apkFile;

    /**
     * A separate progress dialog from showProgress, closed by dismissProgress when the download
     * completes or fails.
     */
    private Dialog mProgress;

    private UpdateVerActivityData mUpdateVerActivityData;
    /**
     * Only stored and returned here; VersionHelp sets it to true on each versionData call.
     */
    private boolean isAlreadyReq = false;
    /**
     * State of the previous update dialog when showUpdateDialog rebuilds: -1 none, 1 package
     * already downloaded, 2 update button still visible, 3 button hidden because a download is
     * running.
     */
    private int alreadyExists = -1;
    /**
     * Set by the no-argument showUpdateDialog and cleared by the close icon; while false the
     * Context overload returns at once, so a closed dialog only comes back after a new no-argument
     * call.
     */
    private boolean mFlag = false;

    /**
     * Context of the most recently built dialog; toasts, install intents and permission requests
     * all use it.
     */
    private Context mContext;
    private RoundCornerProgressBar mProgressBar;
    private TextView upDateTv;
    private Dialog dialog_version;


    /**
     * The holder class is initialised on the first call, so the instance is created lazily and
     * only once.
     */
    public static UpdateVerDialog getInstance() {
        return SingletonHolder.instance;
    }

    private UpdateVerDialog() {
        super();
    }

    private static class SingletonHolder {
        private static final UpdateVerDialog instance = new UpdateVerDialog();
    }

    protected void showMyToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns false without starting anything when the file is missing; apkFile must already have
     * been set by the completed callback.
     */
    protected boolean installApk() {
        if (!apkFile.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uriForFile = null;
        // From Android N a content URI from FileProvider with read permission granted is used,
        // because the installer must open a file owned by this app; older versions get a plain
        // file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriForFile = FileProvider.getUriForFile(mContext.getApplicationContext(),
                    "com.solsarix.szfjzxy.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uriForFile = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uriForFile,
                "application/vnd.android.package-archive");
        mContext.startActivity(intent);
        return true;
    }

    public void installProcess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, when the app may not request package installs, UpdateVerActivity is
            // opened instead of the installer.
            if (!mContext.getPackageManager().canRequestPackageInstalls()) {
                startInstallPermissionSettingActivity();
            } else {
                installApk();
            }
        } else {
            installApk();
        }
    }


    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(mContext, UpdateVerActivity.class);
        mContext.startActivity(intent);
    }

    public void showProgress() {
        // Returns early when a progress dialog is already showing, so repeated calls do not stack
        // dialogs.
        if (mProgress != null && mProgress.isShowing()) {
            return;
        }
        mProgress = new Dialog(mContext, R.style.dialog_style1);
        mProgress.setCanceledOnTouchOutside(false);
        mProgress.setContentView(R.layout.dialog_progress);
        mProgress.show();
    }

    public void dismissProgress() {
        // Exceptions from dismiss are caught and printed so the download callbacks that call this
        // carry on.
        try {
            if (mProgress != null && mProgress.isShowing()) {
                mProgress.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showUpdateDialog() {
        // The flag is set before the activity lookup, so a later showUpdateDialog(Context) call
        // can still show the dialog even if no activity is current now.
        mFlag = true;
        Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (currentActivity == null){
            return;
        }
        showUpdateDialog(currentActivity);
    }

    public void showUpdateDialog(Context mContext) {

        if (!mFlag) {
            return;
        }
        // Compared by class name: the dialog is never shown over the splash screen.
        if (SplashActivity.class.getName().equals(mContext.getClass().getName())) {
            return;
        }
        // An already showing dialog on this same context is left alone; a showing dialog on a
        // different context falls through and is rebuilt on the new one.
        if (dialog_version != null && dialog_version.isShowing()) {
            if (this.mContext != null) {
                if (System.identityHashCode(this.mContext) == System
                        .identityHashCode(mContext)) {
                    return;
                }
            }
        }

        // Without release data nothing is shown and mContext is left unchanged.
        if (mUpdateVerActivityData == null) return;
        this.mContext = mContext;
        alreadyExists = -1;
        // Records the state of the old dialog before dismissing it, so the new dialog can pick up
        // where it left off.
        if (dialog_version != null) {
            if (apkFile != null) {
                alreadyExists = 1;
                return;
            }
            if (upDateTv.getVisibility() == View.VISIBLE) {
                alreadyExists = 2;
            } else {
                alreadyExists = 3;
            }
            dialog_version.dismiss();
        }

        UpdateVerActivityData updateVerActivityData = getUpdateVerActivityData();
        final String url = updateVerActivityData.getUrl();
        final String id = updateVerActivityData.getId();
        final String content = updateVerActivityData.getAlert();
        final String size = updateVerActivityData.getFileTotalSize();
        final boolean constraint = updateVerActivityData.isConstraint();

        dialog_version = new Dialog(this.mContext, R.style.dialog_style);
        dialog_version.setContentView(R.layout.dialog_version_update);
        dialog_version.setCancelable(false);
        dialog_version.setCanceledOnTouchOutside(false);
        ImageView close_iv = dialog_version.findViewById(R.id.dialog_update_version_close_iv);
        WebView content_web = dialog_version.findViewById(R.id.dialog_update_version_content_web);
        upDateTv = dialog_version.findViewById(R.id.dialog_update_version_update_tv);
        mProgressBar = dialog_version.findViewById(R.id.dialog_update_version_update_bar);

        setHtmlText(content, content_web);
        // Case 1 never reaches here because it returned above. For -1 and 2 the close icon is
        // hidden when the update is forced (constraint true).
        switch (alreadyExists) {
            case -1:
            case 2:
                close_iv.setVisibility(constraint ? View.GONE : View.VISIBLE);
                break;
            // A download is running: its listener reads the mProgressBar field, which now points
            // at this new bar, so later progress appears here.
            case 3:
                mProgressBar.setVisibility(View.VISIBLE);
                close_iv.setVisibility(View.GONE);
                upDateTv.setVisibility(View.INVISIBLE);
                break;
        }

        // Closing clears mFlag, stores that this version's advice was closed, and drops the dialog
        // so the next show builds a fresh one.
        close_iv.setOnClickListener(v -> {
            if (mFlag) {
                mFlag = false;
            }
            adviseUpdateDialogClose(updateVerActivityData.getVsnVersion());
            dialog_version.dismiss();
            dialog_version = null;
        });
        upDateTv.setOnClickListener(view -> {
            // Below Android M there is no runtime permission request and the download starts
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (this.mContext instanceof FragmentActivity) {
                    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) this.mContext);
                    // The combined result is granted only when both permissions are; then the
                    // close icon is hidden for the download. A denial with no rationale to show
                    // means "always denied", which gets a toast.
                    rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (permission.granted){
                            close_iv.setVisibility(View.GONE);
                            downDealwith(url, id, size);
                        }else if (!permission.shouldShowRequestPermissionRationale) {
                            showMyToast("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                        }
                    });
                } else {
                    // Contexts that are not a FragmentActivity use AndPermission for the storage
                    // group; a toast appears only when the group is always denied.
                    AndPermission.with(this.mContext).runtime().permission(Permission.Group.STORAGE)
                            .onGranted(permissions -> {
                                downDealwith(url, id, size);
                            })
                            .onDenied(permissions -> {
                                if (this.mContext != null && AndPermission.hasAlwaysDeniedPermission(this.mContext,
                                        Permission.Group.STORAGE)) {
                                    showMyToast("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                                }
                            })
                            .start();
                }
            } else {
                downDealwith(url, id, size);
            }
        });
        dialog_version.show();
        // Window attributes are set after show(), making the dialog fill the screen, centered,
        // with no decor padding.
        Window window = dialog_version.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    private void downDealwith(String up_app, String appId, String fileTotalSize) {
        upDateTv.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(0);
        // The target file is named after the release id, e.g. id "42" gives <external
        // storage>/szfizxy/42.apk.
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "szfizxy/"+appId+".apk";
        BaseDownloadTask task = FileDownloader.getImpl().create(up_app).setPath(path).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask baseDownloadTask, int i, int i1) {

            }

            @Override
            protected void progress(BaseDownloadTask baseDownloadTask, int bytesWritten, int total) {
                Logger.e("下载ing==>"+bytesWritten+total);
                Logger.e("bytesWritten==>"+bytesWritten+"totalSize==>"+total);
                Logger.e("下载进度总大小==>"+bytesWritten );
                // The written byte count goes through a string round trip into a long. Example:
                // 512 of 2048 bytes gives 512 * 100 / 2048 = 25.0; a total of 0 or less gives 0,
                // avoiding division by zero.
                String progressText = bytesWritten+":"+total;
                String[] split = progressText.split(":");
                long writtenBytes = Long.parseLong(split[0]);
                mProgressBar.setProgress(total > 0 ? (float)(writtenBytes * 1.00 * 100 / total) : 0);
            }

            @Override
            protected void connected(BaseDownloadTask baseDownloadTask, String s, boolean b, int i, int i1) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask baseDownloadTask) {

            }

            @Override
            protected void completed(BaseDownloadTask baseDownloadTask) {
                dismissProgress();
                showMyToast("下载完成");
                Logger.e("下载完成==>OK");
                Logger.e("完成路径==>"+ path);
                // apkFile is set before the dialog is cleared and installProcess runs, because
                // installApk reads it.
                apkFile = new File(path);
                if (dialog_version != null) {
                    dialog_version.dismiss();
                    dialog_version = null;
                }
                installProcess();
            }

            @Override
            protected void paused(BaseDownloadTask baseDownloadTask, int i, int i1) {

            }

            @Override
            protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                dismissProgress();
                // Restores the update button and hides the bar so the user can start the download
                // again.
                upDateTv.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                showMyToast(("下载失败"));
            }

            @Override
            protected void warn(BaseDownloadTask baseDownloadTask) {

            }

            @Override
            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

            }
        });
        task.start();

    }




    public void adviseUpdateDialogClose(String version) {
        // One flag per version, e.g. version "1.2.3" uses key "adviseupdateVerDialog_1.2.3", so
        // closing one release's advice does not hide a later release.
        MMKV.defaultMMKV().encode("adviseupdateVerDialog_"+version, true);
    }

    public boolean getAdviseUpdateDialog(String version) {
        // False when the flag was never stored for this version.
        return MMKV.defaultMMKV().decodeBool("adviseupdateVerDialog_" + version, false);
    }

    public UpdateVerActivityData getUpdateVerActivityData() {
        return mUpdateVerActivityData;
    }

    public void setUpdateVerActivityData(UpdateVerActivityData updateVerActivityData) {
        this.mUpdateVerActivityData = updateVerActivityData;
    }

    public boolean isAlreadyReq() {
        return isAlreadyReq;
    }

    public void setAlreadyReq(boolean alreadyReq) {
        isAlreadyReq = alreadyReq;
    }

    private void setHtmlText(String content, WebView content_web) {
        content = new StringBuilder().append("<!DOCTYPE html>")
                .append("<html>")
                .append("<head>")
                .append("<meta charset=\\\"utf-8\\\">")
                .append("<title></title>")
                .append("</head>")
                .append("<body>")
                .append(Html.fromHtml(content))
                .append("</body>")
                .append("</html>").toString();
        // Removes every backslash, so the escaped quotes in the meta tag become plain quotes;
        // backslashes coming from the content are removed too.
        content = content.replaceAll("\\\\", "");
        String newContent = getNewContent(content);
        // No base URL is given; the page is loaded as UTF-8 HTML.
        content_web.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
    }


    private String getNewContent(String htmltext) {
        // Every img element gets full width and automatic height, so images scale to the dialog's
        // width.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto").attr("style", "display: flex;").attr("float", "left");
        }
        return doc.toString();
    }

}
