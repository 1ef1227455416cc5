/*
 * Lets a user write a comment with text, smileys, @-mentions and up to three images, posts it, and
 * returns the created comment to the caller. Images from the camera or the photo picker are
 * compressed, stored in pathList and shown as removable rows in llContainer. When the user sends,
 * the images upload one at a time: each upload callback posts a message to the handler, which
 * starts the next upload or, once index reaches the list size, calls sendComment with the
 * collected attachment maps. Mentions are held as QDAtClickSpan spans in the input. sendComment
 * reads them back, and onTextChanged removes a whole mention when a deletion reaches its end.
 */
package com.qd.teamwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDComment;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDAtClickSpan;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.Photo;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDBottomDialog;
import com.qd.teamwork.view.QDGridLayout;
import com.qd.teamwork.widget.QDChatSmiley;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.OnCompressListener;

public class QDCommentSendActivity extends QDBaseActivity implements QDGridLayout.GridItemClickListener, View.OnClickListener, TextWatcher {


    private QDGridLayout smileyGrid;
    private LinearLayout llFace;
    private EditText etInput;
    private LinearLayout llContainer;
    private QDBottomDialog bottomDialog;
    private String strCamera;
    private String strAlbum;
    /**
     * Local paths of the chosen images in the order they finished compressing; the bottom dialog
     * caps this at three, and uploads follow this order.
     */
    private List<String> pathList;
    private TextView tvCount;
    private String strCount;
    /**
     * Parsed from the "info" extra; results from the member picker are indexes into this array,
     * which is why the picker is given the same string.
     */
    private JsonArray memberData;
    /**
     * Sent as m_type and defaults to 1 when the intent has no "mode" extra; modeId is sent as
     * m_id.
     */
    private int mode;
    private String modeId;
    /**
     * Position in pathList of the next image to upload; createComment resets it to 0, and it is
     * advanced before each upload, so after the last success it equals pathList.size().
     */
    private int index = 0;
    /**
     * One map per uploaded image (id, name, url, size), filled by upload callbacks and serialized
     * as "attachs".
     */
    private List<Map<String, String>> attatches;
    /**
     * Drives the upload chain. Message 1 means the previous upload succeeded; any other value (0
     * from onUploadFailed) stops the chain, closes the waiting dialog and shows a toast without
     * sending. Example with two images: createComment uploads path 0 and index becomes 1; on
     * success 1 != 2, so path 1 uploads and index becomes 2; on success 2 == 2, so sendComment
     * runs.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (index == pathList.size()) {
                    sendComment();
                } else {
                    String filePath = pathList.get(index);
                    index++;
                    uploadImg(filePath);
                }
            }else {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.warn_file_upload_failed);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_send);
        initTitleView();
        // initViews must run before etInput gets its listeners below, since it assigns the field.
        initViews();

        tvTitleBack.setText(R.string.str_comment);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_send);
        strCamera = context.getResources().getString(R.string.str_camera);
        strAlbum = context.getResources().getString(R.string.str_album);
        pathList = new ArrayList<>();
        attatches = new ArrayList<>();

        initBottomDialog();
        strCount = getResources().getString(R.string.comment_img_count);
        // "info" is a JSON array of members, each with "id" and "name"; it is parsed here and
        // forwarded unchanged to the member picker.
        String memberDataStr = getIntent().getStringExtra("info");
        mode = getIntent().getIntExtra("mode", 1);
        modeId = getIntent().getStringExtra("modeId");
        memberData = QDGson.getGson().fromJson(memberDataStr, JsonArray.class);
        findViewById(R.id.iv_emjoy).setOnClickListener(this);
        findViewById(R.id.root_view).setOnClickListener(this);
        findViewById(R.id.iv_pic).setOnClickListener(this);
        findViewById(R.id.iv_at).setOnClickListener(this);
        etInput.setOnClickListener(this);
        etInput.addTextChangedListener(this);
        tvTitleRight.setOnClickListener(this);
    }


    private void initViews() {
        llFace = findViewById(R.id.ll_face);
        etInput = findViewById(R.id.et_input);
        llContainer = findViewById(R.id.ll_container);
        tvCount = findViewById(R.id.tv_count);

        // Lets clickable spans inside the input, such as mentions, react to touches.
        etInput.setMovementMethod(LinkMovementMethod.getInstance());
        initFace();
    }

    private void initFace() {
        // Grid id 0 is the value onGridItemClickListener switches on to recognise this grid.
        smileyGrid = new QDGridLayout(this, 0, QDChatSmiley.getInstance().getSmileyIdList(), null);
        smileyGrid.setOnGridItemClickListener(this);
        llFace.addView(smileyGrid.getGridView());
    }

    /**
     * Position 0 is the camera entry and any other position is the album, matching the
     * setSelectList order. The three-image limit is checked before either one opens. The album is
     * given the remaining slots: with one image already chosen, the picker limit is 3 - 1 = 2.
     */
    private void initBottomDialog() {
        bottomDialog = new QDBottomDialog.Builder()
                .setContext(context)
                .setSelectList(strCamera, strAlbum)
                .setDismissOutside(true)
                .setOnStringItemClickListener(new QDBottomDialog.OnStringItemClickListener() {
                    @Override
                    public void onItemClick(String data, int position) {

                        if (pathList.size() >= 3) {
                            String warm = context.getResources().getString(R.string.over_photo_limit1);
                            QDUtil.showToast(context, String.format(warm, String.valueOf(3)));
                        } else {
                            switch (position) {
                                case 0:

                                    QDPhotoUtils.openCamera(context);

                                    break;

                                default:
                                    Intent intent = new Intent(context, QDPhotosActivity.class);
                                    intent.putExtra("limit", 3 - pathList.size());
                                    intent.putExtra("isOnlyImg", true);
                                    startActivityForResult(intent, QDReqCode.REQ_CODE_IMAGE);

                                    break;
                            }
                        }
                    }
                })
                .build();
    }


