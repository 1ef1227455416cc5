/*
 * Shows one level of the cloud drive (a personal cloud root, the company's list of clouds, or a
 * folder) and lets the user open, download, upload, rename, delete, share or forward its entries.
 * Intent extras fill type, rootId, folderId, power and message. getData picks a server call by
 * type, the callbacks turn JSON into QDCloud items through the createCloudFrom helpers, and
 * sortDataList hands them to the adapter in the chosen order. Opening a folder or cloud starts
 * another instance of this activity with narrower extras, so the stack of screens mirrors the path
 * walked. With a message present the screen is in save mode: editing controls are hidden and the
 * title button stores that message's file here, then posts "finishCloud" so every registered
 * instance closes.
 */
package com.qd.teamwork.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDCloudFileTrans;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDCloudFileTransDao;
import com.eldanix.base.http.QDCloudFileManager;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.manager.QDCloudManager;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDCloudAdapter;
import com.qd.teamwork.entity.QDCloud;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDSortUtils;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDWarnDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 网盘文件夹详情页
 */
public class QDCloudDetailActivity extends QDBaseActivity{

    private ListView listView;
    /**
     * The ListView shows this whenever the adapter is empty; it is also made visible right away,
     * so the page shows it until the first response fills the list.
     */
    private ViewStub emptyView;

    /**
     * Holds the displayed list. The sort, upload, delete and rename paths all read and change the
     * adapter's list directly; this class keeps no list of its own.
     */
    private QDCloudAdapter adapter;

    // 需要修改的item位置
    private int index;
    /**
     * Which level this screen shows, chosen by the caller's "type" extra. It defaults to 0
     * (personal cloud) when the extra is missing. getData and the title icon setup both switch on
     * it.
     */
    private int type;
    /**
     * Non-null only when the screen was opened to pick where a chat file is saved. It is handed to
     * every child folder or cloud screen, so save mode lasts through navigation.
     */
    private QDMessage message;
    // 父文件夹id
    private String folderId;
    // 所属云的rootId
    private String rootId;
    // 用户权限
    private int power;

    //排序
    private static final int SORT_TIME_DOWN = 0;
    /**
     * The four sort modes are also the switch keys in showSortPopupWindow and sortDataList, so a
     * new mode needs a case in both.
     */
    private static final int SORT_TIME_UP = 1;
    private static final int SORT_SIZE_DOWN = 2;
    private static final int SORT_SIZE_UP = 3;
    /**
     * Lives only as long as this screen and is never put into child intents, so each newly opened
     * folder starts again at SORT_TIME_DOWN.
     */
    private int sort = SORT_TIME_DOWN;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide view_search, lv_list, view_stub and float_button, which are
        // looked up below.
        setContentView(R.layout.activity_group_member_list);

        // Runs before any of the title fields (tvTitleBack, ivTitleRight, ivTitleFunc,
        // tvTitleRight) are used below.
        initTitleView();

        viewSearch = findViewById(R.id.view_search);
        listView = findViewById(R.id.lv_list);

        emptyView = findViewById(R.id.view_stub);
        listView.setEmptyView(emptyView);
        // Without this the stub would stay hidden until the ListView first finds the adapter
        // empty.
        emptyView.setVisibility(View.VISIBLE);

        // The entry name passed by the parent screen becomes the back-button text, so a folder
        // screen is labelled with the folder's own name.
        tvTitleBack.setText(getIntent().getStringExtra("title"));
        type = getIntent().getIntExtra("type", 0);
        rootId = getIntent().getStringExtra("rootId");
        folderId = getIntent().getStringExtra("folderId");
        // power is a bit mask read by every permission check here. 0 skips all checks. Otherwise
        // bit 1 allows download, bit 2 allows upload and folder creation, and bit 4 allows rename
        // and delete. With power 5 (binary 101), download and rename pass, while upload is refused
        // because 5 & 2 is 0.
        power = getIntent().getIntExtra("power", 0);
        // Its presence alone switches the screen into save mode; the rest of onCreate branches on
        // whether it is null.
        message = getIntent().getParcelableExtra("message");

        adapter = new QDCloudAdapter(context);
        // In save mode the transfer-list button and the per-item More buttons are hidden; outside
        // save mode the button is shown.
        if(null == message){
            findViewById(R.id.float_button).setVisibility(View.VISIBLE);
        } else {
            adapter.setShowMore(false);
        }
        adapter.setMoreClickListener(moreClickListener);
        listView.setAdapter(adapter);

        ivTitleRight.setImageResource(R.mipmap.ic_add);
        ivTitleFunc.setImageResource(R.drawable.ic_sort);
        // The add and sort icons appear only when not in save mode and not on the company cloud
        // list (type 1).
        if(type != 1 && null == message) {
            ivTitleFunc.setVisibility(View.VISIBLE);
            ivTitleRight.setVisibility(View.VISIBLE);
        }

