/*
 * Searches the cloud drive by keyword and lists matching files, which the user can open, download,
 * rename, forward or delete. A search-key press sends the query to the cloud manager, and each
 * returned JSON object becomes a file row in the adapter. Tapping a row, or picking download from
 * its more menu, goes through onFileClick, which opens a complete local copy or hands the file to
 * remote preview or the download screen. The more menu stores the row position in index first, and
 * both the rename result and the delete confirmation read that row back from the adapter.
 */
package com.qd.teamwork.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDCloudFileTrans;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDCloudFileTransDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDCloudAdapter;
import com.qd.teamwork.entity.QDCloud;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDWarnDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QDSearchCloudFileActivity extends QDBaseActivity {
    private EditText etSearch;
    private TextView tvCancel;
    private ImageView ivClear;
    private TextView tvInfo;
    private ListView listView;
    private QDCloudAdapter adapter;

    /**
     * Position of the row whose more menu was last opened; the rename result and the delete
     * confirmation both act on the row at this position, since neither callback receives a
     * position of its own.
     */
    private int index;
    /**
     * Permission bit mask from the intent. A value of 0 lifts every check; otherwise bit value 1
     * allows download and bit value 4 allows rename and delete. For example power 5 (binary 101)
     * permits both, while power 4 blocks download only.
     */
    private int power;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_remote);

        initView();

        adapter = new QDCloudAdapter(context);
        adapter.setMoreClickListener(moreClickListener);
        listView.setAdapter(adapter);

        setListener();

        // A missing extra reads as 0, which every permission check below treats as unrestricted.
        power = getIntent().getIntExtra("power", 0);

        // The shared warn dialog is configured once here as the delete confirmation;
        // showMoreDialog only shows it, and sureClickListener performs the deletion.
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setContent(R.string.is_del);
        getWarnDialog().setListener(sureClickListener);
    }

    private void initView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        listView = (ListView) findViewById(R.id.lv_list);
    }

    private void setListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field hides the hint row; otherwise the row shows the fixed search
                // prompt followed by the typed text in the highlight color, rebuilt on every
                // keystroke.
                if (s.length() == 0) {
                    tvInfo.setVisibility(View.GONE);
                } else {
                    tvInfo.setVisibility(View.VISIBLE);

                    tvInfo.setText(R.string.search_remote_cloud);
                    tvInfo.append(addColorSpan(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers the query, and the text is sent untrimmed;
                // returning false lets the editor continue its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchCloudFile(etSearch.getText().toString());   //搜索网盘文件
                }
                return false;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });

        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // A row tap passes isMore false, so a file that is already complete is opened
                // instead of being announced by a toast.
                onFileClick(adapter.getItem(position), false);
            }
        });
    }

    //添加字体颜色
    private SpannableString addColorSpan(final CharSequence text) {
        SpannableString spannableString = new SpannableString(text);
        int color = Color.parseColor("#4D81EB");
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // The span covers the whole text, and SPAN_EXCLUSIVE_INCLUSIVE makes characters inserted
        // at its end take the color too.
        spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    //搜索网盘文件
    private void searchCloudFile(String keyword) {
        getWaitingDialog().show();
        QDClient.getInstance().getCloudManager().searchCloudFile(keyword,
                new QDResultCallBack<JsonArray>() {
                    @Override
                    public void onError(String msg) {
                        // The waiting dialog shown before the request is dismissed on both
                        // outcomes.
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, msg);
                    }

                    @Override
                    public void onSuccess(JsonArray data) {
                        getWaitingDialog().dismiss();
                        // Each array element is converted through createCloudFromFile and the new
                        // list replaces the adapter's data, so an empty array clears the previous
                        // results.
                        List<QDCloud> list = new ArrayList<>();
                        for (JsonElement element : data) {
                            JsonObject object = element.getAsJsonObject();
                            QDCloud cloud = createCloudFromFile(object);
                            list.add(cloud);
                        }
                        adapter.setDataList(list);
                    }
                });
    }

    /**
     * Decides whether a file is opened locally or sent on to preview or download. The cached copy
     * lives at CLOUD_PATH plus the md5 plus whatever extension QDUtils.getFileExt returns for the
     * name. isMore is true only for the more menu's download item, which toasts that the file is
     * already downloaded instead of opening it.
     */
    private void onFileClick(QDCloud cloud, boolean isMore) {
        // 从本地文件夹中获取
        String filePath = QDStorePath.CLOUD_PATH + cloud.getMd5() + QDUtils.getFileExt(cloud.getName());
        File file = new File(filePath);
        if (file.exists()) {
            // Only a cached file whose length equals the server size counts as complete; a shorter
            // one is treated as a partial download.
            if (file.length() == cloud.getSize()) {
                if (isMore) {
                    QDUtil.showToast(context, R.string.cloud_downloaded_open);
                } else {
                    // 调用手机程序打开本地文件
                    QDUtils.openFile(context, filePath, cloud.getName());
                }
            } else {
                // The bytes already on disk are recorded as the read length before the file is
                // handed to the download path.
                cloud.setReadLength(file.length());

                toDownloadActivity(cloud);
            }
        } else {
            // 查找文件表，是否有下载记录
            QDCloudFileTrans trans = QDCloudFileTransDao.getInstance().getTransById(cloud.getMd5());
            if (trans != null) {
                File f = new File(trans.getFilePath());
                if (f.exists()) {
                    if (isMore) {
                        QDUtil.showToast(context, R.string.cloud_downloaded_open);
                    } else {
                        // 调用手机程序打开本地文件
                        QDUtils.openFile(context, f.getPath(), cloud.getName());
                    }
                } else {
                    toDownloadActivity(cloud);
                }
            } else {
                toDownloadActivity(cloud);
            }
        }
    }

    /**
     * Documents within the online size limit are previewed remotely when the remote preview flag
     * is set, with no permission check. Anything else needs download permission, gets a transfer
     * record and opens the download screen.
     */
    private void toDownloadActivity(QDCloud cloud) {
        //远端文件预览
        if (QDUtils.isDoc(cloud.getName()) && QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_REMOTE_PREVIEW)
                && cloud.getSize() <= QDUtils.getOfficeOnlineSize()) {
            ((QDBaseActivity) context).remotePreviewFile(cloud.getId());
        } else {
            // With power 0 download is allowed; otherwise bit value 1 must be set, e.g. power 4
            // gives 4 & 1 = 0 and shows the no-permission toast.
            if (power != 0 && (power & 1) == 0) {
                QDUtil.showToast(context, R.string.cloud_no_permission_download);
            } else {
                //插入下载记录
                QDCloudFileTrans trans = new QDCloudFileTrans();
                trans.setFolderId(cloud.getpId());
                trans.setRootId(cloud.getRootId());
                trans.setName(cloud.getName());
                trans.setStatus(4);
                trans.setCreateTime(cloud.getCreateTime());
                trans.setCreateId(cloud.getCreateId());
                trans.setCreateName(cloud.getCreateName());
                trans.setDirection(0);
                trans.setSize(cloud.getSize());
                trans.setMd5(cloud.getMd5());

                QDCloudFileTransDao.getInstance().insertTrans(trans);

                Intent intent = new Intent(context, QDCloudFileDownloadActivity.class);
                // 跳转下载页面
                intent.putExtra("cloud", cloud);
                // The same permission mask is forwarded to the download screen.
                intent.putExtra("power", power);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds a file row from one search result. Every row gets type 3 and status 3, and the delete
     * path relies on type 3 to call deleteFile and remove the local copy. Each listed key must be
     * present, because Gson's get returns null for an absent key and the following getAs call
     * would then throw.
     */
    private QDCloud createCloudFromFile(JsonObject object) {
        QDCloud cloud = new QDCloud();

        cloud.setType(3);
        cloud.setId(object.get("id").getAsString());
        cloud.setName(object.get("name").getAsString());
        cloud.setCreateName(object.get("create_uname").getAsString());
        cloud.setCreateId(object.get("create_uid").getAsString());
        cloud.setCreateTime(object.get("create_time").getAsLong());
        cloud.setRootId(object.get("root_id").getAsString());
        cloud.setpId(object.get("folder_id").getAsString());
        cloud.setStatus(3);
        cloud.setSize(object.get("size").getAsLong());
        cloud.setUrl(object.get("url_original").getAsString());
        cloud.setMd5(object.get("md5").getAsString());

        return cloud;
    }


    private void showMoreDialog(QDCloud cloud) {
        String[] items;
        // Type 2 rows get only rename and delete, and every other type also gets download and
        // forward. Rows built by createCloudFromFile are type 3, so they show all four items.
        if (cloud.getType() == 2) {
            items = new String[]{getResources().getString(R.string.cloud_rename),
                    getResources().getString(R.string.str_del)};
        } else {
            items = new String[]{getResources().getString(R.string.cloud_rename),
                    getResources().getString(R.string.cloud_download),
                    getResources().getString(R.string.str_forward),
                    getResources().getString(R.string.str_del)};
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(cloud.getName());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is matched by its label text against the same string resources, so
                // the item order does not matter. A pick that matches no label does nothing.
                String item = items[which];
                if (item.equalsIgnoreCase(getResources().getString(R.string.cloud_rename))) {
                    // Rename and delete share the modify check: power 0, or bit value 4 set,
                    // allows them.
                    if (power != 0 && (power & 4) == 0) {
                        QDUtil.showToast(context, R.string.cloud_no_permission_modify);
                    } else {
                        Intent intent = new Intent(context, QDCloudSetNameActivity.class);
                        intent.putExtra("info", cloud.getName());
                        intent.putExtra("title", getResources().getString(R.string.cloud_rename));
                        // isFile is true for type 3 rows; the new name comes back to
                        // onActivityResult under the info extra.
                        intent.putExtra("isFile", cloud.getType() == 3);
                        startActivityForResult(intent, QDReqCode.REQ_CODE_RENAME);
                    }
                }
                //删除
                else if (item.equalsIgnoreCase(getResources().getString(R.string.str_del))) {
                    if (power != 0 && (power & 4) == 0) {
                        QDUtil.showToast(context, R.string.cloud_no_permission_modify);
                    } else {
                        getWarnDialog().show();
                    }
                }
                //转发
                else if (item.equalsIgnoreCase(getResources().getString(R.string.str_forward))) {
                    toSelectActivity(cloud);
                }
                //下载
                else if (item.equalsIgnoreCase(getResources().getString(R.string.cloud_download))) {
                    onFileClick(cloud, true);
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 重命名文件: search rows are all files, renamed on the server, then in the row.
        if (requestCode == QDReqCode.REQ_CODE_RENAME && resultCode == RESULT_OK && null != data) {
            final String info = data.getStringExtra("info");
            getWaitingDialog().show();
            // index still holds the position stored by moreClickListener when the menu opened; the
            // adapter row is renamed only after the server accepts the new name.
            QDClient.getInstance().getCloudManager().renameFile(adapter.getItem(index).getId(), info, new QDResultCallBack<Object>() {
                @Override
                public void onError(String msg) {
                    getWaitingDialog().dismiss();
                    QDUtil.showToast(context, msg);
                }

                @Override
                public void onSuccess(Object o) {
                    getWaitingDialog().dismiss();
                    adapter.renamePosition(index, info);
                }
            });
        }
    }

    private void toSelectActivity(QDCloud cloud) {
        QDMessage message = new QDMessage();
        QDFileBody file = new QDFileBody();
        file.setId(cloud.getId());
        file.setName(cloud.getName());
        file.setSize(cloud.getSize());
        file.setUrl(cloud.getUrl());

        // The file body is serialized to JSON and carried as the message's file info, and the
        // message goes to the contact picker in single selection mode.
        message.setFileInfo(QDGson.getGson().toJson(file));
        message.setType("file");
        // The subject is the third entry of the chat_msg_subject string array.
        String subject = context.getResources().getStringArray(R.array.chat_msg_subject)[2];
        message.setSubject(subject);

        Intent intent = new Intent(context, QDSelectContactActivity.class);
        intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_SINGLE);
        intent.putExtra("message", message);
        startActivity(intent);
    }

    private QDCloudAdapter.OnMoreClickListener moreClickListener = new QDCloudAdapter.OnMoreClickListener() {
        @Override
        public void onMoreClick(int position, QDCloud cloud) {
            // Storing the position before the menu opens lets the later rename and delete
            // callbacks find the row.
            index = position;
            showMoreDialog(cloud);
        }
    };

    private QDWarnDialog.OnSureClickListener sureClickListener = new QDWarnDialog.OnSureClickListener() {
        @Override
        public void onSure() {
            // The row is looked up when the user confirms, using the index from the last more
            // click.
            final QDCloud cloud = adapter.getItem(index);

            QDResultCallBack<Object> callBack = new QDResultCallBack<Object>() {
                @Override
                public void onError(String msg) {
                    getWaitingDialog().dismiss();
                    QDUtil.showToast(context, msg);
                }

                @Override
                public void onSuccess(Object data) {
                    getWaitingDialog().dismiss();
                    // After a successful delete the row is removed. For files, the cached copy at
                    // the md5 path and the transfer records for that md5 are deleted as well.
                    adapter.removePosition(index);

                    // 删除相关文件
                    if (cloud.getType() == 3) {
                        String filePath = QDStorePath.CLOUD_PATH + cloud.getMd5() + QDUtils.getFileExt(cloud.getName());
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                        QDCloudFileTransDao.getInstance().deleteTransByMd5(cloud.getMd5());
                    }
                }
            };
            getWaitingDialog().show();
            // Folders (type 2) and files (type 3) use different server calls.
            if (cloud.getType() == 2) {
                QDClient.getInstance().getCloudManager().deleteFolder(cloud.getId(), callBack);
            } else if (cloud.getType() == 3) {
                QDClient.getInstance().getCloudManager().deleteFile(cloud.getId(), callBack);
            }

        }
    };
}