    /**
     * Adds a row with the file's name and size, updates the count label and shows the container;
     * the path must already be in pathList so the count is right. Deleting a row removes the view
     * and the first equal path, and hides the container once it is empty. Tapping a row opens the
     * preview at the path's current position.
     */
    private void createImgView(final String path) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final View view = LayoutInflater.from(context).inflate(R.layout.view_comment_img, null);
        params.setMargins(QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 10), 0);
        view.setLayoutParams(params);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSize = view.findViewById(R.id.tv_size);
        File file = new File(path);
        tvName.setText(file.getName());
        tvSize.setText(QDUtils.changFileSizeToString(file.length()));
        view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position is looked up at click time because earlier rows may have been
                // removed since it was added.
                int index = llContainer.indexOfChild(view);
                llContainer.removeViewAt(index);
                pathList.remove(path);
                tvCount.setText(String.format(strCount, pathList.size()));
                if (pathList.size() == 0) {
                    llContainer.setVisibility(View.GONE);
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, QDPreviewImgActivity.class);
                // pathList is created as an ArrayList in onCreate, so this cast holds.
                intent.putStringArrayListExtra("imgList", (ArrayList<String>) pathList);
                intent.putExtra("position", pathList.indexOf(path));
                startActivity(intent);
            }
        });

        llContainer.addView(view);
        tvCount.setText(String.format(strCount, pathList.size()));
        llContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Gridlayout回调
     *
     * @param gridView
     * @param position
     * @param bDel     是否是最后的删除项
     */
    @Override
    public void onGridItemClickListener(int gridView, int position, boolean bDel) {
        // Only grid 0, the smiley grid, is handled; the delete cell removes a character instead of
        // inserting a smiley.
        switch (gridView) {
            case 0:
                if (bDel) {
                    deleteAChar();
                } else {
                    CharSequence chars = QDChatSmiley.getInstance().getSmileyByIndex(position);
                    insertCharsToEditText(chars);
                }
                break;
        }
    }

    /**
     * Sends a Delete key press to the input, so the character before the cursor or the selection
     * is removed as if typed, and onTextChanged still sees the change.
     */
    protected void deleteAChar() {
        etInput.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * Replaces the current selection with chars and puts the cursor after them. Min and max are
     * used because the selection start can be past the end; for example, a selection of 5..2
     * deletes 2..5, inserts at 2 and sets the cursor to 2 + chars.length(). A negative index (no
     * selection) inserts at 0.
     */
    protected void insertCharsToEditText(CharSequence chars) {
        int index = Math.min(etInput.getSelectionStart(), etInput.getSelectionEnd());
        int selectionEnd = Math.max(etInput.getSelectionStart(), etInput.getSelectionEnd());
        if (index != selectionEnd) {
            etInput.getText().delete(index, selectionEnd);
        }
        if (index < 0) {
            index = 0;
        }
        etInput.getText().insert(index, chars);
        etInput.setSelection(index + chars.length());
    }

    /**
     * Every branch except tapping the input hides the keyboard; the emoji button toggles the
     * smiley panel, and every other branch hides it.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_emjoy) {
            hideSoftInput();
            if (llFace.getVisibility() == View.VISIBLE) {
                llFace.setVisibility(View.GONE);
            } else {
                llFace.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.et_input) {
            llFace.setVisibility(View.GONE);
        } else if (id == R.id.root_view) {
            hideSoftInput();
            llFace.setVisibility(View.GONE);
        } else if (id == R.id.iv_pic) {
            hideSoftInput();
            llFace.setVisibility(View.GONE);
            bottomDialog.show();
        } else if (id == R.id.iv_at) {
            hideSoftInput();
            llFace.setVisibility(View.GONE);
            Intent intent = new Intent(context, QDCommentMembersActivity.class);
            // Passes the same "info" string so the index that comes back matches memberData.
            intent.putExtra("info", getIntent().getStringExtra("info"));
            startActivityForResult(intent, QDReqCode.REQ_CODE_AT);
        } else if (id == R.id.tv_title_right) {
            hideSoftInput();
            llFace.setVisibility(View.GONE);
            createComment();
        }
    }

    /**
     * Empty text is rejected before any upload. Resetting index and attatches means a retry after
     * a failed upload starts again from the first image without duplicate attachments. The waiting
     * dialog stays open until the handler or sendComment's callbacks close it.
     */
    private void createComment() {

        if (TextUtils.isEmpty(etInput.getText().toString())) {
            QDUtil.showToast(context, R.string.warn_content_empty);
            return;
        }

        index = 0;
        attatches.clear();
        getWaitingDialog().show();
        if (pathList.size() != 0) {
            String filePath = pathList.get(index);
            index++;
            uploadImg(filePath);
        } else {
            sendComment();
        }

    }

    private void sendComment() {
        Map<String, Object> params = new HashMap<>();
        params.put("m_type", mode);
        params.put("m_id", modeId);
        params.put("intro", etInput.getText().toString());
        params.put("create_uid", QDLoginInfo.getInstance().getUserId());
        params.put("create_uname", QDLoginInfo.getInstance().getUserName());
        List<Map<String, String>> ats = new ArrayList<>();
        Editable editable = etInput.getText();
        int len = etInput.length();
        QDAtClickSpan[] spans = editable.getSpans(0, len, QDAtClickSpan.class);
        for (QDAtClickSpan span : spans) {
            Map<String, String> map = new HashMap<>();
            map.put("id", span.getUserId());
            map.put("name", span.getUserName());
            ats.add(map);
        }
        params.put("ats", QDGson.getGson().toJson(ats));
        params.put("attachs", QDGson.getGson().toJson(attatches));

        QDClient.getInstance().getWorkManager().createComment(params, new QDResultCallBack<QDComment>() {
            @Override
            public void onError(String tips) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, tips);

            }

            @Override
            public void onSuccess(QDComment result) {
                getWaitingDialog().dismiss();
                Intent intent = new Intent();
                intent.putExtra("comment", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Uploads one file with type "app" and its file name, ignoring progress. Both outcomes go
     * through the handler, so the next step runs from handleMessage rather than inside the
     * callback.
     */
    private void uploadImg(String filePath) {
        File file = new File(filePath);
        Map<String, String> params = new HashMap<>();
        params.put("type", "app");
        params.put("name", file.getName());
        QDClient.getInstance().getFileManager().uploadFile(file, params, new QDFileCallBack<QDFileModel>() {
            @Override
            public void onUploading(String curr, int progress) {
            }

            @Override
            public void onUploadFailed(String tips) {
                handler.sendEmptyMessage(0);
            }


            @Override
            public void onUploadSuccess(QDFileModel result) {
                Map<String, String> map = new HashMap<>();
                map.put("id", result.getGid());
                map.put("name", result.getName());
                map.put("url", result.getUrl());
                map.put("size", String.valueOf(result.getSize()));
                attatches.add(map);
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case QDReqCode.REQ_CODE_CAMERA:
                    String path;
                    // Above Android P, the captured photo's path is obtained with
                    // onCameraResultForQ; older versions use onCameraResult.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        path = QDPhotoUtils.onCameraResultForQ(context);
                    } else {
                        path = QDPhotoUtils.onCameraResult();
                    }
                    compressImage(path);

                    break;
                case QDReqCode.REQ_CODE_IMAGE:
                    // The picked photos are read from the static QDPhotoUtils.selected list, not
                    // from the result intent.
                    List<Photo> listPath = QDPhotoUtils.selected;
                    for (Photo photo : listPath) {
                        compressImage(photo.getPath());
                    }

                    break;
                case QDReqCode.REQ_CODE_AT:
                    if (data != null) {
                        // "index" is the member's position in memberData; -1 means no member was
                        // chosen.
                        int index = data.getIntExtra("index", -1);
                        if (index != -1) {
                            JsonObject object = memberData.get(index).getAsJsonObject();
                            String userId = object.get("id").getAsString();
                            String userName = object.get("name").getAsString();
                            // The mention is "@name" covered by one exclusive span, so text typed
                            // at either edge does not join it. It is appended at the end of the
                            // text, not at the cursor, followed by a space.
                            SpannableString spannableString = new SpannableString("@" + userName);
                            QDAtClickSpan span = new QDAtClickSpan(getResources().getColor(R.color.colorTitleEnd), userId, userName);
                            int len = spannableString.length();
                            spannableString.setSpan(span, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            etInput.append(spannableString);
                            etInput.append(" ");
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Compression runs asynchronously, so each image is added to pathList and shown only when it
     * finishes, in completion order. If compression fails, the original path is used, so the image
     * is still added.
     */
    private void compressImage(final String path) {

        QDPhotoUtils.compressImg(context, path, QDStorePath.ICON_PATH, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                pathList.add(file.getPath());
                createImgView(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                pathList.add(path);
                createImgView(path);
            }
        });
    }

    /**
     * Only onTextChanged does work; the other two methods are required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (before != 0) {
            Editable editable = etInput.getText();
            int len = etInput.length();
            QDAtClickSpan[] spans = editable.getSpans(0, len, QDAtClickSpan.class);
            for (QDAtClickSpan span : spans) {
                int end = etInput.getText().getSpanEnd(span);
                if (end == start) {
                    int spanStart = etInput.getText().getSpanStart(span);
                    etInput.getText().delete(spanStart, end);
                }
            }
        }
    }

    /**
     * No work is needed after the text changes; mention removal happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
