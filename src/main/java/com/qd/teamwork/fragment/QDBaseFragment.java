/*
 * A shared base for app fragments: it wires title and empty-state views, lazily creates warning
 * and waiting dialogs, and builds the "add" popup menu. Group creation runs as a chain.
 * createGroup(Intent) renders member avatars one at a time through a Handler, composes them into
 * one icon and saves it. uploadGroupIcon uploads that file, and the private createGroup(name,
 * icon, ids) asks the server for the group and opens its chat. Popup entries come from fixed item
 * types plus an optional menu array in the login config, and each entry dismisses the popup when
 * clicked.
 */
package com.qd.teamwork.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.callback.QDFileCallBack;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDFileModel;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDAddFriendOrGroupActivity;
import com.qd.teamwork.activity.QDBaseActivity;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.qd.teamwork.activity.QDMassMessageSendActivity;
import com.qd.teamwork.activity.QDPersonChatActivity;
import com.qd.teamwork.activity.QDScanActivity;
import com.qd.teamwork.activity.QDSearchRemoteActivity;
import com.qd.teamwork.activity.QDSelectContactActivity;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.holder.QDGroupHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.QDBitmapUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDWaitingDialog;
import com.qd.teamwork.view.QDWarnDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDBaseFragment extends Fragment {
    /**
     * 是否隐藏状态保存KEY
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    //视图底层layout
    protected View viewTitle, viewSearch, viewEmpty;
    //公共view
    protected ImageView ivTitleFunc, ivTitleRight, ivEmpty;
    protected TextView tvTitleName, tvTitleBack, tvTitleFunc, tvTitleRight, tvTitleStatus, tvTitleClose, tvEmpty, tvTitlePoint;
    /**
     * Set in onActivityCreated, so it is null before then. The dialogs, the popup and group
     * creation must not be used earlier.
     */
    protected Context context;
    /**
     * Created on first use by getWarnDialog; read it through that getter rather than directly.
     */
    protected QDWarnDialog warnDialog;
    protected QDWaitingDialog waitingDialog;

    /**
     * Fragment被创建时回调
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle is present only when the fragment is being recreated. The hidden flag saved by
        // onSaveInstanceState is reapplied so a fragment that was hidden does not come back
        // visible over its siblings.
        if (savedInstanceState != null) {
            //根据标志位恢复隐藏状态
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentManager fm = getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (isSupportHidden) {
                transaction.hide(this);
            } else {
                transaction.show(this);
            }
            transaction.commit();
        }
    }

    /**
     * 当Activity中的onCreate方法执行完毕后调用
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclasses and the dialog getters depend on this field, which is why overrides call
        // super first.
        context = getContext();
    }

    /**
     * Lookups use the argument, but the background is applied to the field viewTitle, so a
     * subclass must assign the field before calling this.
     */
    protected void initTitleView(View viewTitle) {
        tvTitleBack = viewTitle.findViewById(R.id.tv_title_back);
        tvTitleClose = viewTitle.findViewById(R.id.tv_title_close);
        tvTitleName = viewTitle.findViewById(R.id.tv_title_name);
        tvTitleStatus = viewTitle.findViewById(R.id.tv_title_status);
        tvTitleRight = viewTitle.findViewById(R.id.tv_title_right);
        ivTitleRight = viewTitle.findViewById(R.id.iv_title_right);
        tvTitleFunc = viewTitle.findViewById(R.id.tv_title_func);
        ivTitleFunc = viewTitle.findViewById(R.id.iv_title_func);
        tvTitlePoint = viewTitle.findViewById(R.id.tv_title_point);
        this.viewTitle.setBackgroundResource(R.drawable.bg_title);
    }

    /**
     * Requires viewEmpty to be assigned first; it looks up the text and icon children and fills
     * them from the given resources.
     */
    protected void initEmptyView(int iconRes, int textRes) {
        tvEmpty = viewEmpty.findViewById(R.id.tv_empty);
        ivEmpty = viewEmpty.findViewById(R.id.iv_empty);

        tvEmpty.setText(textRes);
        ivEmpty.setImageResource(iconRes);
    }

    /**
     * 保存当前 fragment 的状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the fragment is restored.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    /**
     * Dimming is delegated to the host only when it is a QDBaseActivity; any other host, or a
     * detached fragment, makes this a no-op.
     */
    protected void backgroundAlpha(float bgAlpha) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof QDBaseActivity) {
            ((QDBaseActivity) getActivity()).backgroundAlpha(bgAlpha);
        }
    }

    /**
     * Built with the context field on first call and reused after, so later calls return the same
     * dialog.
     */
    protected QDWarnDialog getWarnDialog() {
        if (warnDialog == null) {
            warnDialog = new QDWarnDialog(context);
        }
        return warnDialog;
    }

    public QDWaitingDialog getWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new QDWaitingDialog(context);
        }
        return waitingDialog;
    }

    /**
     * Expects a result intent carrying selectedIdList and selectedUserList extras. The ids go to
     * the server, and the contacts supply names and avatars.
     */
    protected void createGroup(Intent data) {
        final List<String> idList = data.getStringArrayListExtra("selectedIdList");
        final List<QDContact> userList = data.getParcelableArrayListExtra("selectedUserList");
        final int size = userList.size();
        final StringBuilder name = new StringBuilder();
        final List<Bitmap> bitmapList = new ArrayList<>();
        // The group name is the current user plus at most the first two selected contacts, each
        // followed by "、". For example, with users B, C and D the builder holds "A、B、C、", and the
        // trailing separator is cut before upload.
        name.append(QDLoginInfo.getInstance().getUserName()).append("、");
        for (int i = 0; i < size; i++) {
            if (i < 2) {
                name.append(userList.get(i).getName()).append("、");
            }
        }
        // Stays visible through rendering, upload and the server call; the callbacks in the
        // private createGroup dismiss it.
        getWaitingDialog().show();
        // 子线程抛回主线程
        @SuppressLint("HandlerLeak") Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                Bitmap bitmap = (Bitmap) msg.obj;
                //判断是否完成
                bitmapList.add(bitmap);
                int index = bitmapList.size() - 1;
                // Slot 0 holds the current user, so index i names the contact still to fetch.
                // Rendering stops once every contact is in or nine bitmaps are held. With 3
                // contacts, indices run 0, 1, 2, 3; at 3 == size the icon is built from 4 bitmaps.
                if (index == userList.size() || index == 8) {
                    Bitmap groupIcon = QDBitmapUtils.createGroupIcon(context, QDUtils.dp2px(context, 3), bitmapList);
                    //1、生成
                    String filePath = QDStorePath.ICON_PATH + System.currentTimeMillis() + ".png";
                    String joinedNames = name.toString();
                    // The timestamp in the file name keeps each generated icon from overwriting an
                    // earlier one.
                    QDUtils.savePhotoToSD(groupIcon, filePath);
                    //2、上传
                    uploadGroupIcon(filePath, joinedNames.substring(0, joinedNames.length() - 1), idList);
                } else {
                    QDUtils.userIconToBitmap(context, userList.get(index).getId(), userList.get(index).getName(), userList.get(index).getIcon(), this);
                }
            }
        };
        // Starts the chain with the current user's own avatar; every later bitmap is requested
        // from inside handleMessage.
        QDUtils.userIconToBitmap(context, QDLoginInfo.getInstance().getUserId(), QDLoginInfo.getInstance().getUserName(), QDLoginInfo.getInstance().getUserIcon(), handler);
    }

    /**
     * Group creation always proceeds: an empty path, a missing file or a failed upload all fall
     * back to an empty avatar URL.
     */
    private void uploadGroupIcon(String filePath, final String name, final List<String> idList) {
        if (TextUtils.isEmpty(filePath)) {
            // 创建群聊
            createGroup(name, "", idList);
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                // 创建群聊
                createGroup(name, "", idList);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("type", "avatar");
                // The "avatar" type travels with the file. On success the returned URL becomes the
                // group's avatar.
                QDClient.getInstance().getFileManager().uploadFile(file, params, new QDFileCallBack<QDFileModel>() {
                    @Override
                    public void onUploadSuccess(QDFileModel qdFileModel) {
                        // 创建群聊
                        createGroup(name, qdFileModel.getUrl(), idList);
                    }

                    @Override
                    public void onUploading(String s, int i) {

                    }

                    @Override
                    public void onUploadFailed(String errorMsg) {
                        // 创建群聊
                        createGroup(name, "", idList);
                    }
                });

            }
        }
    }

    /**
     * The members list is sent as one JSON array string under "members", and the owner is the
     * logged-in user.
     */
    private void createGroup(String name, String icon, List<String> idList) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("owner", QDLoginInfo.getInstance().getUserId());
        params.put("members", QDGson.getGson().toJson(idList));
        params.put("avatar", icon);

        QDClient.getInstance().getGroupManager().createGroup(params, new QDResultCallBack<QDGroup>() {
            @Override
            public void onSuccess(QDGroup qdGroup) {
                // Dismissed on both outcomes, which closes the dialog opened in
                // createGroup(Intent).
                getWaitingDialog().dismiss();
                Intent intent = new Intent(context, QDGroupChatActivity.class);
                intent.putExtra("chatId", qdGroup.getId());
                intent.putExtra("chatName", qdGroup.getName());
                intent.putExtra("chatAvatar", qdGroup.getIcon());
                startActivity(intent);
            }

            @Override
            public void onError(String errorMsg) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, errorMsg);
            }
        });
    }

    /**
     * The "add group" entry is always shown, and showMassMessage becomes its divider flag. When it
     * is false, scan, self-chat and mass-message entries follow, then any entries from the config
     * menu.
     */
    protected void showPopupWindow(View view, boolean showMassMessage) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.view_popup_menu_add, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout layoutContainer = contentView.findViewById(R.id.layout_container);
        addChildPopupLayout(popupWindow, layoutContainer, 1, showMassMessage);
        if (!showMassMessage) {
            addChildPopupLayout(popupWindow, layoutContainer, 3, false);
            addChildPopupLayout(popupWindow, layoutContainer, 4, false);
            addChildPopupLayout(popupWindow, layoutContainer, 5, false);
            // The stored config is parsed as JSON. Its client_ext member is itself a JSON string,
            // so it is parsed a second time before the menu array is read.
            JsonObject jsonConfig = QDGson.getGson().fromJson(QDLoginInfo.getInstance().getConfig(), JsonObject.class);
            if (jsonConfig.has("client_ext")) {
                JsonObject jsonClientExt = QDGson.getGson().fromJson(jsonConfig.get("client_ext").getAsString(), JsonObject.class);
                if (jsonClientExt.has("ui_mainmenu_mobile") && jsonClientExt.get("ui_mainmenu_mobile").isJsonArray()) {
                    JsonArray jsonMenu = jsonClientExt.get("ui_mainmenu_mobile").getAsJsonArray();
                    int jsonMenuSize = jsonMenu.size();
                    for (int i = 0; i < jsonMenuSize; i++) {
                        // Only the last config entry is added with its divider hidden, so no line
                        // shows below the final row.
                        if (i == jsonMenuSize - 1) {
                            addChildPopupLayout(popupWindow, layoutContainer, jsonMenu.get(i).getAsJsonObject(), false);
                        } else {
                            addChildPopupLayout(popupWindow, layoutContainer, jsonMenu.get(i).getAsJsonObject(), true);
                        }
                    }
                }
            }
        }
        popupWindow.setTouchable(true);
        // Returning false leaves every touch to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Undoes the dimming applied right after the popup is shown, however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);
        // Dims the host only after the popup is shown; the dismiss listener restores full alpha.
        backgroundAlpha(0.8f);
    }

    /**
     * Builds a popup row from a config entry. The entry needs "name", "target_type" and "target";
     * "icon" is optional and loaded from a URL. A false showLine hides the row's divider.
     */
    private void addChildPopupLayout(PopupWindow popupWindow, LinearLayout layoutContainer, final JsonObject jsonObject, boolean showLine) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popup_menu, null);
        QDGroupHolder holder = new QDGroupHolder(view);
        holder.tvName.setText(jsonObject.get("name").getAsString());
        if (!showLine) {
            holder.viewLine.setVisibility(View.INVISIBLE);
        }
        if (jsonObject.has("icon")) {
            GlideEngine.getInstance().loadWithUrl(context, jsonObject.get("icon").getAsString(), holder.ivIcon);
        }
        layoutContainer.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target fields are read at click time and handed to QDUtils.toWebActivity,
                // which opens the page for this entry.
                int targetType = jsonObject.get("target_type").getAsInt();
                String target = jsonObject.get("target").getAsString();
                QDUtils.toWebActivity(context, target, targetType);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Builds a popup row for a fixed action type from 0 to 5. The same type picks both the label
     * and icon and, in the click handler, which screen opens.
     */
    private void addChildPopupLayout(PopupWindow popupWindow, LinearLayout layoutContainer, final int type, boolean showLine) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popup_menu, null);
        QDGroupHolder holder = new QDGroupHolder(view);
        if (type == 0) {
            holder.ivIcon.setImageResource(R.mipmap.ic_add_public_group);
            holder.tvName.setText(R.string.add_public_group);
        } else if (type == 1) {
            holder.ivIcon.setImageResource(R.mipmap.ic_add_group);
            holder.tvName.setText(R.string.add_group);
        } else if (type == 2) {
            holder.ivIcon.setImageResource(R.mipmap.ic_add_friend);
            holder.tvName.setText(R.string.add_friend_or_group);
            if (showLine) {
                holder.viewLine.setVisibility(View.INVISIBLE);
            }
        } else if (type == 3) {
            holder.ivIcon.setImageResource(R.mipmap.ic_add_scan);
            holder.tvName.setText(R.string.str_scan);
        } else if (type == 4) {
            holder.ivIcon.setImageResource(R.mipmap.ic_add_self_pc);
            holder.tvName.setText(R.string.self_pc);
        } else if (type == 5) {
            holder.ivIcon.setImageResource(R.mipmap.ic_add_mass);
            holder.tvName.setText(R.string.mass_messages);
            // The mass-message row is normally last, so its divider is hidden unless the config
            // holds a menu array whose entries will follow it.
            holder.viewLine.setVisibility(View.INVISIBLE);
            JsonObject jsonConfig = QDGson.getGson().fromJson(QDLoginInfo.getInstance().getConfig(), JsonObject.class);
            if (jsonConfig.has("client_ext")) {
                JsonObject jsonClientExt = QDGson.getGson().fromJson(jsonConfig.get("client_ext").getAsString(), JsonObject.class);
                if (jsonClientExt.has("ui_mainmenu_mobile") && jsonClientExt.get("ui_mainmenu_mobile").isJsonArray()) {
                    holder.viewLine.setVisibility(View.VISIBLE);
                }
            }
        }
        layoutContainer.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent(context, QDSearchRemoteActivity.class);
                    intent.putExtra("mode", 1);
                    startActivity(intent);
                } else if (type == 1) {
                    Intent intent = new Intent(context, QDSelectContactActivity.class);
                    // Opens the contact picker for a new group with the current user excluded. Its
                    // result comes back under REQ_CODE_CREATE_GROUP for the host to handle.
                    intent.putExtra("selectMode", 1001);
                    intent.putExtra("isEmpty", true);
                    List<String> banList = new ArrayList<>(1);
                    banList.add(QDLoginInfo.getInstance().getUserId());
                    intent.putStringArrayListExtra("banIdList", (ArrayList<String>) banList);
                    startActivityForResult(intent, QDReqCode.REQ_CODE_CREATE_GROUP);
                } else if (type == 2) {
                    addFriendOrGroupClick();
                } else if (type == 3) {
                    startActivity(new Intent(context, QDScanActivity.class));
                } else if (type == 4) {
                    // The self-chat entry opens a person chat whose peer is the logged-in user.
                    Intent intent = new Intent(context, QDPersonChatActivity.class);
                    intent.putExtra("chatId", QDLoginInfo.getInstance().getUserId());
                    intent.putExtra("chatName", QDLoginInfo.getInstance().getUserName());
                    intent.putExtra("chatAvatar", QDLoginInfo.getInstance().getUserIcon());
                    startActivity(intent);
                } else if (type == 5) {
                    startActivity(new Intent(context, QDMassMessageSendActivity.class));
                }
                // Every fixed entry closes the popup after starting its action, which also
                // triggers the alpha restore.
                popupWindow.dismiss();
            }
        });
    }

    protected void addFriendOrGroupClick() {
        startActivity(new Intent(context, QDAddFriendOrGroupActivity.class));
    }
}
