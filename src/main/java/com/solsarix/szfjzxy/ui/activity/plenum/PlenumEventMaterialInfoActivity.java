/*
 * Shows the details of one meeting material and lets the user download and open its attached
 * files. onCreate binds the views, builds the attachment list and asks the presenter for data
 * keyed by did; the presenter answers through setData, which fills the text views and refills the
 * shared list behind the adapter. Tapping a row asks for storage permission on Android 6.0 and
 * later, then calls downLoadFile. downLoadFile either downloads the file into a folder on external
 * storage or, if the file is already there, opens it at once through the
 * "/home/ActFileInfoViewActivity" route with a filePath extra.
 */
package com.solsarix.szfjzxy.ui.activity.plenum;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.response.plenum.PlenumEventMaterialInfoBean;
import com.solsarix.szfjzxy.tool.utils.MyStringUtils;
import com.solsarix.szfjzxy.ui.activity.base.BaseActivity;
import com.solsarix.szfjzxy.ui.adapter.plenum.PlenumEventMaterialInfoRvAdapter;
import com.solsarix.szfjzxy.ui.contract.plenum.PlenumEventMaterialInfoContract;
import com.solsarix.szfjzxy.ui.presenter.plenum.PlenumEventMaterialInfoPresenter;
import com.solsarix.szfjzxy.ui.view.FullyLinearLayoutManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName PlenumEventMaterialInfoActivity
 * @Description: 会议材料 --详情
 */
@Route(path = "/home/PlenumEventMaterialInfoActivity")
public class PlenumEventMaterialInfoActivity extends BaseActivity implements PlenumEventMaterialInfoContract.View {
    /**
     * Set from the "did" intent extra by the ARouter injector. It is the key for the presenter
     * request and also the prefix of every local file name built in downLoadFile.
     */
    String did;
    @BindView(R.id.plenum_event_material_info_title_tv)
    TextView fileTitleTv;
    @BindView(R.id.plenum_event_material_info_name_tv)
    TextView fileNameTv;
    @BindView(R.id.plenum_event_material_info_time_tv)
    TextView fileTimeTv;
    @BindView(R.id.plenum_event_material_info_content_tv)
    TextView fileContentTv;
    @BindView(R.id.plenum_event_material_info_rv)
    RecyclerView mRecyclerView;
    /**
     * The rows the adapter shows. setData clears and refills this same list before notifying the
     * adapter, and the click handler reads rows from it by position, so it must stay in step with
     * what is on screen.
     */
    private List<PlenumEventMaterialInfoBean.ListBean> list = new ArrayList<>();
    private PlenumEventMaterialInfoRvAdapter adapter;
    private Unbinder unbinder;
    private PlenumEventMaterialInfoPresenter presenter;

