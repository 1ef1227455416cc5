/*
 * An attachment list that lets the user pick files, upload them and later read back the uploaded
 * paths and names. Tapping either upload control checks storage permission and then starts
 * FilePickerActivity from the current activity; that activity must pass its result to selectFile,
 * which sends each picked path to UpLoadFilePresenter. The presenter reports back through the
 * contract methods dataRefreshUI and dataDeleteUI, which change mDataList and notify
 * UploadFileAdapter, since both work on that same list. getFilesStr and getFilesNameStr join the
 * list for saving, and fillDraftFiles reloads a saved draft.
 */
package com.solsarix.szfjzxy.ui.view.commui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsarix.szfjzxy.R;
import com.solsarix.szfjzxy.bean.filepicker.BaseFile;
import com.solsarix.szfjzxy.bean.response.homepage.committeemotion.UpLoadFileData;
import com.solsarix.szfjzxy.tool.utils.LogUtil;
import com.solsarix.szfjzxy.tool.utils.MyActivityManager;
import com.solsarix.szfjzxy.tool.utils.ToastUtils;
import com.solsarix.szfjzxy.ui.activity.filepicker.FilePickerActivity;
import com.solsarix.szfjzxy.ui.adapter.homepage.committeemotion.UploadFileAdapter;
import com.solsarix.szfjzxy.ui.contract.homepage.committeemotion.UpLoadFileContract;
import com.solsarix.szfjzxy.ui.presenter.homepage.committeemotion.UpLoadFilePresenter;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public class UploadFileLayout extends LinearLayout implements UpLoadFileContract.View {

    private RecyclerView uploadRecyclerview;
    private TextView goonUploadFileTv;
    private ImageView clickUploadIv;

    /**
     * Returned by getFilesStr and getFilesNameStr in place of the joined list when any entry still
     * has no data.
     */
    public static final String DOWNING_FLAG = "文件下载中";

    /**
     * Used both to start the picker and to tell its result apart in selectFile.
     */
    public static final int REQUEST_CODE = 8749;

    /**
     * The same list instance is handed to the adapter, so each change here is followed by a notify
     * call to keep the adapter in step.
     */
    private List<UpLoadFileData> mDataList = new ArrayList<>();
    private UploadFileAdapter mMotionPublishAdapter;
    /**
     * Holds this view as its contract view and sends upload, delete and draft results back through
     * dataRefreshUI, dataDeleteUI and fillDraftFiles.
     */
    private UpLoadFilePresenter mMotionPublishPresenter;

    private Context mContext;

    public UploadFileLayout(Context context) {
        this(context, null);
    }

    public UploadFileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadFileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.commui_uploadfilelayout, this);

        initView();

        // The adapter must exist before initRecyclerView attaches it and sets its delete listener.
        mMotionPublishAdapter = new UploadFileAdapter(mContext, mDataList);
        mMotionPublishPresenter = new UpLoadFilePresenter(this);

        initRecyclerView();
    }

    private void initView() {
        uploadRecyclerview = findViewById(R.id.uploadRecyclerview);
        goonUploadFileTv = findViewById(R.id.goonUploadFileTv);
        clickUploadIv = findViewById(R.id.clickUploadIv);

        // Both controls share one listener, so each of them starts the same permission check and
        // file pick.
        goonUploadFileTv.setOnClickListener(clickListener);
        clickUploadIv.setOnClickListener(clickListener);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        uploadRecyclerview.setLayoutManager(linearLayoutManager);
        uploadRecyclerview.setAdapter(mMotionPublishAdapter);

        mMotionPublishAdapter.setDelClickListener(new UploadFileAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                LogUtil.d("删除position = " + position);
                // The delete goes through the presenter, and the row is only removed from the list
                // once the presenter calls dataDeleteUI.
                mMotionPublishPresenter.deleteItem(position);
            }
        });

    }

    @Override
    public void dataDeleteUI(int position) {
        // Expects a valid index; an out-of-range position throws IndexOutOfBoundsException.
        mDataList.remove(position);
        mMotionPublishAdapter.notifyItemRemoved(position);
        // Rows after the removed one shift down, so they are rebound with their new positions, for
        // example removing 1 from 4 items refreshes positions 1 and 2.
        mMotionPublishAdapter.notifyItemRangeChanged(position, mDataList.size() - position);

    }

    @Override
    public void dataRefreshUI(UpLoadFileData data, int count, int position) {

        // The current size is both the test for a new item and the index it will take when
        // appended.
        int lastPosition = mDataList.size();

        // When fewer items are held than the count reported, the data is appended at the end, for
        // example size 2 and count 3 puts it at index 2.
        if (lastPosition < count) {
            mDataList.add(data);
            mMotionPublishAdapter.notifyItemInserted(lastPosition);
            mMotionPublishAdapter.notifyItemChanged(lastPosition);
            mMotionPublishAdapter.notifyItemRangeChanged(lastPosition, 1);
        } else {
            // Otherwise the entry at position is replaced in place, which needs position to lie
            // within the list.
            mDataList.set(position, data);
            mMotionPublishAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 预加载草稿箱文件数据
     */
    public void fillDraftFiles(String fileNamesStr, String filePathStr) {

        // An empty or null names string means the draft has no files, so nothing is added.
        if (TextUtils.isEmpty(fileNamesStr)) {
            return;
        }

        // The presenter builds the entries from the names and paths strings, and they are appended
        // after any items already in the list.
        List<UpLoadFileData> upLoadFileData = mMotionPublishPresenter.fillDraftFiles(fileNamesStr, filePathStr);
        mDataList.addAll(upLoadFileData);
        mMotionPublishAdapter.notifyDataSetChanged();
    }

    /**
     * Joins each entry's path with a vertical bar, for example a and b give "a|b"; an empty list
     * gives an empty string.
     */
    public String getFilesStr() {
        StringBuffer stringBuffer = new StringBuffer();

        for (UpLoadFileData upLoadFileData : mDataList) {

            // An entry with null data makes the whole result DOWNING_FLAG, dropping any paths
            // already collected, and stops the loop.
            if(upLoadFileData.getData() == null){

                stringBuffer.delete(0,stringBuffer.length());
                stringBuffer.append(UploadFileLayout.DOWNING_FLAG);

                break;
            }

            String path = upLoadFileData.getData().getPath();

            // The bar is only left out while the buffer is still empty, which keeps a separator
            // from leading the string.
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append(path);
            } else {
                stringBuffer.append("|" + path);
            }
        }
        return stringBuffer.toString();
    }


    /**
     * Same joining as getFilesStr, using file names instead of paths, so at any given moment the
     * two strings list the same entries in the same order.
     */
    public String getFilesNameStr() {
        StringBuffer stringBuffer = new StringBuffer();

        for (UpLoadFileData upLoadFileData : mDataList) {

            if(upLoadFileData.getData() == null){

                stringBuffer.delete(0,stringBuffer.length());
                stringBuffer.append(UploadFileLayout.DOWNING_FLAG);

                break;
            }


            String fileName = upLoadFileData.getData().getFileName();

            if (TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append(fileName);
            } else {
                stringBuffer.append("|" + fileName);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Meant to be called from the host activity's onActivityResult with its three arguments
     * unchanged.
     */
    public void selectFile(int requestCode, int resultCode, Intent data) {
        // Other request codes, and cancelled picks, are ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            // The picker returns its choices as a parcelable list under this key.
            List<BaseFile> files = data.getParcelableArrayListExtra("IntentKeyUtil_field_data");

            for (BaseFile baseFile : files) {
                // Each chosen file gets its own upload; the list only grows once the presenter
                // reports back through dataRefreshUI.
                mMotionPublishPresenter.upLoadFile(baseFile.getPath());
            }

        }
    }


    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // The picker is started from the activity MyActivityManager reports, so the result
            // reaches that activity; with none recorded the tap does nothing.
            Activity currentActivity = MyActivityManager.getInstance().getCurrentActivity();

            if (currentActivity == null) {
                return;
            }

            // Runtime permissions only exist from API 23 on; below that the picker opens straight
            // away.
            if (Build.VERSION.SDK_INT >= 23) {
                if (currentActivity instanceof FragmentActivity) {
                    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) currentActivity);
                    // requestEachCombined emits a single Permission summing up both storage
                    // permissions, so accept runs once for each request.
                    rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (permission.granted) {
                                        // Started only once both permissions are granted.
                                        currentActivity.startActivityForResult(new Intent(currentActivity, FilePickerActivity.class), REQUEST_CODE);
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        // Denied permission without ask never again
                                        ToastUtils.toastShortCenterMsg("存储权限被拒绝！请在重新点击");
                                    } else {
                                        // Denied permission with ask never again
                                        // Need to go to the settings
                                        ToastUtils.toastShortCenterMsg("存储权限被始终拒绝！请在设置中允许后尝试");
                                    }
                                }
                            });
                } else {
                    // RxPermissions needs a FragmentActivity, so any other activity type goes
                    // through AndPermission's storage group instead.
                    AndPermission.with(currentActivity)
                            .runtime()
                            .permission(com.yanzhenjie.permission.runtime.Permission.Group.STORAGE)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    currentActivity.startActivityForResult(new Intent(currentActivity, FilePickerActivity.class), REQUEST_CODE);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    // Separates a permanent denial, which points the user to
                                    // settings, from an ordinary one, which asks them to tap
                                    // again.
                                    if (currentActivity != null && AndPermission.hasAlwaysDeniedPermission(currentActivity,
                                            com.yanzhenjie.permission.runtime.Permission.Group.STORAGE))
                                        ToastUtils.toastShortCenterMsg("存储权限被始终拒绝！请在设置中允许后尝试");
                                    else
                                        ToastUtils.toastShortCenterMsg("存储权限被拒绝！请在重新点击");
                                }
                            })
                            .start();
                }
            } else {
                // Below API 23, storage permissions are granted at install time.
                currentActivity.startActivityForResult(new Intent(currentActivity, FilePickerActivity.class), REQUEST_CODE);
            }
        }
    };

    //停止请求
    public void removeAllTag(){
        // Cancels any OkHttpUtils requests still pending under this tag; requests already finished
        // are not affected.
        OkHttpUtils.getInstance().cancelTag("upload_file_tag");
    }
}