        // The title text button exists only in save mode, where it triggers saveToCloud for the
        // current folder.
        if(null != message) {
            tvTitleRight.setText(R.string.str_save);
            tvTitleRight.setVisibility(View.VISIBLE);
        }

        // The first load starts before the listeners are attached; its result reaches the adapter
        // only through callBack or arrayCallBack.
        getData();

        // One warn dialog is set up here and reused for every delete. Its confirm button runs
        // sureClickListener, which reads the item position stored in index.
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setContent(R.string.is_del);
        getWarnDialog().setListener(sureClickListener);

        ivTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showAddPopupWindow();
            }
        });

        ivTitleFunc.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showSortPopupWindow();
            }
        });

        // Opens the transfer list; this button is visible only outside save mode.
        findViewById(R.id.float_button).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(context, QDCloudTransActivity.class));
            }
        });

        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                saveToCloud();
            }
        });

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item's type decides whether the screen drills deeper, opens a file,
                // or does nothing.
                QDCloud cloud = adapter.getItem(position);
                Intent intent = new Intent(context, QDCloudDetailActivity.class);
                intent.putExtra("title", cloud.getName());
                // Types 2 and 4 both reopen this activity with the matching type, so getData takes
                // its folder-list branch for either one.
                switch (cloud.getType()) {
                    case 2:
                        // 文件夹
                        intent.putExtra("rootId", rootId);
                        // A subfolder inherits the current rootId and power, so the permission
                        // bits follow the user down the tree.
                        intent.putExtra("power", power);
                        intent.putExtra("type", 2);
                        intent.putExtra("folderId", cloud.getId());
                        intent.putExtra("message", message);
                        startActivity(intent);
                        break;

                    // In save mode only folders and clouds are selectable destinations, so tapping
                    // a file does nothing.
                    case 3:
                        // 文件
                        if(null == message) {
                            onFileClick(cloud);
                        }
                        break;

                    // A cloud from the company list starts a new tree: its own id becomes the
                    // rootId and its own power replaces the current one. No folderId is passed, so
                    // its top level is listed.
                    case 4:
                        // 云
                        intent.putExtra("rootId", cloud.getId());
                        // This resets the mask for that cloud; a restricted company cloud can then
                        // show different buttons than its parent list.
                        intent.putExtra("power", cloud.getPower());
                        intent.putExtra("type", 4);
                        intent.putExtra("message", message);
                        startActivity(intent);
                        break;
                }
            }
        });

        // Search receives only the power mask, not rootId or folderId.
        viewSearch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDSearchCloudFileActivity.class);
                intent.putExtra("power", power);
                startActivity(intent);
            }
        });

        // Registration lets onFinishActivity receive "finishCloud"; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * A plain tap opens the file when a full local copy exists; otherwise it falls through to
     * download or preview.
     */
    private void onFileClick(QDCloud cloud) {
        onFileClick(cloud, false);
    }

    private void onFileClick(QDCloud cloud, boolean fromMore) {
        // Every open or download attempt counts as recent use, even when the file then has to be
        // downloaded.
        QDCloudManager.getInstance().addRecentFile(cloud.getId(), cloud.getRootId(), cloud.getpId());

        // Screens showing recent files listen for this plain string event.
        EventBus.getDefault().post("updateRecentData");
        // The cache name is the content md5 plus whatever QDUtils.getFileExt returns for the
        // display name. Two entries with the same content therefore share one cached file,
        // whatever their names.
        String path = QDStorePath.CLOUD_PATH + cloud.getMd5() + QDUtils.getFileExt(cloud.getName());
        File file = new File(path);
        if(file.exists()) {
            // Only an exact length match counts as complete. For size 2048 with 1024 bytes on
            // disk, the else branch runs.
            if(file.length() == cloud.getSize()) {
                if(fromMore) {
                    QDUtil.showToast(context, R.string.cloud_downloaded_open);
                } else {
                    QDUtils.openFile(context, path, cloud.getName());
                }
            } else {
                // 本地文件不完整，去下载
                cloud.setReadLength(file.length());
                // setReadLength(1024) in that example carries the bytes already present into the
                // download screen.
                toDownloadActivity(cloud);
            }
        } else {
            // 查看本地是否有下载历史
            QDCloudFileTrans trans = QDCloudFileTransDao.getInstance().getTransById(cloud.getMd5());
            // The record's filePath can point anywhere on the device, for example an uploaded
            // file's original location, so it is opened in place and not copied into the cache.
            if(null != trans) {
                File path_old = new File(trans.getFilePath());
                if(path_old.exists()) {
                    if(fromMore) {
                        QDUtil.showToast(context, R.string.cloud_downloaded_open);
                    } else {
                        QDUtils.openFile(context, trans.getFilePath());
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
     * Documents within the size limit are previewed remotely when the remote preview flag is set.
     * Other files need download permission and get a transfer record before the download screen
     * opens.
     */
    private void toDownloadActivity(QDCloud cloud) {
        // All three conditions must hold: a document type, the remote-preview feature flag, and a
        // size no greater than QDUtils.getOfficeOnlineSize().
        if(QDUtils.isDoc(cloud.getName()) && QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_REMOTE_PREVIEW) && cloud.getSize() <= QDUtils.getOfficeOnlineSize()) {
            // 在线预览文档
            ((QDBaseActivity) context).remotePreviewFile(cloud.getId());
        } else {
            // 没有下载权限
            if (power != 0 && (power & 1) == 0) {
                // Reached when power is non-zero and bit 1 is clear, for example power 6 (binary
                // 110). Power 0 never blocks here.
                QDUtil.showToast(context, R.string.cloud_no_permission_download);
                return;
            }
            // 保存到数据库
            QDCloudFileTrans trans = new QDCloudFileTrans();
            trans.setFolderId(cloud.getpId());
            trans.setRootId(cloud.getRootId());
            trans.setName(cloud.getName());
            // Direction 0 and status 4 mark this record as a download, unlike the upload records
            // built in uploadFile, which use direction 1 and status 0.
            trans.setStatus(4);
            trans.setCreateTime(cloud.getCreateTime());
            trans.setCreateId(cloud.getCreateId());
            trans.setCreateName(cloud.getCreateName());
            trans.setDirection(0);
            trans.setSize(cloud.getSize());
            trans.setMd5(cloud.getMd5());
            // The record is written before the download screen starts, under the same md5 that
            // onFileClick and the delete path later look up.
            QDCloudFileTransDao.getInstance().insertTrans(trans);
            Intent intent = new Intent(context, QDCloudFileDownloadActivity.class);
            intent.putExtra("cloud", cloud);
            intent.putExtra("power", power);
            startActivity(intent);
        }
    }

    /**
     * Chooses the list request by type and shows the waiting dialog, which the matching callback
     * dismisses on success or error.
     */
    private void getData() {
        getWaitingDialog().show();
        switch (type) {
            case 0:
                // 个人云
                QDClient.getInstance().getCloudManager().getPersonCloud(callBack);
                break;
            case 1:
                // 企业云
                QDClient.getInstance().getCloudManager().getCompanyCloud(arrayCallBack);
                break;
            // Folders and clouds opened from the company list share this branch. The third
            // argument is 1 when browsing and 0 when picking a save destination.
            case 2:
            case 4:
                // 文件夹
                if(null == message) {
                    // 查看文件夹
                    QDClient.getInstance().getCloudManager().getFolderList(rootId, folderId, 1, callBack);
                } else {
                    // 选择保存到的文件夹
                    QDClient.getInstance().getCloudManager().getFolderList(rootId, folderId, 0, callBack);
                }
                // Any type other than 0, 1, 2 or 4 sends no request.
                break;
        }
    }

    /**
     * Shared by the personal cloud and folder requests, which both answer with an object holding
     * "folders" and "files" arrays.
     */
    private QDResultCallBack<JsonObject> callBack = new QDResultCallBack<JsonObject>() {
        @Override
        public void onError(String errorMsg) {
            getWaitingDialog().dismiss();
            QDUtil.showToast(context, errorMsg);
        }

        @Override
        public void onSuccess(JsonObject jsonObject) {
            getWaitingDialog().dismiss();
            List<QDCloud> list = new ArrayList<>();
            // Folders and files are merged into one list; sortDataList decides the final order, so
            // folders do not stay on top by default.
            JsonArray folders = jsonObject.getAsJsonArray("folders");
            JsonArray files = jsonObject.getAsJsonArray("files");

            // 添加文件夹
            for (JsonElement element : folders){
                JsonObject object = element.getAsJsonObject();
                QDCloud cloud = createCloudFromFolder(object);
                list.add(cloud);
            }

            // 添加文件
            for (JsonElement element : files){
                JsonObject object = element.getAsJsonObject();
                QDCloud cloud = createCloudFromFile(object);
                list.add(cloud);
            }

            // Only the personal cloud response is read for a "root" object. It supplies the rootId
            // and power that later uploads, folder creation and child screens use.
            if(type == 0) {
                rootId = jsonObject.get("root").getAsJsonObject().get("id").getAsString();
                power = jsonObject.get("root").getAsJsonObject().get("power").getAsInt();
            }

            // Sorting with the current mode also installs the list into the adapter.
            sortDataList(list);
        }
    };

    /**
     * Used only for the company cloud list; each array element becomes a type 4 entry.
     */
    private QDResultCallBack<JsonArray> arrayCallBack = new QDResultCallBack<JsonArray>() {
        @Override
        public void onError(String errorMsg) {
            getWaitingDialog().dismiss();
            QDUtil.showToast(context, errorMsg);
        }

        @Override
        public void onSuccess(JsonArray jsonArray) {
            getWaitingDialog().dismiss();
            List<QDCloud> list = new ArrayList<>();
            for (JsonElement element : jsonArray){
                JsonObject object = element.getAsJsonObject();
                QDCloud cloud = createCloudFromCloud(object);
                list.add(cloud);
            }
            // Installed without sortDataList, so these entries stay in server order, and the sort
            // icon is hidden for this type.
            adapter.setDataList(list);
        }
    };

    // 显示更多 文件夹、文件
    private QDCloudAdapter.OnMoreClickListener moreClickListener = new QDCloudAdapter.OnMoreClickListener() {
        @Override
        public void onMoreClick(int i, QDCloud cloud) {
            // Remembered so the rename result and the delete confirmation, which arrive later
            // through other callbacks, act on this same adapter position.
            index = i;
            showMoreDialog(cloud);
        }
    };

    /**
     * Builds the item menu from the entry type: folders get rename and delete, other entries get
     * share, rename, download, forward and delete.
     */
    private void showMoreDialog(final QDCloud cloud) {
        final String[] names;
        if(cloud.getType() == 2) {
            names = new String[]{getResources().getString(R.string.cloud_rename), getResources().getString(R.string.str_del)};
        } else {
            names = new String[]{getResources().getString(R.string.str_share), getResources().getString(R.string.cloud_rename), getResources().getString(R.string.cloud_download), getResources().getString(R.string.str_forward), getResources().getString(R.string.str_del)};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(cloud.getName());
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The choice is matched by label text rather than by position, so one handler
                // serves both the two-item and five-item menus.
                if(names[which].equalsIgnoreCase(getResources().getString(R.string.cloud_rename))) {
                    // 改名
                    // 文件夹是否有重命名 文件重命名权限
                    if (power != 0 && (power & 4) == 0) {
                        // Bit 4 guards both rename and delete; with power 3 (binary 011) both are
                        // refused.
                        QDUtil.showToast(context, R.string.cloud_no_permission_modify);
                        return;
                    }
                    Intent intent = new Intent(context, QDCloudSetNameActivity.class);
                    intent.putExtra("info", cloud.getName());
                    intent.putExtra("title", getResources().getString(R.string.cloud_rename));
                    // Tells the name screen whether it is naming a file or a folder.
                    intent.putExtra("isFile", cloud.getType() == 3);
                    // The new name returns through onActivityResult and is applied to the item at
                    // index.
                    startActivityForResult(intent, QDReqCode.REQ_CODE_RENAME);
                } else if(names[which].equalsIgnoreCase(getResources().getString(R.string.str_del))){
                    // 删除
                    // 文件夹、文件是否有删除权限 -- 即编辑权限
                    if (power != 0 && (power & 4) == 0) {
                        QDUtil.showToast(context, R.string.cloud_no_permission_modify);
                        return;
                    }
                    // Only opens the confirmation; the server delete runs in sureClickListener
                    // when the user confirms.
                    getWarnDialog().show();
                } else if(names[which].equalsIgnoreCase(getResources().getString(R.string.str_forward))){
                    // 转发
                    toSelectActivity(cloud);
                } else if(names[which].equalsIgnoreCase(getResources().getString(R.string.cloud_download))){
                    // 下载
                    onFileClick(cloud, true);
                } else if(names[which].equalsIgnoreCase(getResources().getString(R.string.str_share))){
                    // 分享
                    onShareCloudFile(cloud);
                }
            }
        });
        builder.show();
    }

    /**
     * The share screen receives the whole entry.
     */
    private void onShareCloudFile(QDCloud cloud) {
        Intent intent = new Intent(context, QDCloudShareActivity.class);
        intent.putExtra("cloud", cloud);
        startActivity(intent);
    }

    /**
     * Wraps the cloud file as a chat file message so the contact picker can send it. Only id,
     * name, size and url go into the file body.
     */
    private void toSelectActivity(QDCloud cloud) {
        // This local message shadows the field, so forwarding never touches save mode.
        QDMessage message = new QDMessage();
        QDFileBody body = new QDFileBody();
        body.setId(cloud.getId());
        body.setName(cloud.getName());
        body.setSize(cloud.getSize());
        body.setUrl(cloud.getUrl());
        message.setFileInfo(QDGson.getGson().toJson(body));
        message.setType("file");
        // The subject is entry 2 of the chat_msg_subject array.
        message.setSubject(context.getResources().getStringArray(R.array.chat_msg_subject)[2]);

        Intent intent = new Intent(context, QDSelectContactActivity.class);
        // Forwarding goes to exactly one contact.
        intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_SINGLE);
        intent.putExtra("message", message);
        startActivity(intent);
    }

    /**
     * Popup offering upload and new folder. Each choice checks power bit 2 first and dismisses the
     * popup on every path.
     */
    private void showAddPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_popup_cloud_add, null);
        // The final true makes the popup focusable, so it takes touches and back presses while
        // shown.
        final PopupWindow recentPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout uploadFileLayout = view.findViewById(R.id.ll_upload_file);
        LinearLayout createFolderLayout = view.findViewById(R.id.ll_create_folder);
        uploadFileLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // 上传文件权限
                if (power != 0 && (power & 2) == 0) {
                    // Upload and folder creation share bit 2; power 1 (binary 001) refuses both.
                    QDUtil.showToast(context, R.string.cloud_no_permission_upload);
                    recentPopup.dismiss();
                    return;
                }
                // 跳转到选择文件界面
                startActivityForResult(new Intent(context, QDFilesActivity.class), QDReqCode.REQ_CODE_FILE);
                // The chosen file path comes back as REQ_CODE_FILE and is checked on the server
                // before any upload.
                recentPopup.dismiss();
            }
        });

        createFolderLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // 创建文件夹权限
                if (power != 0 && (power & 2) == 0) {
                    QDUtil.showToast(context, R.string.cloud_no_permission_create);
                    recentPopup.dismiss();
                    return;
                }
                // 跳转到创建文件夹界面
                Intent intent = new Intent(context, QDCloudSetNameActivity.class);
                startActivityForResult(intent, QDReqCode.REQ_CODE_CREATE_FOLDER);
                recentPopup.dismiss();
            }
        });

        // The interceptor returns false, so touches reach the popup's own views normally.
        recentPopup.setTouchable(true);
        // Returning false here leaves every touch to the default handling, including outside-touch
        // dismissal.
        recentPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        recentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        // An empty background drawable is set so touching outside the popup dismisses it.
        recentPopup.setBackgroundDrawable(new BitmapDrawable());
        recentPopup.showAsDropDown(ivTitleRight);
        // The window is dimmed after showing; the dismiss listener restores full opacity on every
        // close path.
        backgroundAlpha(0.8f);
    }

    /**
     * Popup for picking a sort mode. The current mode's tick is shown, and a new choice re-sorts
     * the adapter's list.
     */
    private void showSortPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_popup_cloud_sort, null);
        final PopupWindow recentPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout timeDownLayout = view.findViewById(R.id.ll_time_desc);
        LinearLayout timeUpLayout = view.findViewById(R.id.ll_time_asc);
        LinearLayout sizeDownLayout = view.findViewById(R.id.ll_size_desc);
        LinearLayout sizeUpLayout = view.findViewById(R.id.ll_size_asc);
        ImageView timeDown = view.findViewById(R.id.iv_time_desc);
        ImageView timeUp = view.findViewById(R.id.iv_time_asc);
        ImageView sizeDown = view.findViewById(R.id.iv_size_desc);
        ImageView sizeUp = view.findViewById(R.id.iv_size_asc);
        // Only the active mode's tick is made visible.
        switch (sort) {
            case SORT_TIME_DOWN:
                timeDown.setVisibility(View.VISIBLE);
                break;
            case SORT_TIME_UP:
                timeUp.setVisibility(View.VISIBLE);
                break;
            case SORT_SIZE_DOWN:
                sizeDown.setVisibility(View.VISIBLE);
                break;
            case SORT_SIZE_UP:
                sizeUp.setVisibility(View.VISIBLE);
                break;
        }
        timeDownLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Choosing the mode already active only closes the popup, with no re-sort.
                if(sort != SORT_TIME_DOWN) {
                    sort = SORT_TIME_DOWN;
                    sortDataList();
                }
                recentPopup.dismiss();
            }
        });
        timeUpLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(sort != SORT_TIME_UP) {
                    sort = SORT_TIME_UP;
                    sortDataList();
                }
                recentPopup.dismiss();
            }
        });
        sizeDownLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(sort != SORT_SIZE_DOWN) {
                    sort = SORT_SIZE_DOWN;
                    sortDataList();
                }
                recentPopup.dismiss();
            }
        });
        sizeUpLayout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(sort != SORT_SIZE_UP) {
                    sort = SORT_SIZE_UP;
                    sortDataList();
                }
                recentPopup.dismiss();
            }
        });

        recentPopup.setTouchable(true);
        recentPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        recentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        recentPopup.setBackgroundDrawable(new BitmapDrawable());
        recentPopup.showAsDropDown(ivTitleFunc);
        backgroundAlpha(0.8f);
    }

    /**
     * Re-sorts whatever the adapter holds now, including placeholders added by uploadFile.
     */
    private void sortDataList() {
        sortDataList(adapter.getDataList());
    }

    /**
     * The QDSortUtils result becomes the adapter's list. A sort value outside the four modes
     * leaves the adapter unchanged.
     */
    private void sortDataList(List<QDCloud> dataList) {
        switch (sort) {
            case SORT_TIME_DOWN:
                adapter.setDataList(QDSortUtils.sortCloudByTimeDown(dataList));
                break;
            case SORT_TIME_UP:
                adapter.setDataList(QDSortUtils.sortCloudByTimeUp(dataList));
                break;
            case SORT_SIZE_DOWN:
                adapter.setDataList(QDSortUtils.sortCloudBySizeDown(dataList));
                break;
            case SORT_SIZE_UP:
                adapter.setDataList(QDSortUtils.sortCloudBySizeUp(dataList));
                break;
        }
    }

    /**
     * Runs when the user confirms the warn dialog, deleting the entry stored at index on the
     * server.
     */
    private QDWarnDialog.OnSureClickListener sureClickListener = new QDWarnDialog.OnSureClickListener() {
        @Override
        public void onSure() {
            // The entry is captured when the user confirms; the same index is read again when the
            // result arrives.
            final QDCloud cloud = adapter.getItem(index);
            QDResultCallBack callBack = new QDResultCallBack() {
                @Override
                public void onError(String errorMsg) {
                    getWaitingDialog().dismiss();
                    QDUtil.showToast(context, errorMsg);
                }

                @Override
                public void onSuccess(Object o) {
                    getWaitingDialog().dismiss();
                    // The row goes only after the server confirms; on error the list is unchanged
                    // and a toast shows the message.
                    adapter.removePosition(index);
                    // For a file, the md5-named cache copy and the transfer records for that md5
                    // are removed too, so onFileClick no longer finds a local copy.
                    if(cloud.getType() == 3) {
                        // 删除本地文件及数据库记录
                        String path = QDStorePath.CLOUD_PATH + cloud.getMd5() + QDUtils.getFileExt(cloud.getName());
                        File file = new File(path);
                        if(file.exists()) {
                            file.delete();
                        }
                        QDCloudFileTransDao.getInstance().deleteTransByMd5(cloud.getMd5());
                    }
                }
            };
            getWaitingDialog().show();
            // Folders and files use separate server calls; any other type sends nothing.
            if(cloud.getType() == 2) {
                QDClient.getInstance().getCloudManager().deleteFolder(cloud.getId(), callBack);
            } else if(cloud.getType() == 3) {
                QDClient.getInstance().getCloudManager().deleteFile(cloud.getId(), callBack);
            }
        }
    };

    /**
     * Routes the three result-returning screens started from this one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data are ignored.
        if(resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case QDReqCode.REQ_CODE_FILE:
                    // 选择文件
                    checkFileIsInRemote(data.getStringExtra("filePath"));
                    break;
                case QDReqCode.REQ_CODE_CREATE_FOLDER:
                    // 创建文件夹
                    onCreateFolderResult(data.getStringExtra("info"));
                    break;
                case QDReqCode.REQ_CODE_RENAME:
                    // 重命名文件
                    onRenameResult(data.getStringExtra("info"));
                    break;
            }
        }
    }

    /**
     * Creates a folder under the current rootId and folderId. No waiting dialog is shown, and the
     * server's folder object is turned into a list entry.
     */
    private void onCreateFolderResult(String info) {
        QDClient.getInstance().getCloudManager().createFolder(rootId, folderId, info, new QDResultCallBack<JsonObject>() {
            @Override
            public void onError(String errorMsg) {
                QDUtil.showToast(context, errorMsg);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                QDCloud cloud = createCloudFromFolder(jsonObject);
                // The new folder is added through addCloudFirst and not passed through
                // sortDataList.
                adapter.addCloudFirst(cloud);
            }
        });
    }

    /**
     * Renames the entry at index, picking the folder or file call by its type.
     */
    private void onRenameResult(final String info) {
        final QDCloud cloud = adapter.getItem(index);
        QDResultCallBack callBack = new QDResultCallBack() {
            @Override
            public void onError(String errorMsg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                getWaitingDialog().dismiss();
                // The local name changes only after the server accepts it.
                adapter.renamePosition(index, info);
            }
        };
        getWaitingDialog().show();
        if(cloud.getType() == 2) {
            QDClient.getInstance().getCloudManager().renameFolder(cloud.getId(), info, callBack);
        } else if(cloud.getType() == 3) {
            // 修改文件名称
            QDClient.getInstance().getCloudManager().renameFile(cloud.getId(), info, callBack);
        }
    }

    /**
     * Asks the server whether content with this md5 already exists; if it does, no upload is
     * needed. The request sends root_id, folder_id, md5, name and size, for example size "2048"
     * for a 2048-byte file.
     */
    private void checkFileIsInRemote(final String filePath) {
        final File file = new File(filePath);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("root_id", rootId);
        // A null or empty folderId is sent as "", for example at the top of a personal cloud.
        if(TextUtils.isEmpty(folderId)) {
            paramMap.put("folder_id", "");
        } else {
            paramMap.put("folder_id", folderId);
        }
        paramMap.put("md5", QDUtils.getFileMd5(file));
        paramMap.put("name", file.getName());
        paramMap.put("size", String.valueOf(file.length()));

        // A success response describes the file as now stored in this folder.
        QDClient.getInstance().getCloudManager().checkFileIsInRemote(paramMap, new QDResultCallBack<JsonObject>() {
            // Any error, not only "not found", leads to a full upload.
            @Override
            public void onError(String errorMsg) {
                // 未存在云，去上传文件
                uploadFile(filePath);
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                // The adapter's own list is checked and, if needed, extended in place.
                List<QDCloud> list = adapter.getDataList();
                final QDCloud cloud = createCloudFromFile(jsonObject);
                // A file added this way counts as recent use, as it does after a real upload.
                QDCloudManager.getInstance().addRecentFile(cloud.getId(), cloud.getRootId(), cloud.getpId());
                EventBus.getDefault().post("updateRecentData");
                boolean isExist = false;
                // Duplicates are found by md5 among file entries only, so the same content under a
                // different name still counts as present.
                for(QDCloud temp : list) {
                    if(temp.getType() == 3 && temp.getMd5().equals(cloud.getMd5())) {
                        // 判断文件是否存在当前文件夹
                        isExist = true;
                        break;
                    }
                }
                if(isExist) {
                    // 该文件已存在
                    QDUtil.showToast(context, R.string.file_has_exist);
                } else {
                    // Appended and then sorted, so its place follows the current sort mode.
                    list.add(cloud);
                    sortDataList(list);
                }
            }
        });
    }

    /**
     * Shows a placeholder row at once, makes sure a transfer record exists, then uploads in one
     * request or in chunks depending on size.
     */
    private void uploadFile(final String filePath) {
        final File file = new File(filePath);
        final QDCloud cloud = new QDCloud();
        cloud.setType(3);
        // Status 0 marks the placeholder as uploading; success sets 2 and failure removes it.
        cloud.setStatus(0);
        cloud.setMd5(QDUtils.getFileMd5(file));
        cloud.setName(file.getName());
        cloud.setRootId(rootId);
        cloud.setpId(folderId);
        cloud.setCreateId(QDLoginInfo.getInstance().getUserId());
        cloud.setCreateName(QDLoginInfo.getInstance().getUserName());
        cloud.setSize(file.length());
        // Seconds, matching server create_time values: 12345678 ms becomes 12345.
        cloud.setCreateTime(System.currentTimeMillis() / 1000);
        // Inserted at position 0, then sortDataList moves it to its sorted place.
        adapter.getDataList().add(0, cloud);
        sortDataList();
        // An existing record for the same md5 is reused unchanged, so its saved chunk progress
        // drives a resumed upload.
        QDCloudFileTrans trans = QDCloudFileTransDao.getInstance().getTransById(cloud.getMd5());
        if(null == trans) {
            trans = new QDCloudFileTrans();
            trans.setMd5(cloud.getMd5());
            trans.setCreateTime(cloud.getCreateTime());
            trans.setName(cloud.getName());
            trans.setSize(cloud.getSize());
            trans.setDirection(1); // 上传
            trans.setCreateId(cloud.getCreateId());
            trans.setCreateName(cloud.getCreateName());
            trans.setStatus(0);
            trans.setRootId(rootId);
            trans.setFolderId(folderId);
            trans.setFilePath(file.getPath());
        }
        // Called whether the record is new or reused.
        QDCloudFileTransDao.getInstance().insertTrans(trans);
        // 1048576 is 1024 × 1024. A file of exactly 1048576 bytes goes up in one request; one of
        // 1048577 bytes goes up in chunks.
        if(file.length() <= 1048576L) {
            // 直接上传文件
            uploadFile(file, cloud.getMd5());
        } else {
            // 分段上传文件，从上次完成的分段之后继续
            uploadChunkFile(file, cloud, trans.getChunk() + 1);
        }
    }

    /**
     * Single-request upload into the current folder. The md5 ties the server reply back to the
     * placeholder row.
     */
    private void uploadFile(File file, final String md5) {
        QDCloudFileManager.getInstance().uploadFile(rootId, folderId, md5, file,
                new QDFileCallBack<JsonObject>() {
                    @Override
                    public void onUploadFailed(String error) {
                        // A failure drops the placeholder; the transfer record written in
                        // uploadFile stays.
                        adapter.removeWithMd5(md5);
                    }

                    @Override
                    public void onUploadSuccess(JsonObject jsonObject) {
                        // The placeholder takes the server id and status 2, which lets later
                        // rename and delete address it.
                        adapter.setStatus(md5, 2, jsonObject.get("id").getAsString());
                        QDCloudManager.getInstance().addRecentFile(jsonObject.get("id").getAsString(), rootId, folderId);
                        EventBus.getDefault().post("updateRecentData");
                    }

                    @Override
                    public void onUploading(String s, int progress) {
                        // 进度
                    }
                });
    }

    /**
     * Chunk upload sends only rootId and md5; the folder and name are applied later by
     * mergeChunkFile. position is the chunk to begin with, for example 4 when the record shows
     * chunk 3 done.
     */
    private void uploadChunkFile(File file, final QDCloud cloud, int position) {
        QDCloudFileManager.getInstance().uploadChunkFile(cloud.getMd5(), rootId, file, position,
                new QDFileCallBack() {
                    @Override
                    public void onUploadFailed(String error) {
                        // 上传失败
                        adapter.removeWithMd5(cloud.getMd5());
                    }

                    // The merge call runs only after the chunk upload reports success.
                    @Override
                    public void onUploadSuccess(Object obj) {
                        // 上传成功，调用合并接口
                        mergeChunkFile(cloud);
                    }

                    @Override
                    public void onUploading(String s, int progress) {
                    }
                });
    }

    /**
     * Asks the server to join the uploaded chunks into one file in the entry's folder, then
     * updates the placeholder as the single-request path does.
     */
    private void mergeChunkFile(final QDCloud cloud) {
        QDClient.getInstance().getCloudManager().mergeChunkFile(cloud.getRootId(), cloud.getpId(), cloud.getName(), cloud.getMd5(), cloud.getSize(), new QDResultCallBack<JsonObject>() {
            @Override
            public void onError(String errorMsg) {
                // 合并失败
                QDUtil.showToast(context, errorMsg);
                adapter.removeWithMd5(cloud.getMd5());
            }

            @Override
            public void onSuccess(JsonObject jsonObject) {
                adapter.setStatus(cloud.getMd5(), 2, jsonObject.get("id").getAsString());
                QDCloudManager.getInstance().addRecentFile(jsonObject.get("id").getAsString(), cloud.getRootId(), cloud.getpId());
                EventBus.getDefault().post("updateRecentData");
            }
        });
    }

    /**
     * Reachable only in save mode, because the title text button is shown only when message is
     * non-null.
     */
    private void saveToCloud() {
        getWaitingDialog().show();
        // The message's file info JSON supplies the name, size and url the server needs to copy
        // the file.
        QDFileBody body = QDGson.getGson().fromJson(message.getFileInfo(), QDFileBody.class);
        QDClient.getInstance().getCloudManager().saveToCloud(rootId, folderId, body.getName(), body.getSize(), body.getUrl(), new QDResultCallBack() {
            @Override
            public void onError(String errorMsg) {
                getWaitingDialog().dismiss();
                // 保存失败
                QDUtil.showToast(context, errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.save_to_cloud_success);
                // Every registered instance of this screen, from the cloud root down to this
                // folder, finishes on this event.
                EventBus.getDefault().post("finishCloud");
            }
        });
    }

    /**
     * Builds a folder entry. id, name, create_uname, create_uid, create_time and root_id must all
     * be present in the JSON.
     */
    private QDCloud createCloudFromFolder(JsonObject object) {
        QDCloud cloud = new QDCloud();
        cloud.setType(2);
        cloud.setId(object.get("id").getAsString());
        cloud.setName(object.get("name").getAsString());
        cloud.setCreateName(object.get("create_uname").getAsString());
        cloud.setCreateId(object.get("create_uid").getAsString());
        cloud.setCreateTime(object.get("create_time").getAsLong());
        cloud.setRootId(object.get("root_id").getAsString());
        // When both keys exist, folder_id is read second and wins; pid stays null if neither is
        // present.
        if(object.has("pid")) {
            cloud.setpId(object.get("pid").getAsString());
        }
        if(object.has("folder_id")) {
            cloud.setpId(object.get("folder_id").getAsString());
        }
        return cloud;
    }

    /**
     * Builds a file entry from a list item, a duplicate-check reply, or any object with the same
     * keys.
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
        // Status 3 marks server-listed files, unlike uploads in progress (0) and finished uploads
        // (2).
        cloud.setStatus(3);
        cloud.setSize(object.get("size").getAsLong());
        cloud.setUrl(object.get("url_original").getAsString());
        cloud.setMd5(object.get("md5").getAsString());
        return cloud;
    }

    /**
     * Company list entries carry only id, name and their own power mask.
     */
    private QDCloud createCloudFromCloud(JsonObject object) {
        QDCloud cloud = new QDCloud();
        cloud.setType(4);
        cloud.setId(object.get("id").getAsString());
        cloud.setName(object.get("name").getAsString());
        cloud.setPower(object.get("power").getAsInt());
        return cloud;
    }

    /**
     * Every String posted on the default bus arrives here, including "updateRecentData", which is
     * ignored; only "finishCloud" closes the screen.
     */
    @Subscribe
    public void onFinishActivity(String msg) {
        if(msg.equalsIgnoreCase("finishCloud")) {
            finish();
        }
    }

    /**
     * Unregistering stops finished screens from receiving later EventBus posts.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
