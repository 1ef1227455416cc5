/*
 * Lists a group's shared files and opens each one from a local cache, downloading it first when
 * needed; users can also upload a picked file or delete entries by swiping. The group id from the
 * intent is used for loading and uploading, and the group role from the intent decides who may
 * delete. Every server call shows the waiting dialog and dismisses it in both its success and
 * failure callbacks. The adapter is updated locally from callback results instead of reloading the
 * list.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDGroupFileAdapter;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDGroupFileActivity extends QDBaseActivity {

    private SwipeMenuListView listView;
    private QDGroupFileAdapter adapter;
    private View emptyView;
    /**
     * Defaults to 0 when absent; 0 restricts deletion to files the current user uploaded.
     */
    private int role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_application);
        initTitleView();
        initView();
        role = getIntent().getIntExtra("groupRole",0);

        tvTitleBack.setText(R.string.group_file);
        // The upload button is hidden when the configured flag bans group files; listing, opening
        // and deleting still work.
        if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_BAN_GROUP_FILE)){
            tvTitleRight.setVisibility(View.GONE);
        }else {
            tvTitleRight.setVisibility(View.VISIBLE);
        }
        tvTitleRight.setText(R.string.str_upload);
        adapter = new QDGroupFileAdapter(context);

        // One red delete item per row, 90 dp wide, which is why the index argument of
        // onMenuItemClick is not checked.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F,0x25)));
                deleteItem.setWidth(QDUtils.dp2px(context,90));
                deleteItem.setTitle(R.string.str_del);
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setTitleSize(18);
                menu.addMenuItem(deleteItem);

            }
        };
        listView.setMenuCreator(creator);
        listView.setAdapter(adapter);
        getData();

        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,QDFilesActivity.class);
                startActivityForResult(intent,QDReqCode.REQ_CODE_FILE);
            }
        });

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                QDFileModel model = adapter.getItem(position);
                // The local copy is keyed by group, file id and server file name, so each file
                // has its own cached copy.
                String path = QDStorePath.TEMP_PATH + model.getGroupId() + "_" + model.getGid() + "_" + model.getName();
                File file = new File(path);
                // The name comes from the server, so a name containing separators or ".." could
                // resolve outside the temp directory; such paths are refused with the
                // download-failed message and are neither read nor written.
                if (!isInTempDir(file)) {
                    QDUtil.showToast(context,R.string.file_download_failed);
                    return;
                }
                // An existing cached copy is opened directly, without checking whether the server
                // file changed.
                if (file.exists()) {
                    QDUtils.openFile(context,path);
                } else {
                    downloadFile(path, model.getUrl());
                }
            }
        });

        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                QDFileModel model = adapter.getItem(position);
                // The uploader (compared case-insensitively) or any user with a non-zero role may
                // delete; for anyone else the swipe does nothing and shows no message.
                if (model.getCreateUaccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())|| role !=0) {
                    getWaitingDialog().show();
                    QDClient.getInstance().getGroupManager().deleteGroupFile(model.getGroupId(), model.getGid(), new QDResultCallBack() {
                        @Override
                        public void onError(String errorMsg) {
                            getWaitingDialog().dismiss();
                            QDUtil.showToast(context, errorMsg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            getWaitingDialog().dismiss();
                            // position was captured when the menu item was tapped, so the row
                            // removed is whichever sits at that index when the server answers.
                            adapter.removePosition(position);
                        }
                    });
                }
                // Returning false lets the list close the swipe menu after the click.
                return false;
            }
        });
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The target must start with
     * the base plus a separator, so for a base of "/x/temp" a sibling such as "/x/temp2/a" is
     * rejected. Any IOException counts as outside.
     */
    private static boolean isInTempDir(File file){
        try {
            String base = new File(QDStorePath.TEMP_PATH).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void initView(){
        listView = findViewById(R.id.lv_list);
        emptyView = findViewById(R.id.view_stub);
        listView.setEmptyView(emptyView);
    }

    private void downloadFile(final String filePath, String url){
        getWaitingDialog().show();
        // The stored url is passed through QDUtils.getImageUrl before downloading, and on success
        // the file is opened from the path the callback reports.
        QDClient.getInstance().getFileManager().downloadFile(filePath, QDUtils.getImageUrl(url), new QDFileDownLoadCallBack() {
            @Override
            public void onDownLoadFailed(String msg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context,R.string.file_download_failed);
            }

            @Override
            public void onDownLoading(int progress) {

            }

            @Override
            public void onDownLoadSuccess(String path) {
                getWaitingDialog().dismiss();
                QDUtils.openFile(context,path);
            }
        });
    }

    private void getData(){
        getWaitingDialog().show();
        QDClient.getInstance().getGroupManager().getGroupFile(getIntent().getStringExtra("groupId"), new QDResultCallBack<List<QDFileModel>>() {
            @Override
            public void onError(String errorMsg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context,errorMsg);
            }

            @Override
            public void onSuccess(List<QDFileModel> qdFileModels) {
                getWaitingDialog().dismiss();
                // Replaces the whole adapter content with the server list.
                adapter.setDataList(qdFileModels);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_CODE_FILE is launched from here, so any OK result is treated as a picked file
        // whose path is in the "filePath" extra.
        if (resultCode == RESULT_OK) {
            String path = data.getStringExtra("filePath");
            File file = new File(path);
            Map<String,String>map = new HashMap<>();
            map.put("type","group");
            map.put("name",file.getName());
            map.put("group_id",getIntent().getStringExtra("groupId"));
            map.put("user_id",QDLoginInfo.getInstance().getUserId());
            getWaitingDialog().show();
            QDClient.getInstance().getFileManager().uploadFile(file, map, new QDFileCallBack<QDFileModel>() {
                @Override
                public void onUploadFailed(String msg) {
                    getWaitingDialog().dismiss();
                    QDUtil.showToast(context,R.string.file_upload_failed);
                }

                @Override
                public void onUploadSuccess(QDFileModel model) {
                    getWaitingDialog().dismiss();
                    // The uploaded file is shown at the top of the list without refetching.
                    adapter.addDataStart(model);
                }

                @Override
                public void onUploading(String path, int progress) {

                }
            });
        }
    }

}
