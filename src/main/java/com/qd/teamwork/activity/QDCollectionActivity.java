/*
 * Lists the user's saved messages, loaded once from the client and shown in a swipe list with an
 * empty-state view. The chatId extra picks the mode. With a chatId, tapping a row sends that
 * message back to the caller as the result. Without one, tapping opens a viewer chosen by message
 * type. Each entry's data is an encoded string that is decoded and parsed as JSON with text,
 * extdata, content and file fields. A popup on the list offers delete and forward, and both work
 * on the adapter row at the chosen position.
 */
package com.qd.teamwork.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDCollectMessage;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDFileDownLoadCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDStringUtil;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDCollectionAdapter;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDCopyPopupList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * description：我的收藏
 */

public class QDCollectionActivity extends QDBaseActivity {
    private SwipeMenuListView listView;
    private QDCollectionAdapter adapter;

    /**
     * When this is non-empty, the screen acts as a picker: tapping or forwarding returns a result
     * instead of opening screens.
     */
    private String chatId;
    private String chatName;
    private String chatAvatar;
    private boolean isGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application);
        initTitleView();
        initView();

        tvTitleBack.setText(R.string.self_collect);
        adapter = new QDCollectionAdapter(context);
        listView.setAdapter(adapter);
        chatId = getIntent().getStringExtra("chatId");
        chatName = getIntent().getStringExtra("chatName");
        chatAvatar = getIntent().getStringExtra("chatAvatar");
        isGroup = getIntent().getBooleanExtra("isGroup", false);

        getData();
    }

    private void initView() {
        // Sets up viewEmpty, which the list then shows whenever the adapter holds no rows.
        initEmptyView(R.mipmap.ic_empty_collection, R.string.empty_collection);
        listView = findViewById(R.id.lv_list);
        listView.setEmptyView(viewEmpty);

        showPopupWindow(listView);

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // Picker mode forwards the tapped row at once, skipping the type-specific viewers.
                if (!TextUtils.isEmpty(chatId)) {
                    forwardCollectionMessage(adapter.getItem(position));
                } else {
                    QDCollectMessage message = adapter.getItem(position);

                    onListItemClick(message);
                }
            }
        });
    }

    private void onListItemClick(QDCollectMessage message) {
        // Text, image and audio share the detail screen. Any type not listed here does nothing on
        // tap.
        switch (message.getType()) {
            case "text":     //文本
            case "image":    //图片
            case "audio":    //语音
                toDetailActivity(message);
                break;
            case "location": //位置
                toLocationActivity(message);
                break;
            case "file":     //文件
                toFileActivity(message);
                break;
            case "video":    //视频
                toVideoActivity(message);
                break;
        }
    }

    private void toDetailActivity(QDCollectMessage message) {
        Intent intent = new Intent(context, QDCollectionDetailActivity.class);
        intent.putExtra("message", message);
        startActivity(intent);
    }

    private void toLocationActivity(QDCollectMessage message) {
        // The content field is itself a JSON string, so it is parsed a second time, and the inner
        // object is sent on as the "info" extra.
        String msgData = QDUtil.decodeString(message.getData());
        JsonObject msgJson = QDGson.getGson().fromJson(msgData, JsonObject.class);

        String text = msgJson.get("content").getAsString();
        JsonObject geoInfo = QDGson.getGson().fromJson(text, JsonObject.class);
        Intent intent = new Intent(context, QDGaodeInfoActivity.class);
        intent.putExtra("info", geoInfo.toString());
        context.startActivity(intent);
    }

    private void toFileActivity(QDCollectMessage message) {
        String msgData = QDUtil.decodeString(message.getData());
        JsonObject msgJson = QDGson.getGson().fromJson(msgData, JsonObject.class);

        JsonObject fileInfo = msgJson.getAsJsonObject("file");

        // The local name comes from the message data, so the path may resolve outside
        // MSG_FILE_PATH, for example with a name such as "../x".
        String filePath = QDStorePath.MSG_FILE_PATH + fileInfo.get("name").getAsString();

        File file = new File(filePath);
        // Names that resolve outside the message folder are refused with the download-failed toast
        // before any open or download happens.
        if (!isInsideFolder(file, QDStorePath.MSG_FILE_PATH)) {
            QDUtil.showToast(context, R.string.file_download_failed);
            return;
        }
        // A local copy is opened directly. Otherwise a document that is within the size limit,
        // with the remote-preview flag set, is previewed by its fileid, and anything else is
        // downloaded to filePath.
        if (file.exists()) {
            QDUtils.openFile(context, filePath);
        } else {
            if (QDUtils.isDoc(fileInfo.get("name").getAsString()) && QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_REMOTE_PREVIEW)
                    && fileInfo.get("size").getAsLong() <= QDUtils.getOfficeOnlineSize()) {
                ((QDBaseActivity) context).remotePreviewFile(fileInfo.get("fileid").getAsString());
            } else {
                downloadFile(context, QDUtils.getWebFileServer() + fileInfo.get("url").getAsString(), filePath);
            }
        }
    }

    /**
     * Canonicalizes both paths, then walks up the file's ancestors and returns true when any
     * ancestor equals the folder. For example, with folder /a/msg and file /a/msg/sub/x, the walk
     * checks /a/msg/sub and then /a/msg, which matches. Because the walk starts at the parent, the
     * folder itself is not counted as inside it. An IOException during canonicalization gives
     * false.
     */
    private static boolean isInsideFolder(File file, String folder) {
        try {
            File base = new File(folder).getCanonicalFile();
            File parent = file.getCanonicalFile().getParentFile();
            while (parent != null) {
                if (parent.equals(base)) {
                    return true;
                }
                parent = parent.getParentFile();
            }
            return false;
        } catch (IOException e) {
            return false;
        }
    }

    private void toVideoActivity(QDCollectMessage message) {
        String msgData = QDUtil.decodeString(message.getData());
        JsonObject msgJson = QDGson.getGson().fromJson(msgData, JsonObject.class);

        JsonObject fileInfo = msgJson.getAsJsonObject("file");

        Intent intent = new Intent(context, QDPlayVideoActivity.class);
        intent.putExtra("filePath", QDUtils.getWebFileServer() + fileInfo.get("url").getAsString());
        context.startActivity(intent);
    }

    /**
     * The waiting dialog is dismissed on both success and failure, and progress updates are
     * ignored.
     */
    private void downloadFile(final Context context, String url, String path) {
        getWaitingDialog().show();

        QDClient.getInstance().getFileManager().downloadFile(path, url, new QDFileDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(String path) {
                getWaitingDialog().dismiss();
                QDUtils.openFile(context, path);
            }

            @Override
            public void onDownLoadFailed(String path) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.file_download_failed);
            }

            @Override
            public void onDownLoading(int progress) {

            }
        });
    }

    private void getData() {
        QDClient.getInstance().getCollections(new QDResultCallBack<List<QDCollectMessage>>() {
            @Override
            public void onError(final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The error string is converted to an int code before it is mapped to a
                        // user-facing message.
                        QDUtil.showToast(context, QDUtils.getErrorMsg(context, QDStringUtil.strToInt(errorMsg)));
                    }
                });
            }

            @Override
            public void onSuccess(final List<QDCollectMessage> dataList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result leaves the adapter unchanged, so the empty view stays
                        // visible.
                        if (dataList.size() != 0)
                            adapter.setMessageList(dataList);
                    }
                });
            }
        });
    }

    /**
     * Popup positions follow the list order: 0 is delete and 1 is forward. contextPosition is the
     * list row the popup was opened on.
     */
    private void showPopupWindow(View parent) {
        List<String> list = new ArrayList<>();
        String item1 = context.getResources().getString(R.string.str_del);
        String item2 = getResources().getString(R.string.str_forward);
        list.add(item1);
        list.add(item2);

        QDCopyPopupList popup = new QDCopyPopupList();
        popup.init(context, parent, list, new QDCopyPopupList.OnPopupListClickListener() {
            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position, String text) {
                switch (position) {
                    case 0:
                        deleteCollection(contextPosition);
                        break;
                    case 1:
                        forwardCollectionMessage(adapter.getItem(contextPosition));
                        break;
                }
            }
        });

        // Adds a 16 by 8 dp dark-gray indicator arrow to the popup.
        popup.setIndicatorView(popup.getDefaultIndicatorView(popup.dp2px(16), popup.dp2px(8), Color.DKGRAY));
    }

    /**
     * Rebuilds a chat message from the decoded collection data. The text, extdata, content and
     * file keys must be present, and a JSON null in text, extdata or content becomes an empty
     * string.
     */
    public void forwardCollectionMessage(QDCollectMessage collectionMsg) {
        QDMessage message = new QDMessage();
        message.setType(collectionMsg.getType());

        JsonObject dataObj = QDGson.getGson().fromJson(QDUtil.decodeString(collectionMsg.getData()), JsonObject.class);

        message.setText(dataObj.get("text").isJsonNull() ? "" : dataObj.get("text").getAsString());
        message.setExtData(dataObj.get("extdata").isJsonNull() ? "" : dataObj.get("extdata").getAsString());
        message.setContent(!dataObj.get("content").isJsonNull() ? dataObj.get("content").getAsString() : "");
        message.setFileInfo(dataObj.get("file").getAsJsonObject().toString());

        // The subject array is indexed as 0 image, 1 audio, 2 file, 3 video and 4 location, so it
        // needs at least five entries.
        String[] subjects = getResources().getStringArray(R.array.chat_msg_subject);

        switch (collectionMsg.getType()) {
            case "file":
                message.setSubject(subjects[2]);
                break;
            case "image":
                message.setSubject(subjects[0]);
                break;
            case "audio":
                message.setSubject(subjects[1]);
                break;
            case "video":
                message.setSubject(subjects[3]);
                break;
            case "location":
                message.setSubject(subjects[4]);
                break;
            case "text":
                String msgStr = dataObj.get("text").getAsString();
                // Text subjects keep at most the first 80 characters. For example, a 100-character
                // message becomes characters 0 through 79.
                if (msgStr.length() > 80) {
                    message.setSubject(msgStr.substring(0, 80));
                } else {
                    message.setSubject(msgStr);
                }
                break;
        }

        // Outside picker mode, the message goes to a single-select contact chooser. In picker mode
        // it is returned with RESULT_OK and the screen closes.
        if (TextUtils.isEmpty(chatId)) {
            Intent intent = new Intent(context, QDSelectContactActivity.class);
            intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_SINGLE);
            intent.putExtra("message", message);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("message", message);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void deleteCollection(final int position) {
        getWaitingDialog().show();
        // Deletes by the row's gid and, on success, removes that same position from the adapter.
        // Both outcomes dismiss the dialog on the UI thread.
        QDClient.getInstance().deleteCollection(adapter.getItem(position).getGid(), new QDResultCallBack() {
            @Override
            public void onError(final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, QDUtils.getErrorMsg(context, errorMsg));
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getWaitingDialog().dismiss();
                        adapter.removePosition(position);
                    }
                });
            }
        });
    }
}
