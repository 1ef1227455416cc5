/*
 * Shows one activity attachment's details, lets the user download its file to external storage,
 * and opens the saved copy in a viewer chosen by the type extra. onCreate binds the views, sets
 * the type icon and the send button's visibility, then asks the presenter for details by id.
 * infoData fills the text views and records the download URL and its extension. Download and view
 * clicks both build one local path from the storage root, the szfizxy folder, the id and that
 * extension, so viewing looks only at that path. isLoadStatus tracks the download so that repeated
 * taps don't start another task.
 */
package com.solsarix.szfjzxy.ui.activity.homepage.resumption.actmanage;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.UserViewInfo;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.ActFileInfoResp;
import com.solsarix.szfjzxy.tool.utils.IdentityHelp;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.ActFileInfoContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.ActFileInfoPresenter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;
import com.previewlibrary.GPreviewBuilder;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;

/**
 * 活动附件信息
 */

@Route(path = "/home/ActFileInfoActivity")
public class ActFileInfoActivity extends BaseActivity implements ActFileInfoContract.View {

    /**
     * Status bar placeholder view; initView gives it the header colour through setStatusView.
     */
    @BindView(R.id.common_status_view)
    View statusView;

    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.act_file_info_title_tv)
    TextView titleTv;

    @BindView(R.id.act_file_info_time_tv)
    TextView timeTv;

    @BindView(R.id.act_file_info_name_tv)
    TextView nameTv;

    @BindView(R.id.act_file_info_unit_tv)
    TextView unitTv;

    @BindView(R.id.act_file_info_content_tv)
    TextView contentTv;

    @BindView(R.id.act_file_info_type_iv)
    ImageView typeIv;

    @BindView(R.id.act_file_info_send_tv)
    TextView sendTv;

    /**
     * Attachment id: sent to the presenter for details, used as the stem of the local file name,
     * and passed as attachcheckId to the distribution screen.
     */
    @Autowired(name = "id")
    String id;

    /**
     * Used only when opening the distribution screen.
     */
    @Autowired(name = "actId")
    String actId;

    /**
     * Chooses both the icon in initView and the viewer used when the local file is opened; any
     * value other than 1, 2 or 3 takes the default branch in both switches.
     */
    @Autowired(name = "type")
    String type = "3"; //1 文档文件;2 图片文件;3 音视频文件;其他 其他文件

    /**
     * Affects the send button only for office staff: 0 hides it, 1 shows it, and any other value
     * leaves the layout's own visibility.
     */
    @Autowired(name = "achkState")
    String achkState;

    private Unbinder unbinder;
    private ActFileInfoPresenter presenter;

    /**
     * Whether the summary text is expanded; toggled by the look-more click.
     */
    private boolean isOpen = false;
    /**
     * Remote address taken from infoData; it stays empty until details arrive, and while empty the
     * download click only shows a toast.
     */
    private String fileUrl = "";
    /**
     * Path of the saved file, set when a download completes or when the view click finds the file
     * on disk; blank means no local copy.
     */
    private String fileLocalUrl = "";
    /**
     * Extension including its dot, e.g. a URL ending in report.pdf gives .pdf; it stays empty when
     * the URL has no dot, so the file is saved under the bare id.
     */
    private String fileTypeStr = "";

    /**
     * Read by downLoadFile, where only state 0 starts a task; the listener sets 2 on completion
     * and 0 on error. The value isn't saved anywhere, so a new instance starts at 0 even if the
     * file is already on disk.
     */
    private int isLoadStatus = 0; //0 未下载,1 下载中,2 已下载


    /**
     * pauseAll pauses every task in the shared FileDownloader, not only this screen's download,
     * before the screen closes.
     */
    @Override
    public void onBackPressed() {
        FileDownloader.getImpl().pauseAll();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_file_info);
        setImmersionStatus(false, 0);
        unbinder = ButterKnife.bind(this);
        // initView switches on type and achkState and touches bound views, so it must come after
        // ButterKnife.bind and needs the extras already injected.
        initView();
        presenter = new ActFileInfoPresenter(this);
        // Details come back through infoData; until then fileUrl and fileTypeStr stay empty.
        presenter.getInfoData(id);
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.color015293));
        commonTitleTv.setText(R.string.file_download_info);

        // type must be non-null here, because a switch on a null String throws
        // NullPointerException.
        switch (type) {
            case "1":
                typeIv.setImageResource(R.drawable.file_document_icon);
                break;
            case "2":
                typeIv.setImageResource(R.drawable.file_image_icon);
                break;
            case "3":
                typeIv.setImageResource(R.drawable.file_av_icon);
                break;
            default:
                typeIv.setImageResource(R.drawable.file_other_icon);
                break;
        }

        // Only office staff with a non-blank check state change the send button; for everyone else
        // it keeps its layout visibility.
        if (IdentityHelp.isOfficeStaff() && MyStringUtils.isNotBlank(achkState)) {
            switch (achkState) {
                case "0":
                    sendTv.setVisibility(View.GONE);
                    break;
                case "1":
                    sendTv.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pausing here as well covers exits that skip onBackPressed, such as finish from the title
        // back icon.
        FileDownloader.getImpl().pauseAll();
        // Unbinding clears the bound view fields and removes the click listeners.
        unbinder.unbind();
    }


    @OnClick({R.id.common_back_iv, R.id.act_file_info_look_more_tv, R.id.act_file_info_file_load_tv, R.id.act_file_info_file_look_tv, R.id.act_file_info_send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_iv:
                finish();
                break;
            case R.id.act_file_info_look_more_tv:
                // Flips the summary between hidden and shown, keeping isOpen in step with its
                // visibility.
                if (isOpen) {
                    isOpen = false;
                    contentTv.setVisibility(View.GONE);
                } else {
                    isOpen = true;
                    contentTv.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.act_file_info_file_load_tv:
                // fileUrl is blank before infoData runs or when the response carried no URL.
                if (MyStringUtils.isBlank(fileUrl)) {
                    ToastUtils.toastShortCenterMsg("文件下载地址不存在");
                    return;
                }
                // From API 23 the storage permissions are requested at runtime;
                // requestEachCombined reports both as one result, so the download starts only when
                // both are granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    new RxPermissions(this).requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    downLoadFile();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.toastShortCenterMsg("读取存储卡权限被拒绝！请在重新点击");
                                } else {
                                    ToastUtils.toastShortCenterMsg("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                                }
                            });
                } else {
                    downLoadFile();
                }
                break;
            case R.id.act_file_info_file_look_tv:

                // Rebuilds the same path that downLoadFile writes to, so a file saved during an
                // earlier visit is found even though isLoadStatus starts again at 0.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + "szfizxy/" + id + fileTypeStr);

                // A missing file clears fileLocalUrl, even if an earlier completed download had
                // set it.
                if (!file.exists()) {
                    fileLocalUrl = "";
                } else {
                    fileLocalUrl = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + File.separator + "szfizxy/" + id + fileTypeStr;
                }
                if (MyStringUtils.isBlank(fileLocalUrl)) {
                    ToastUtils.toastShortCenterMsg("请先下载文件");
                    return;
                }

                // Type 1 and unknown types open the document viewer, 2 opens the image previewer,
                // and 3 opens the audio/video screen; each receives the local path as filePath.
                switch (type) {
                    case "1":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The document branch also asks for CAMERA; a denial that can still be
                            // retried is dropped here without a message.
                            new RxPermissions(this).requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            ARouter.getInstance().build("/home/ActFileInfoViewActivity")
                                                    .withString("filePath", fileLocalUrl)
                                                    .navigation();
                                        } else if (!permission.shouldShowRequestPermissionRationale) {
                                            ToastUtils.toastShortCenterMsg("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                                        }
                                    });
                        } else {
                            ARouter.getInstance().build("/home/ActFileInfoViewActivity")
                                    .withString("filePath", fileLocalUrl)
                                    .navigation();
                        }
                        break;
                    case "2"://图片查看
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            new RxPermissions(this).requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            // The previewer takes a list; here it holds one item
                                            // built from the local path with an empty Rect as its
                                            // bounds, shown at index 0 with a numeric indicator.
                                            ArrayList<UserViewInfo> userViewInfos = new ArrayList<>();
                                            userViewInfos.clear();
                                            Rect bounds = new Rect();
                                            UserViewInfo userViewInfo = new UserViewInfo(fileLocalUrl);
                                            userViewInfo.setBounds(bounds);
                                            userViewInfos.add(userViewInfo);
                                            GPreviewBuilder.from(ActFileInfoActivity.this)
                                                    .setData(userViewInfos)
                                                    .setCurrentIndex(0)
                                                    .setType(GPreviewBuilder.IndicatorType.Number)
                                                    .start();
                                        } else if (!permission.shouldShowRequestPermissionRationale) {
                                            ToastUtils.toastShortCenterMsg("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                                        }
                                    });
                        } else {
                            ArrayList<UserViewInfo> userViewInfos = new ArrayList<>();
                            userViewInfos.clear();
                            Rect bounds = new Rect();
                            UserViewInfo userViewInfo = new UserViewInfo(fileLocalUrl);
                            userViewInfo.setBounds(bounds);
                            userViewInfos.add(userViewInfo);
                            GPreviewBuilder.from(ActFileInfoActivity.this)
                                    .setData(userViewInfos)
                                    .setCurrentIndex(0)
                                    .setType(GPreviewBuilder.IndicatorType.Number)
                                    .start();
                        }

                        break;
                    case "3"://视频查看
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            new RxPermissions(this).requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            ARouter.getInstance().build("/home/ActFileAvInfoActivity")
                                                    .withString("filePath", fileLocalUrl)
                                                    .navigation();
                                        } else if (!permission.shouldShowRequestPermissionRationale) {
                                            ToastUtils.toastShortCenterMsg("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                                        }
                                    });
                        } else {
                            ARouter.getInstance().build("/home/ActFileAvInfoActivity")
                                    .withString("filePath", fileLocalUrl)
                                    .navigation();
                        }
                        break;
                    default:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            new RxPermissions(this).requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            ARouter.getInstance().build("/home/ActFileInfoViewActivity")
                                                    .withString("filePath", fileLocalUrl)
                                                    .navigation();
                                        } else if (!permission.shouldShowRequestPermissionRationale) {
                                            ToastUtils.toastShortCenterMsg("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                                        }
                                    });
                        } else {
                            ARouter.getInstance().build("/home/ActFileInfoViewActivity")
                                    .withString("filePath", fileLocalUrl)
                                    .navigation();
                        }
                        break;
                }
                break;
            case R.id.act_file_info_send_tv:
                // Opens the distribution screen with the activity id and this attachment's id as
                // attachcheckId.
                ARouter.getInstance().build("/home/ActFileDistributionActivity")
                        .withString("actId", actId)
                        .withString("attachcheckId", id)
                        .navigation();
                break;
        }
    }

    /**
     * Starts a download only in state 0, moving to state 1 before the task starts so later taps
     * show a toast instead; states 1 and 2 only show a toast.
     */
    private void downLoadFile() {

        switch (isLoadStatus) {
            case 0:
                isLoadStatus = 1;
                // FileDownloader keeps partial data beside the target with a .temp suffix, so
                // deleting it makes the new task start from zero rather than resume.
                File tempFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + "szfizxy/" + id + fileTypeStr + ".temp");
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                if (MyStringUtils.isNotBlank(fileUrl)) {
                    // Uri.encode percent-encodes everything except letters, digits and the listed
                    // characters, so the scheme, slashes, query marks and existing % escapes pass
                    // through while spaces and non-ASCII text are encoded.
                    FileDownloader.getImpl().create(Uri.encode(fileUrl, "-![.:/,%?&=]"))
                            .setPath(Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + File.separator + "szfizxy/" + id + fileTypeStr)
                            .setListener(new FileDownloadListener() {
                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    // The two counts are concatenated with no separator, e.g. 512
                                    // of 2048 bytes logs as 5122048.
                                    Logger.e("下载中ing==>" + soFarBytes + totalBytes);

                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    // On success the state becomes 2, which blocks further
                                    // downloads in this instance, and fileLocalUrl is set to the
                                    // saved path.
                                    dismissProgress();
                                    isLoadStatus = 2;
                                    ToastUtils.toastShortCenterMsg("下载完成");
                                    fileLocalUrl = Environment.getExternalStorageDirectory().getAbsolutePath()
                                            + File.separator + "szfizxy/" + id + fileTypeStr;
                                    Logger.e("下载完成==>OK");
                                    Logger.e("完成路径==>" + fileLocalUrl);
                                }


                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    // Resetting to state 0 lets the user tap download again after
                                    // a failure.
                                    dismissProgress();
                                    isLoadStatus = 0;
                                    Logger.e("FileDownloader==>", "下载出错");
                                    ToastUtils.toastShortCenterMsg("下载出错");
                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {


                                }

                                @Override
                                protected void blockComplete(BaseDownloadTask task) {

                                }

                                @Override
                                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                                }

                                @Override
                                protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                                }
                            }).start();

                    // The progress dialog is shown after the task starts; both the completed and
                    // error callbacks dismiss it.
                    showProgress();

                } else {
                    ToastUtils.toastShortCenterMsg("文件下载地址不存在");
                }
                break;
            case 1:
                ToastUtils.toastShortCenterMsg("文件下载中");
                break;
            case 2:
                ToastUtils.toastShortCenterMsg("文件已下载");
                break;
        }
    }

    @Override
    public void showWaitDialog(String message) {
        showProgress();
    }

    @Override
    public void dissmisssWatiDialog() {
        dismissProgress();
    }

    @Override
    public void infoData(ActFileInfoResp data) {
        if (data == null) {
            return;
        }

        // The title may contain HTML; fromHtml parses it, and toString keeps only the plain text.
        titleTv.setText(data.getAtchMastitle() == null ? "" : Html.fromHtml(data.getAtchMastitle()).toString());
        timeTv.setText(data.getUpdateDate() == null ? "" : data.getUpdateDate());
        // A null name becomes empty, leaving only the label prefix.
        nameTv.setText(new StringBuilder().append("编制人员：").append(data.getAthPsnName() == null ? "" : data.getAthPsnName()).toString());
        unitTv.setText(new StringBuilder().append("编制单位：").append(data.getAthOrgName() == null ? "" : data.getAthOrgName()).toString());
        contentTv.setText(data.getAtchSummary() == null ? "" : data.getAtchSummary());

        fileUrl = data.getAthUrl() == null ? "" : data.getAthUrl();
        // For a URL ending in files/abc.docx, lastIndexOf finds the final dot and yields .docx,
        // which then becomes part of both the download path and the lookup path.
        if (fileUrl.lastIndexOf(".") != -1) {
            fileTypeStr = fileUrl.substring(fileUrl.lastIndexOf("."));
        }
    }
}