    @BindView(R.id.common_status_view)
    View statusView;
    @BindView(R.id.black_common_title_tv)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plenum_event_material_info);
        setImmersionStatus(true, 0);
        // Must come after setContentView, because the binding looks views up in the window's decor
        // view. It must also come before initView, which uses the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        presenter = new PlenumEventMaterialInfoPresenter(this);
        // Any result comes back through setData. That method null-checks the views and the
        // adapter, so a late result after the views are unbound does no harm.
        presenter.getData(did);
    }

    private void initView() {
        setStatusView(statusView, ContextCompat.getColor(this, R.color.white));
        titleTv.setText(R.string.meeting_material_info);
        initAdapter();
    }


    private void initAdapter() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new PlenumEventMaterialInfoRvAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断版本至6.0以上时需要获取权限才允许打读取或写入
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RxPermissions rxPermission = new RxPermissions(PlenumEventMaterialInfoActivity.this);
                    // Emits one combined result for both permissions. granted is true only if both
                    // are granted, and shouldShowRequestPermissionRationale is true if at least
                    // one was denied without "don't ask again". Any other outcome means the user
                    // must allow the permission in settings.
                    rxPermission.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe(permission -> {
                        if (permission.granted) {
                            //文件下载
                            downLoadFile(list.get(position).getAddress(), list.get(position).getMaterialName());
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showMyToast("读取存储卡权限被拒绝！请在重新点击");
                        } else {
                            showMyToast("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                        }
                    });
                } else {//6.0以下无需动态申请权限，直接下载文件
                    downLoadFile(list.get(position).getAddress(), list.get(position).getMaterialName());
                }
            }
        });

    }

    /**
     * 文件下载
     *
     * @param fileUrl  文件下载链接
     * @param fileName 文件名称
     */
    private void downLoadFile(String fileUrl, String fileName) {
        // The folder that every download must stay inside. It is only used for the containment
        // checks below.
        File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "szfizxy/");
        // The name is folder + did + fileName with no separator between them. For example, did
        // "12" and fileName "a.pdf" give ".../szfizxy/12a.pdf". If did is null, Java string
        // concatenation puts the text "null" there instead.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "szfizxy/" + did + fileName);
        // Rejects any name that resolves outside the folder. For example, fileName "/../../x" with
        // did "7" gives ".../szfizxy/7/../../x", which resolves to a file next to the folder
        // rather than in it, so the method shows an error toast and returns. The ".temp" sibling
        // is checked as well because it is deleted below.
        if (!isInsideDirectory(downloadDir, file)
                || !isInsideDirectory(downloadDir, new File(file.getPath() + ".temp"))) {
            showMyToast("下载出错");
            return;
        }
        //如果之前下载过该文件直接跳转activity打开文件
        if (!file.exists()) {
            // A leftover ".temp" file at this path is deleted before a new download begins.
            File oldFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "szfizxy/" + did + fileName + ".temp");
            if (oldFile.exists()) {
                oldFile.delete();
            }
            // A blank URL skips the download entirely and shows a toast saying the address does
            // not exist.
            if (MyStringUtils.isNotBlank(fileUrl)) {
                // Uri.encode leaves letters, digits and the listed characters as they are and
                // percent-encodes everything else. For example, "a b.pdf" becomes "a%20b.pdf".
                // Because "%" is in the allowed set, an escape that is already there, such as
                // "%20", is kept as is.
                FileDownloader.getImpl().create(Uri.encode(fileUrl, "-![.:/,%?&=]"))
                        .setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "szfizxy/" + did + fileName)
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFar, int total) {
                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFar, int total) {
                                Logger.e("下载中ing==>" + soFar + total);
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                // Hides the progress dialog shown after start(), then opens the
                                // viewer on the saved path.
                                dismissProgress();
                                ARouter.getInstance()
                                        .build("/home/ActFileInfoViewActivity")
                                        .withString("filePath", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "szfizxy/" + did + fileName)
                                        .navigation();
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFar, int total) {
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                // Hides the progress dialog and tells the user the download
                                // failed; nothing is retried here.
                                dismissProgress();
                                Logger.e("FileDownloader==>", "下载出错");
                                showMyToast("下载出错");
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                            }

                            @Override
                            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFar, int total) {
                            }

                            @Override
                            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFar) {
                            }

                            @Override
                            protected void blockComplete(BaseDownloadTask task) {

                            }
                        }).start();
                // Called after start(). The completed and error callbacks are the ones that hide
                // this dialog.
                showProgress();
            } else {
                showMyToast("文件下载地址不存在");
            }
        } else {
            //如果之前下载过该文件直接跳转activity打开文件
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RxPermissions rxPermission = new RxPermissions(PlenumEventMaterialInfoActivity.this);
                rxPermission.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(permission -> {
                    if (permission.granted) {
                        ARouter.getInstance()
                                .build("/home/ActFileInfoViewActivity")
                                .withString("filePath", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "szfizxy/" + did + fileName)
                                .navigation();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        showMyToast("读取存储卡权限被拒绝！请在重新点击");
                    } else {
                        showMyToast("读取存储卡权限被始终拒绝！请在设置中允许后尝试");
                    }
                });
            } else {//6.0以下直接打开文件
                ARouter.getInstance()
                        .build("/home/ActFileInfoViewActivity")
                        .withString("filePath", Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "szfizxy/" + did + fileName)
                        .navigation();
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
     * separator added to base stops a sibling such as ".../szfizxy2/f" from matching
     * ".../szfizxy". The folder itself never matches, and an IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound views to null. This is why setData checks each view before using it.
        unbinder.unbind();
    }

    @OnClick({R.id.black_common_back_iv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.black_common_back_iv) {
            finish();
        }
    }

    @Override
    public void setData(PlenumEventMaterialInfoBean bean) {
        // A null bean leaves the screen unchanged. A bean with a null list still empties the local
        // list.
        if (bean != null) {
            if (this.fileTitleTv != null)
                this.fileTitleTv.setText(bean.getMasterTitle());
            if (this.fileNameTv != null)
                this.fileNameTv.setText(bean.getOprName());
            if (this.fileTimeTv != null)
                this.fileTimeTv.setText(bean.getMeetingTime());
            if (this.fileContentTv != null)
                this.fileContentTv.setText(bean.getMeetAgenda());
            list.clear();
            if (bean.getList() != null) {
                list.addAll(bean.getList());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
