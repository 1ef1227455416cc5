/*
 * Settings screen for a one-to-one chat, opened with the chat's id, name and avatar as intent
 * extras. onCreate loads the cached conversation of type 0 for that id and builds each row through
 * a QDChatSettingHolder. The pin and do-not-disturb switches send a partial conversation map to
 * the server, and both rows are rebuilt from the cached conversation if that call fails. Clearing
 * history waits for a confirm dialog. The add button opens a contact picker, and its result starts
 * a chain: fetch member icons one at a time, compose and save a group icon, upload it, then create
 * the group and open its chat, all under one waiting dialog.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDConversation;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDConversationDao;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDBitmapUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDWarnDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QDPersonSettingActivity extends QDBaseActivity implements View.OnClickListener {

    private ImageView ivIcon;
    private TextView tvName;
    private View viewSearchHistory, viewChatFile, viewClearHistory;
    private View viewTop, viewDisturb, viewBackground;
    private View viewLine;
    /**
     * Cached copy of the conversation. It is null when none is stored locally, which both switches
     * read as off. It is replaced by the server's reply after each successful update.
     */
    private QDConversation conversation;
    /**
     * Id of the other user. It is also the conversation id, the member put first in a new group,
     * and the key for deleting messages.
     */
    private String chatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting);
        initView();
        initTitleView();
        // In this screen the shared warn dialog only serves the clear-history confirmation, so its
        // sure button is bound once, here, to the listener that wipes the messages.
        getWarnDialog().setListener(listener);
        getWarnDialog().setHaveCancel(true);
        tvTitleBack.setText(R.string.chat_title);
        tvName.setText(getIntent().getStringExtra("chatName"));
        chatId = getIntent().getStringExtra("chatId");
        // Type 0 matches the conversion_type that setConversation sends. The result may be null,
        // and the init methods below must run after this line because they read it.
        conversation = QDConversationDao.getInstance().getConversationByIdAndType(chatId, 0);
        GlideEngine.getInstance().loadUserIcon(context, chatId, getIntent().getStringExtra("chatName"), getIntent().getStringExtra("chatAvatar"), ivIcon);
        initTop();
        initDisturb();
        initSearchHistory();
        initChatFile();
        initClearHistory();
        initBackground();
    }

    private void initView() {
        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_name);

        viewTop = findViewById(R.id.view_top);
        viewDisturb = findViewById(R.id.view_disturb);
        viewSearchHistory = findViewById(R.id.view_search_history);
        viewChatFile = findViewById(R.id.view_chat_file);
        viewClearHistory = findViewById(R.id.view_clear_history);
        viewBackground = findViewById(R.id.view_background);
        viewLine = findViewById(R.id.view_line);
        // With the watermark flag set, the chat-background row and its divider are hidden, so that
        // row's click can no longer be reached.
        if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_WATERMARK)) {
            viewLine.setVisibility(View.GONE);
            viewBackground.setVisibility(View.GONE);
        }

        findViewById(R.id.iv_add).setOnClickListener(this);
        viewSearchHistory.setOnClickListener(this);
        viewChatFile.setOnClickListener(this);
        viewClearHistory.setOnClickListener(this);
        ivIcon.setOnClickListener(this);
        viewBackground.setOnClickListener(this);
    }


    private void initTop() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewTop);
        holder.tvName.setText(R.string.msg_top);
        holder.mSwitch.setVisibility(View.VISIBLE);
        // Detached first, so that setting the state again (after a failed update) sends nothing.
        holder.mSwitch.setOnCheckedChangeListener(null);
        // Any non-zero is_top counts as pinned, while updates only ever send 1 or 0.
        if (conversation != null && conversation.getIsTop() != 0) {
            holder.mSwitch.setChecked(true);
        } else {
            holder.mSwitch.setChecked(false);
        }

        // Each user toggle sends exactly one field. The reply and error paths in setConversation
        // keep the switch and the cached conversation in step.
        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateIsTop(1);
                } else {
                    updateIsTop(0);
                }
            }
        });
    }

    private void initDisturb() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewDisturb);
        holder.tvName.setText(R.string.msg_disturb);
        holder.mSwitch.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
        // Same detach-then-set order as the pin row, so rebuilding this row after an error does
        // not send a second request.
        holder.mSwitch.setOnCheckedChangeListener(null);
        if (conversation != null && conversation.getNoDisturbingStyle() != 0) {
            holder.mSwitch.setChecked(true);
        } else {
            holder.mSwitch.setChecked(false);
        }

        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateDisturb(1);
                } else {
                    updateDisturb(0);
                }
            }
        });
    }

    private void initSearchHistory() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewSearchHistory);
        holder.tvName.setText(R.string.search_chat_history);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initBackground() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewBackground);
        holder.tvName.setText(R.string.set_chat_background);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initChatFile() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewChatFile);
        holder.tvName.setText(R.string.chat_file);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initClearHistory() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewClearHistory);
        holder.tvName.setText(R.string.clear_chat_history);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_add) {
            Intent intent = new Intent(context, QDSelectContactActivity.class);
            intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
            // The current user and the chat partner are kept out of the picker because both end up
            // in the group anyway: the partner is put at the front of the member list later, and
            // the current user is sent as owner.
            List<String> banList = new ArrayList<>(2);
            banList.add(QDLoginInfo.getInstance().getUserId());
            banList.add(chatId);
            intent.putStringArrayListExtra("banIdList", (ArrayList<String>) banList);
            startActivityForResult(intent, QDReqCode.REQ_CODE_CREATE_GROUP);
        } else if (id == R.id.view_search_history) {
            Intent intent = new Intent(context, QDGroupSearchActivity.class);
            intent.putExtra("chatId", chatId);
            startActivity(intent);
        } else if (id == R.id.view_chat_file) {
            Intent intent = new Intent(context, QDSelfFileActivity.class);
            intent.putExtra("chatId", chatId);
            startActivity(intent);
        } else if (id == R.id.view_clear_history) {
            // Only sets the text and shows the dialog. Deletion happens in listener.onSure once
            // the user confirms.
            getWarnDialog().setContent(R.string.is_clear_chat_history);
            getWarnDialog().show();
        } else if (id == R.id.iv_icon) {
            Intent intent = new Intent(context, QDUserDetailActivity.class);
            intent.putExtra("userId", chatId);
            startActivity(intent);
        } else if (id == R.id.view_background) {
            Intent intent = new Intent(context, QDSetChatBackgroundActivity.class);
            intent.putExtra("chatId", chatId);
            startActivity(intent);
        }
    }

    private QDWarnDialog.OnSureClickListener listener = new QDWarnDialog.OnSureClickListener() {
        @Override
        public void onSure() {
            // Deletes the stored messages for this chat, blanks the session's subject, and posts
            // the string event clearHistory on the default EventBus for any subscriber.
            QDMessageDao.getInstance().deleteMessageByAccount(chatId);
            QDSessionDao.getInstance().updateSessionSubject(chatId, "");
            EventBus.getDefault().post("clearHistory");
        }
    };

    private void updateIsTop(int isTop) {
        Map<String, Object> map = new HashMap<>();
        map.put("is_top", isTop);
        setConversation(map);
    }

    private void updateDisturb(int noDisturbStyle) {
        Map<String, Object> map = new HashMap<>();
        map.put("no_disturbing_style", noDisturbStyle);
        setConversation(map);
    }

    /**
     * A successful reply replaces the cached conversation. An error is shown, and the switches go
     * back to the cached conversation.
     */
    private void setConversation(Map<String, Object> map) {
        // conversion_type 0 and the chat id are added to every update, so callers only put the one
        // field they change.
        map.put("conversion_type", 0);
        map.put("conversion_id", chatId);

        QDClient.getInstance().getSelfManager().setConversation(map, new QDResultCallBack<QDConversation>() {
            @Override
            public void onSuccess(QDConversation data) {
                conversation = data;
            }

            @Override
            public void onError(String errorCode) {
                QDUtil.showToast(context, errorCode);
                // Rebuilding both rows resets both switches from the cached conversation, which a
                // failed call leaves unchanged.
                initTop();
                initDisturb();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == QDReqCode.REQ_CODE_CREATE_GROUP) {
            if (data != null) {
                // Ids of the users chosen in the picker. chatId is inserted at the front of this
                // list once all icons are ready.
                final List<String> idList = data.getStringArrayListExtra("selectedIdList");

                final List<QDContact> userList = data.getParcelableArrayListExtra("selectedUserList");

                // The group name joins the current user's name, the chat name and the first
                // selected user's name with 、, giving for example A、B、C however many users were
                // selected.
                StringBuilder userName = new StringBuilder().append(QDLoginInfo.getInstance().getUserName()).append("、")
                        .append(getIntent().getStringExtra("chatName")).append("、")
                        .append(userList.get(0).getName());
                getWaitingDialog().show();
                final List<Bitmap> bitmapList = new ArrayList<>();
                // Icons are fetched one at a time. Each userIconToBitmap call is given this
                // handler, whose message carries the bitmap in msg.obj and triggers the next
                // fetch. The order is current user, chat partner, then the selected users in list
                // order.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        bitmapList.add((Bitmap) msg.obj);
                        // index is the position of the bitmap just received, and userIndex is the
                        // selected user it belongs to. Collection stops once every selected user
                        // has been fetched or nine bitmaps are held (index 8). With 2 users: index
                        // 0 (own) fetches the partner; index 1 fetches user 0; index 2 fetches
                        // user 1; at index 3, userIndex 2 equals the size, so the icon is built
                        // from 4 bitmaps. With 10 users it stops at index 8, so only 7 of them
                        // appear in the icon, although all 10 stay in idList.
                        int index = bitmapList.size() - 1;
                        if (index == 0) {
                            QDUtils.userIconToBitmap(context, chatId, getIntent().getStringExtra("chatName"), getIntent().getStringExtra("chatAvatar"), this);
                        } else {
                            Bitmap bitmap = null;
                            int userIndex = index - 1;
                            if (userIndex == userList.size() || index == 8) {
                                // The partner goes first in the member list. The picker result
                                // never holds it, because it was excluded from the picker.
                                idList.add(0, chatId);
                                bitmap = QDBitmapUtils.createGroupIcon(context, QDUtils.dp2px(context, 3), bitmapList);
                                // A millisecond timestamp in the file name gives each newly built
                                // group icon its own file under the icon folder.
                                String path = QDStorePath.ICON_PATH + System.currentTimeMillis() + ".png";
                                String groupName = userName.toString();
                                QDUtils.savePhotoToSD(bitmap, path);
                                uploadGroupIcon(path, groupName, idList);
                            } else {
                                QDUtils.userIconToBitmap(context, userList.get(userIndex).getId(), userList.get(userIndex).getName(), userList.get(userIndex).getIcon(), this);
                            }
                        }
                    }
                };
                //先获取自己的头像
                QDUtils.userIconToBitmap(context, QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserName(), QDLoginInfo.getInstance().getUserIcon(), handler);
            }
        }
    }

    /**
     * An empty path or a missing file skips the upload. A failed upload also falls back to
     * creating the group, with an empty avatar, so an icon problem never stops the group from
     * being created.
     */
    private void uploadGroupIcon(String path, final String groupName, final List<String> idList) {

        if (TextUtils.isEmpty(path)) {
            createGroup(groupName, "", idList);
        } else {
            if (!new File(path).exists()) {
                createGroup(groupName, "", idList);
                return;
            }
            Map<String, String> extMap = new HashMap<>();
            // Marks the uploaded file as an avatar.
            extMap.put("type", "avatar");
            QDClient.getInstance().getFileManager().uploadFile(new File(path), extMap, new QDFileCallBack<QDFileModel>() {
                @Override
                public void onUploadFailed(String errorCode) {
                    createGroup(groupName, "", idList);
                }

                @Override
                public void onUploadSuccess(QDFileModel data) {
                    createGroup(groupName, data.getUrl(), idList);
                }

                @Override
                public void onUploading(String path, int progress) {

                }
            });
        }
    }

    /**
     * Members are sent as a JSON array string of idList, and the owner is the current user. Both
     * outcomes dismiss the waiting dialog shown in onActivityResult. On success the new group's
     * chat opens, using the id, name and icon the server returned.
     */
    private void createGroup(final String name, String avatar, List<String> idList) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("owner", QDLoginInfo.getInstance().getUserId());
        map.put("members", QDGson.getGson().toJson(idList));
        map.put("avatar", avatar);
        QDClient.getInstance().getGroupManager().createGroup(map, new QDResultCallBack<QDGroup>() {
            @Override
            public void onSuccess(QDGroup group) {
                getWaitingDialog().dismiss();
                Intent intent = new Intent(context, QDGroupChatActivity.class);
                intent.putExtra("chatId", group.getId());
                intent.putExtra("chatName", group.getName());
                intent.putExtra("chatAvatar", group.getIcon());
                startActivity(intent);
            }

            @Override
            public void onError(String errorCode) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, errorCode);
            }
        });
    }
}
