/*
 * Lets the user pick recipients, type text and attach up to three files, then sends the same
 * content to each recipient one at a time as separate one-to-one messages. onActivityResult fills
 * the recipient lists and the attachment path list, and updateBtn keeps the send button enabled
 * only when there is something to send and someone to send it to. Sending is a chain: sendMessage
 * starts either the text or the file phase, and doSendMessage's callback calls back into
 * doSendTextMessage or doSendFileMessage on the UI thread. The shared counters index (recipient)
 * and fileIndex (attachment) step through the recipients, first for the text and then for each
 * file in order. The activity finishes once the last file has gone to the last recipient, or once
 * the text has when there are no files.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFileBody;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.command.response.QDResponseMSG;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDStringUtil;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDMassMessageSendActivity extends QDBaseActivity implements TextWatcher {
    /**
     * Maximum number of recipients read from the login config; -1 means no limit was configured,
     * and then the contact picker gets no limit extra.
     */
    private int limit = -1;
    private View viewReceiver, viewAttach;
    private LinearLayout llContainer;
    private Button btnSend;
    private EditText etContent;
    private TextView tvReceiver, tvAttachCount;

    /**
     * Position in selectedUserList of the next recipient; it is reset to 0 when the text pass ends
     * and at the start of each file's pass.
     */
    private int index;
    /**
     * Position in pathList of the file being sent; it only moves forward, after every recipient of
     * the current file has been handled.
     */
    private int fileIndex;
    /**
     * Both lists are replaced together from the contact picker; the send loops check bounds
     * against selectedIdList but read contacts from selectedUserList.
     */
    private List<String> selectedIdList;
    private List<QDContact> selectedUserList;
    /**
     * Attachment paths in the same order as the rows in llContainer, so a row's child index is
     * also its index here.
     */
    private List<String> pathList;
    /**
     * Result of the most recent successful upload, reused for the later recipients of the same
     * file.
     */
    private QDFileBody fileBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mass_message_send);
        initTitleView();
        initView();
        String config = QDLoginInfo.getInstance().getConfig();
        if (!TextUtils.isEmpty(config)) {
            // The config is JSON whose imace entry is itself a JSON string, so it is parsed twice
            // to reach batch_person_limit; a value that is not a number leaves limit at -1.
            JsonObject object = QDGson.getGson().fromJson(config, JsonObject.class);
            if (object.has("imace")) {
                String value = QDGson.getGson().fromJson(object.get("imace").getAsString(), JsonObject.class).get("batch_person_limit").getAsString();
                limit = QDStringUtil.strToInt(value, -1);
            }
        }
        tvTitleBack.setText(R.string.str_mass);
        pathList = new ArrayList<>();
        selectedIdList = new ArrayList<>();
        selectedUserList = new ArrayList<>();
        // The lists must exist before this call because updateBtn reads their sizes; with no text,
        // file or recipient yet, the button starts disabled.
        updateBtn();

        etContent.addTextChangedListener(this);

        btnSend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                sendMessage();
            }
        });
    }


    private void initView() {
        etContent = findViewById(R.id.et_content);
        viewReceiver = findViewById(R.id.view_receiver);
        viewAttach = findViewById(R.id.view_attach);
        llContainer = findViewById(R.id.ll_container);
        btnSend = findViewById(R.id.btn_send);

        initReceiver();
        initAttach();
    }

    private void initReceiver() {
        QDChatSettingHolder receiverHolder = new QDChatSettingHolder(viewReceiver);
        receiverHolder.tvName.setText(R.string.str_receiver);
        receiverHolder.tvName.setTypeface(Typeface.DEFAULT_BOLD);
        receiverHolder.tvInfo.setText(R.string.hint_receiver);
        receiverHolder.ivArrow.setVisibility(View.VISIBLE);
        tvReceiver = receiverHolder.tvInfo;

        viewReceiver.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDSelectContactActivity.class);
                if (limit != -1) {
                    intent.putExtra("limit", limit);
                }
                intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
                // Passing the current selection lets the picker open with it already checked; the
                // casts hold because onCreate creates both lists as ArrayList.
                intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) selectedIdList);
                intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<QDContact>) selectedUserList);
                startActivityForResult(intent, QDReqCode.REQ_CODE_SELECT);
            }
        });
    }

    private void initAttach() {
        QDChatSettingHolder addHolder = new QDChatSettingHolder(viewAttach);
        addHolder.tvName.setText(getString(R.string.task_attach_count, "0"));
        addHolder.ivInfo.setImageResource(R.mipmap.ic_task_attach_add);
        tvAttachCount = addHolder.tvName;

        addHolder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most three attachments: once three rows are shown, the file picker is not
                // opened.
                if (llContainer.getChildCount() >= 3) return;
                startActivityForResult(new Intent(context, QDFilesActivity.class), QDReqCode.REQ_CODE_FILE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == QDReqCode.REQ_CODE_FILE) {
                // The path is appended to pathList and its row to llContainer, which keeps both in
                // the same order.
                String path = data.getStringExtra("filePath");
                pathList.add(path);
                File file = new File(path);
                createImgView(file.getName(), file.length(), path);
            } else if (requestCode == QDReqCode.REQ_CODE_SELECT) {
                // A new selection replaces the old one rather than adding to it.
                selectedIdList.clear();
                selectedUserList.clear();
                selectedIdList.addAll(data.getStringArrayListExtra("selectedIdList"));
                selectedUserList.addAll(data.getParcelableArrayListExtra("selectedUserList"));

                tvReceiver.setText(getString(R.string.had_selected_user, String.valueOf(selectedIdList.size())));
            }
            // Runs after either result type, since both can change whether sending is allowed.
            updateBtn();
        }
    }

    private void createImgView(String name, long size, String path) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final View view = LayoutInflater.from(context).inflate(R.layout.view_comment_img, null);
        view.setLayoutParams(params);

        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvSize = view.findViewById(R.id.tv_size);
        tvName.setText(name);
        tvSize.setText(QDUtils.changFileSizeToString(size));

        view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up on click, not captured when the row is created, because
                // earlier deletions shift it; the same index then removes the matching path.
                int index = llContainer.indexOfChild(view);
                llContainer.removeViewAt(index);
                pathList.remove(index);
                tvAttachCount.setText(getString(R.string.task_attach_count, String.valueOf(llContainer.getChildCount())));
                // With no rows left the container is hidden again, mirroring the VISIBLE set when
                // a row is added.
                if (llContainer.getChildCount() == 0) llContainer.setVisibility(View.GONE);
                updateBtn();
            }
        });

        llContainer.addView(view);
        tvAttachCount.setText(getString(R.string.task_attach_count, String.valueOf(llContainer.getChildCount())));
        llContainer.setVisibility(View.VISIBLE);

        updateBtn();

        // Tapping the row outside the delete icon opens the attached file through
        // QDUtils.openFile.
        view.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                QDUtils.openFile(context, path);
            }
        });
    }

    private void updateBtn() {
        // Enabled only with at least one recipient and either non-empty text or at least one
        // attachment. Example: empty text, 2 files and 0 recipients gives disabled; empty text, 1
        // file and 3 recipients gives enabled.
        if ((TextUtils.isEmpty(etContent.getText().toString()) && pathList.size() <= 0) || selectedIdList.size() <= 0) {
            btnSend.setEnabled(false);
            btnSend.setBackgroundResource(R.drawable.bg_blue_meeting_room_create_unfocus_btn);
        } else {
            btnSend.setEnabled(true);
            btnSend.setBackgroundResource(R.drawable.bg_blue_meeting_room_create_btn);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-checks the button on every edit, so clearing the text disables sending when no file
        // is attached.
        updateBtn();
    }

    private void sendMessage() {
        // Text goes first when present, and the files follow from doSendTextMessage. With no text
        // the button can only be enabled if a file exists, so pathList.get(0) has an element. Tip
        // arguments are current recipient and total for text, and file number, recipient number
        // and total for files.
        if (!TextUtils.isEmpty(etContent.getText().toString())) {
            getWaitingDialog().setTip(getString(R.string.sending_text_message, "1", String.valueOf(selectedIdList.size())));
            doSendTextMessage();
        } else {
            getWaitingDialog().setTip(getString(R.string.sending_file_message, "1", "1", String.valueOf(selectedIdList.size())));
            doSendFileMessage(pathList.get(0));
        }
        getWaitingDialog().show();
    }

    private void doSendTextMessage() {
        // Every recipient has the text: index goes back to 0 for the file pass, which starts at
        // fileIndex, or the activity closes when nothing is attached.
        if (index >= selectedIdList.size()) {
            index = 0;

            if (pathList.size() > 0) {
                getWaitingDialog().setTip(getString(R.string.sending_file_message, "1", "1", String.valueOf(selectedIdList.size())));
                doSendFileMessage(pathList.get(fileIndex));
            } else {
                getWaitingDialog().dismiss();
                finish();
            }
            return;
        }

        // The caller already set the tip for the first recipient, so it is only updated from the
        // second one on.
        if (index != 0) {
            getWaitingDialog().setTip(getString(R.string.sending_text_message, String.valueOf(index + 1), String.valueOf(selectedIdList.size())));
        }

        QDContact contact = selectedUserList.get(index);
        QDMessage message = QDClient.getInstance().createTextMessage(contact.getId(), contact.getName(), etContent.getText().toString());
        // Advanced before sending, so the callback's next call handles the following recipient
        // whether this send succeeds or fails.
        index++;

        // Stores the contact's avatar as the session icon for this recipient when one is known.
        if (!TextUtils.isEmpty(contact.getIcon())) {
            QDSessionDao.getInstance().updateSessionIcon(contact.getId(), contact.getIcon());
        }

        // false makes the callback continue the text pass.
        doSendMessage(message, false);
    }

    private void doSendFileMessage(String path) {
        // The current file has reached every recipient: move to the next file and restart at the
        // first recipient, or close when no file is left.
        if (index >= selectedIdList.size()) {
            // Example: 2 files and 3 recipients give 6 file messages. Each file is uploaded once,
            // for its first recipient, and again only after a failed upload.
            fileIndex++;

            if (fileIndex < pathList.size()) {
                index = 0;
                getWaitingDialog().setTip(getString(R.string.sending_file_message, String.valueOf(fileIndex + 1), "1", String.valueOf(selectedIdList.size())));
                doSendFileMessage(pathList.get(fileIndex));
            } else {
                getWaitingDialog().dismiss();
                finish();
            }
            return;
        }

        if (index != 0) {
            getWaitingDialog().setTip(getString(R.string.sending_file_message, String.valueOf(fileIndex + 1), String.valueOf(index + 1), String.valueOf(selectedIdList.size())));
        }

        QDContact contact = selectedUserList.get(index);
        // Each recipient gets a new message object, even when the uploaded file body is shared.
        QDMessage message = QDClient.getInstance().createFileMessage(contact.getId(), contact.getName(), "file", getResources().getStringArray(R.array.chat_msg_subject)[2], path);
        index++;

        // Only the first recipient of a file, or the next one after a failed upload, gets a real
        // path and triggers an upload.
        if (!TextUtils.isEmpty(path)) {
            uploadFile(message);
        } else {
            // An empty path reuses the file body of the last upload
            message.setFileStatus(QDMessage.MSG_FILE_STATUS_UPLOADED);
            fileBody.setOrgId(QDUtil.getOwnOrgId());
            message.setFileInfo(fileBody.toString());
            // The message is marked uploaded and stored before sending, in the same way as after a
            // real upload in uploadFile.
            QDMessageDao.getInstance().updateMessage(message);
            doSendMessage(message, true);
        }
    }

    /**
     * Uploads the message's file under the message id with its name and type, then either sends
     * the message with the returned body or moves on without sending it.
     */
    protected void uploadFile(final QDMessage message) {
        final File file = new File(message.getFilePath());
        Map<String, String> params = new HashMap<>();
        params.put("name", file.getName());
        params.put("type", "file");

        QDFileCallBack fileCallBack = new QDFileCallBack<QDFileBody>() {
            @Override
            public void onUploadSuccess(QDFileBody result) {
                // Kept so that later recipients of this file can skip the upload.
                fileBody = result;
                message.setFileStatus(QDMessage.MSG_FILE_STATUS_UPLOADED);
                fileBody.setOrgId(QDUtil.getOwnOrgId());
                message.setFileInfo(fileBody.toString());
                QDMessageDao.getInstance().updateMessage(message);

                doSendMessage(message, true);
            }

            @Override
            public void onUploading(String message, int progress) {
            }

            @Override
            public void onUploadFailed(String errMsg) {
                // The failed message is only marked and saved; doSendMessage is never called for
                // it, so this recipient gets no file message.
                message.setFileStatus(QDMessage.MSG_FILE_STATUS_UPLOAD_FAILED);
                QDMessageDao.getInstance().updateMessage(message);
                // No body was uploaded, so the next recipient uploads the file again.
                doSendFileMessage(pathList.get(fileIndex));
            }
        };

        QDClient.getInstance().getFileManager().uploadMsgFile(message.getMsgId(), file, params, fileCallBack);
    }

    /**
     * Sends one message and continues the current chain on success and error alike, so one failed
     * recipient does not stop the rest. The next step runs through runOnUiThread because it
     * updates the waiting dialog and may finish the activity.
     */
    private void doSendMessage(final QDMessage message, final boolean isFile) {
        QDClient.getInstance().sendMessage(message, new QDResultCallBack<QDResponseMSG>() {
            @Override
            public void onSuccess(QDResponseMSG result) {
                // The server's id, time and message number are copied onto the message, which is
                // marked sent; on error it is only marked failed.
                message.setCid(result.getCid());
                message.setCreateTime(result.getSendDate());
                message.setMsgNum(result.getMsgNum());
                message.setStatus(QDMessage.MSG_STATUS_SEND_OK);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFile) {
                            // An empty path tells doSendFileMessage to reuse fileBody instead of
                            // uploading again.
                            doSendFileMessage("");
                        } else {
                            doSendTextMessage();
                        }
                    }
                });
            }

            @Override
            public void onError(String err) {
                message.setStatus(QDMessage.MSG_STATUS_SEND_FAILED);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFile) {
                            doSendFileMessage("");
                        } else {
                            doSendTextMessage();
                        }
                    }
                });
            }
        });
    }

}
