/*
 * Shows the profile page for one user, chosen by the "userId" intent extra. When that id is the
 * logged-in account, the page is filled from QDLoginInfo and every chat and friend action is
 * hidden. For anyone else, the user record comes from the local database, or from
 * QDClient.getUserInfo, whose answer arrives through onGetUserInfo; setValues then fills the
 * header, the department blocks and the detail rows. Extra contact rows are matched against the
 * static mMap, which fillMap fills. If no entry is found, the presenter is asked once for the
 * address list and dataRefreshUI fills the rows again.
 */
package com.qd.teamwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsarix.szfjzxy.bean.response.homepage.home.QDContactsResp;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.AreaJudge;
import com.solsarix.szfjzxy.tool.utils.CallDialog;
import com.solsarix.szfjzxy.ui.contract.QDUserDetailContract;
import com.solsarix.szfjzxy.ui.presenter.QDUserDetailPresenter;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.callback.QDUserInfoCallBack;
import com.eldanix.base.callback.QDUserInfoCallBackManager;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.database.QDUserDao;
import com.eldanix.base.http.QDFriendManager;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDUserDetailHolder;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDPhotoUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.FlowLayout;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des: 用户详情页
 */
public class QDUserDetailActivity extends QDBaseActivity implements View.OnClickListener, QDUserInfoCallBack,
        QDUserDetailContract.View {
    private ImageView ivIcon;
    private ImageView ivSex;
    private TextView tvName;
    private TextView tvIntro;
    private View viewNote;
    private TextView tvNote;
    private TextView tvSendMsg;
    private TextView tvVoice;
    private TextView tvAddFriend;
    private TextView tvSecretChat;
    private ConstraintLayout layoutDeptInfo;
    private LinearLayout layoutContainer;
    private LinearLayout layoutField;
    private View viewLine;
    private View viewLine1;
    private String userId;
    private QDUserDetailPresenter mPresenter;
    /**
     * First comma-separated id of each "|" entry in the logged-in user's own department info,
     * built by getOwnerDeptIdList; setValues compares the viewed user's department ids against it.
     */
    private List<String> selfDeptIdList;
    /**
     * Friend record for the viewed user; null means not a friend, which hides the note row and the
     * title menu and shows the add-friend button instead.
     */
    private QDFriend friend;
    private QDUser user;
    /**
     * Contact details keyed by mobile number, shared by every instance of this page because it is
     * static; fillMap replaces the whole content and getQDContactsResp reads it.
     */
    private static HashMap<String, QDContactsResp> mMap = new HashMap<>();
    /**
     * Set in setValues from QDUtils.isSecretCanChat; gates both the send-message and the voice
     * buttons in onClick.
     */
    private boolean isSecretCanChat;
    /**
     * Makes fillCustom request the address list at most once per page instance, so a number with
     * no entry in mMap does not cause a request on every refresh.
     */
    private boolean addrListRequested;

    /**
     * Builds the page in two modes. The own profile is filled at once from login data. Another
     * user is filled from the local record, or asynchronously once the server answers. The
     * callback is registered at the end for both modes and removed in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        mPresenter = new QDUserDetailPresenter(this);
        initTitleView();
        initView();

        tvTitleBack.setVisibility(View.VISIBLE);
        tvTitleBack.setText(R.string.user_detail);
        ivTitleRight.setImageResource(R.mipmap.ic_title_more);

        // Every later lookup, subscription and intent uses this id, so it must be read before the
        // branch below.
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.equals(userId, QDLoginInfo.getInstance().getUserId())) {
            GlideEngine.getInstance().loadUserIcon(context, userId, QDLoginInfo.getInstance().getUserName(), QDLoginInfo.getInstance().getUserIcon(), ivIcon);
            tvName.setText(QDLoginInfo.getInstance().getUserName());
            tvIntro.setText(QDLoginInfo.getInstance().getIntro());
            // The login sex value is turned into a string so that setSex can compare it against
            // "1" and "2".
            setSex(QDLoginInfo.getInstance().getSex() + "");

            // Nobody can chat with, befriend or annotate themselves, so all action buttons and the
            // note row are hidden on one's own profile.
            tvAddFriend.setVisibility(View.GONE);
            tvVoice.setVisibility(View.GONE);
            tvSendMsg.setVisibility(View.GONE);
            tvSecretChat.setVisibility(View.GONE);
            viewNote.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
            String ownDeptInfo = QDLoginInfo.getInstance().getOwnDeptInfo();
            if (TextUtils.isEmpty(ownDeptInfo)) {
                layoutDeptInfo.setVisibility(View.GONE);
                viewLine1.setVisibility(View.GONE);
            } else {
                layoutDeptInfo.setVisibility(View.VISIBLE);
                viewLine1.setVisibility(View.VISIBLE);
                // Department entries are separated by "|". Each entry gets its own block, and only
                // the last one hides its divider; for example "a|b|c" gives dividers under a and b
                // but not under c.
                if (ownDeptInfo.contains("|")) {
                    String[] split = ownDeptInfo.split("\\|");
                    for (int i = 0; i < split.length; i++) {
                        if (i != split.length - 1) {
                            addDeptView(split[i], View.VISIBLE);
                        } else {
                            addDeptView(split[i], View.INVISIBLE);
                        }
                    }
                } else {
                    addDeptView(ownDeptInfo, View.INVISIBLE);
                }
            }
        } else {
            // A null result means the user is not cached locally. The server is then asked, and
            // setValues runs later from onGetUserInfo instead of here.
            user = QDUserDao.getInstance().getUserById(userId);
            // Computed before setValues so that its department comparison has a list to check
            // against.
            selfDeptIdList = getOwnerDeptIdList();
            if (user == null) {
                QDClient.getInstance().getUserInfo(userId);
            } else {
                setValues();
            }
            // Status updates for this user are subscribed here and cancelled in deleteFriend when
            // the friendship ends.
            QDClient.getInstance().subscribeStatus(userId);
        }
        QDUserInfoCallBackManager.getInstance().addCallBack(this);
    }

    private void initView() {
        ivIcon = findViewById(R.id.iv_icon);
        ivSex = findViewById(R.id.iv_sex);
        tvName = findViewById(R.id.tv_name);
        tvNote = findViewById(R.id.tv_note);
        tvSendMsg = findViewById(R.id.tv_send_msg);
        tvVoice = findViewById(R.id.tv_voice);
        tvAddFriend = findViewById(R.id.tv_add_friend);
        tvSecretChat = findViewById(R.id.tv_secret_chat);
        tvIntro = findViewById(R.id.tv_intro);
        viewNote = findViewById(R.id.view_note);
        viewLine = findViewById(R.id.view_line2);
        viewLine1 = findViewById(R.id.view_line3);
        layoutDeptInfo = findViewById(R.id.cl_dept_info);
        layoutContainer = findViewById(R.id.layout_container);
        layoutField = findViewById(R.id.ll_field_layout);

        // The note row is a reused detail-row layout, so its title, arrow and divider are set up
        // once here before visibility is decided elsewhere.
        initNoteView();
        // The voice button starts hidden on every path, and nothing in this class shows it again;
        // its click branch stays wired anyway.
        tvVoice.setVisibility(View.GONE);

        tvSendMsg.setOnClickListener(this);
        tvAddFriend.setOnClickListener(this);
        tvSecretChat.setOnClickListener(this);
        ivTitleRight.setOnClickListener(this);
        viewNote.setOnClickListener(this);
        tvVoice.setOnClickListener(this);
        ivIcon.setOnClickListener(this);
    }

    /**
     * Turns the note row into a clickable "set note and label" entry: the arrow is shown and the
     * bottom divider is hidden.
     */
    private void initNoteView() {
        QDUserDetailHolder holder = new QDUserDetailHolder(viewNote);
        holder.tvTitle.setText(R.string.set_note_and_label);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills the page for another user. It closes the page with a toast if the record is still
     * null, which happens when onGetUserInfo delivers null. It reloads the friend record, so
     * calling it again after a friendship change picks up the new state.
     */
    private void setValues() {
        if (user == null) {
            QDUtil.showToast(context, R.string.user_not_exist);
            finish();
            return;
        }
        friend = QDFriendDao.getInstance().getFriendByAccount(userId);
        // The permission to chat is derived from the user's id, security level and department
        // info, and it is kept for onClick.
        isSecretCanChat = QDUtils.isSecretCanChat(user.getId(), user.getSecLevel(), user.getDeptInfo());
        GlideEngine.getInstance().loadUserIcon(context, userId, user.getName(), user.getAvatar(), ivIcon);
        tvName.setText(user.getName());
        tvIntro.setText(user.getIntro());
        setSex(user.getSex());
        setViewVisible();
        String deptInfo = user.getDeptInfo();
        // Becomes true when the viewed user shares at least one department id with the logged-in
        // user; it decides below whether the detail rows are shown.
        boolean canSee = false;
        if (TextUtils.isEmpty(deptInfo)) {
            layoutDeptInfo.setVisibility(View.GONE);
            viewLine1.setVisibility(View.GONE);
        } else {
            layoutDeptInfo.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.VISIBLE);
            if (deptInfo.contains("|")) {
                String[] split = deptInfo.split("\\|");
                for (int i = 0; i < split.length; i++) {
                    if (i != split.length - 1) {
                        addDeptView(split[i], View.VISIBLE);
                    } else {
                        addDeptView(split[i], View.INVISIBLE);
                    }
                    // Only the first comma field of each entry is compared. For example, the entry
                    // "10,x,Sales" matches if "10" is in selfDeptIdList.
                    if (selfDeptIdList.contains(split[i].split(",")[0])) {
                        canSee = true;
                    }
                }
            } else {
                addDeptView(deptInfo, View.INVISIBLE);
                if (selfDeptIdList.contains(deptInfo.split(",")[0])) {
                    canSee = true;
                }
            }
        }
        // The detail rows stay hidden unless the viewer shares a department with the user or is a
        // friend. Either condition alone is enough to show them.
        if (!canSee && friend == null) {
            layoutField.setVisibility(View.GONE);
        } else {
            layoutField.setVisibility(View.VISIBLE);
        }

        // The user is passed through Gson into a generic Map so that fields such as "mobile" can
        // be read by key name in setUserDetailLayout and fillCustom.
        String json = QDGson.getGson().toJson(user);
        Map<String, Object> fromJson = QDGson.getGson().fromJson(json, Map.class);
        setUserDetailLayout(fromJson, layoutField);
        fillCustom(fromJson);
        // Runs after fillCustom, so the phone row it decorates has already been filled from the
        // contact data when that data was available.
        setYongchunPhone();
    }

    /**
     * Adds two empty detail rows whose titles fillCustom later looks for; their content stays
     * blank until matching contact data is found.
     */
    @Override
    protected void addViewBefore() {
        layoutField.addView(getDetailView("职务", ""));
        layoutField.addView(getDetailView("界别", ""));
    }

    /**
     * Inflates one title and content row with its arrow hidden. No parent is passed, so the caller
     * attaches it, as addViewBefore does.
     */
    private View getDetailView(String title, String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_user_detail, null);
        QDUserDetailHolder holder = new QDUserDetailHolder(view);
        holder.tvTitle.setText(title);
        holder.tvContent.setText(content);
        holder.ivArrow.setVisibility(View.GONE);
        return view;
    }

    /**
     * Fills the rows that addViewBefore and the base layout created, matching each row by its
     * title text. Contact data comes from the shared static map, keyed by the user's "mobile"
     * field. If the map has no entry for that number, the address list is requested once and this
     * method returns. dataRefreshUI then calls it again once the presenter delivers the list.
     */
    private void fillCustom(Map<String, Object> fromJson) {
        QDContactsResp resp = getQDContactsResp((String) fromJson.get("mobile"));
        if (resp == null) {
            if (!addrListRequested) {
                addrListRequested = true;
                mPresenter.getAddrbiijList();
            }
            return;
        }
        // Rows are matched by their visible title text, not by view id, so renaming a title here
        // or in the layout breaks the match.
        int childCount = layoutField.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = layoutField.getChildAt(i);
            String title = ((TextView) childAt.findViewById(R.id.tv_title)).getText().toString();
            TextView tvContent = childAt.findViewById(R.id.tv_content);
            String content = tvContent.getText().toString();
            if ("职务".equals(title)) {
                tvContent.setText(resp.getPsnDuty());
            } else if ("界别".equals(title)) {
                tvContent.setText(resp.getSectorName());
            } else if (!"******".equals(content) && "手机号".equals(title)) {
                tvContent.setText("1".equals(resp.getIsShowPhone()) ? "" : resp.getMobile());
            } else if (!"******".equals(content) && "座机".equals(title)) {
                tvContent.setText(resp.getPsnPhone());
            }
        }
    }

    /**
     * Adds a call icon and a tap-to-call action to the first row titled 手机号, but only when the
     * auth area code equals the fixed value checked below; for every other area code nothing
     * changes.
     */
    private void setYongchunPhone() {
        if (!("350525").equals(GlobalVariable.getAuthcodeAreaCode())) {
            return;
        }
        int childCount = layoutField.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = layoutField.getChildAt(i);
            String title = ((TextView) childAt.findViewById(R.id.tv_title)).getText().toString();
            if (!"手机号".equals(title)) {
                continue;
            }
            TextView tvContent = childAt.findViewById(R.id.tv_content);
            TextView tvInfo =  childAt.findViewById(R.id.tv_info);
            // The drawable gets explicit 28dp bounds because setCompoundDrawables, unlike the
            // intrinsic-bounds variant, draws nothing without them.
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_call_accept);
            drawable.setBounds(0, 0, QDUtils.dp2px(context, 28), QDUtils.dp2px(context, 28));
            tvInfo.setCompoundDrawables(null, null, drawable, null);
            // The number is read from the row when tapped, not when the listener is set, so a
            // later change to the content is picked up.
            childAt.setOnClickListener(v -> CallDialog.show(QDUserDetailActivity.this, tvContent.getText().toString()));
            break;
        }
    }

    /**
     * Shows the male icon for "1" and the female icon for "2" (case is ignored). The icon is
     * hidden for empty input and for any other value.
     */
    private void setSex(String sex) {
        if (TextUtils.isEmpty(sex)) {
            ivSex.setVisibility(View.GONE);
        } else {
            ivSex.setVisibility(View.VISIBLE);
            if (sex.equalsIgnoreCase("1")) {
                ivSex.setImageResource(R.mipmap.ic_male);
            } else if (sex.equalsIgnoreCase("2")) {
                ivSex.setImageResource(R.mipmap.ic_female);
            } else {
                ivSex.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches the action area between the stranger and friend states from the current friend
     * field. deleteFriend calls it again after setting friend to null.
     */
    private void setViewVisible() {
        if (friend == null) {
            tvAddFriend.setVisibility(View.VISIBLE);
            tvSecretChat.setVisibility(View.GONE);
            ivTitleRight.setVisibility(View.GONE);
            tvNote.setVisibility(View.GONE);
            viewNote.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            tvAddFriend.setVisibility(View.GONE);
            // The secret-chat button needs both a friendship and the client flag for secret chat;
            // without the flag it stays hidden even for friends.
            if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_SECRET_CHAT)) {
                tvSecretChat.setVisibility(View.VISIBLE);
            } else {
                tvSecretChat.setVisibility(View.GONE);
            }
            ivTitleRight.setVisibility(View.VISIBLE);
            viewNote.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            // The note text is shown only when the friend has a nickname, formatted into the
            // detail_note string; an empty nickname hides it.
            if (TextUtils.isEmpty(friend.getNickName())) {
                tvNote.setVisibility(View.GONE);
            } else {
                String detailNote = getResources().getString(R.string.detail_note);
                tvNote.setText(String.format(detailNote, friend.getNickName()));
            }
        }
    }

    /**
     * Collects the first comma field of each "|" entry of the logged-in user's department info.
     * For example, "10,x,A|20,y,B" gives ["10", "20"]; a string without "|" gives a single id.
     */
    private List<String> getOwnerDeptIdList() {
        List<String> list = new ArrayList<>();
        String ownDeptInfo = QDLoginInfo.getInstance().getOwnDeptInfo();
        if (ownDeptInfo.contains("|")) {
            String[] split = ownDeptInfo.split("\\|");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i].split(",")[0]);
            }
        } else {
            list.add(ownDeptInfo.split(",")[0]);
        }
        return list;
    }

    /**
     * Adds one department block to layoutContainer, unless AreaJudge rejects its flag for the
     * current area code, in which case nothing is added and the divider setting is ignored. A tap
     * on the block opens QDDeptPathActivity with the raw entry.
     */
    private void addDeptView(String deptInfo, int visibility) {
        View childView = LayoutInflater.from(context).inflate(R.layout.layout_detail_dept, null);
        TextView tvTitle = childView.findViewById(R.id.tv_title);
        FlowLayout flowLayout = childView.findViewById(R.id.flow_layout);
        ImageView ivLine = childView.findViewById(R.id.iv_line);

        // The flag is the second comma field of the text before the first "/", so each entry must
        // have at least two comma fields there. For example, "10,x,Sales" gives "x".
        String cFlag = deptInfo.split("/")[0].split(",")[1];
        if (!AreaJudge.isAdd(cFlag, GlobalVariable.getAuthcodeAreaCode())) {
            return;
        }
        tvTitle.setText(AreaJudge.getDisplay(cFlag));
        // Each ";" part becomes one chip named by its last comma field. For example,
        // "10,x,Sales;11,y,East" gives chips "Sales" and "East", and only the second gets a start
        // margin.
        if (deptInfo.contains(";")) {
            String[] split = deptInfo.split(";");
            for (int j = 0; j < split.length; j++) {
                if (j == 0) {
                    flowLayout.addView(getChildDeptView(getChildDeptName(split[j]), false));
                } else {
                    flowLayout.addView(getChildDeptView(getChildDeptName(split[j]), true));
                }
            }
        } else {
            flowLayout.addView(getChildDeptView(getChildDeptName(deptInfo), false));
        }
        ivLine.setVisibility(visibility);
        layoutContainer.addView(childView);

        // The multi-click listener wraps the tap so the path page is opened from this block with
        // the full entry string as "info".
        childView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDDeptPathActivity.class);
                intent.putExtra("info", deptInfo);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns the last comma field, so "10,x,Sales" gives "Sales"; a string without commas is
     * returned whole.
     */
    private String getChildDeptName(String deptInfo) {
        String[] split = deptInfo.split(",");
        return split[split.length - 1];
    }

    /**
     * Builds a small 10sp chip with padding converted from dp. The start margin separates chips
     * after the first one in the flow layout.
     */
    private View getChildDeptView(String deptName, boolean isAddMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvName = new TextView(context);
        tvName.setTextSize(10);
        tvName.setTextColor(getResources().getColor(R.color.colorTextTitle));
        tvName.setText(deptName);
        tvName.setBackgroundResource(R.drawable.bg_detail_dept);
        tvName.setPadding(QDUtils.dp2px(context, 3.5f), QDUtils.dp2px(context, 2), QDUtils.dp2px(context, 3.5f),
                QDUtils.dp2px(context, 2));
        if (isAddMargin) {
            params.setMarginStart(QDUtils.dp2px(context, 5));
        }
        tvName.setLayoutParams(params);
        return tvName;
    }

    @Override
    public void onClick(View v) {
        // Every click except the icon on one's own profile needs the loaded user record. If it is
        // missing, the page shows a toast and closes instead of acting.
        int id = v.getId();
        if (user == null && !(id == R.id.iv_icon
                && TextUtils.equals(userId, QDLoginInfo.getInstance().getUserId()))) {
            QDUtil.showToast(context, R.string.user_not_exist);
            finish();
            return;
        }
        if (id == R.id.iv_icon) {
            String userIcon = "";
            if (TextUtils.equals(userId, QDLoginInfo.getInstance().getUserId())) {
                userIcon = QDLoginInfo.getInstance().getUserIcon();
            } else {
                userIcon = user.getAvatar();
            }
            if (TextUtils.isEmpty(userIcon)) {
                return;
            }
            // The preview screen takes a list, so the single avatar URL is wrapped in a
            // one-element list. The user extra is null when viewing one's own profile, because
            // user is never loaded on that path.
            List<String> imgList = new ArrayList<>(1);
            imgList.add(QDUtils.getImageUrl(userIcon));
            Intent intent = new Intent(context, QDPreviewImgActivity.class);
            intent.putStringArrayListExtra("imgList", (ArrayList<String>) imgList);
            intent.putExtra("user", user);
            startActivity(intent);
        } else if (id == R.id.tv_send_msg) {
            // Chat permission is checked before any intent is built; a denied user gets a toast
            // and the chat screen is not opened.
            if (!isSecretCanChat) {
                QDUtil.showToast(context, R.string.user_detail_no_permission_chat);
                return;
            }
            Intent intent = new Intent(context, QDPersonChatActivity.class);
            intent.putExtra("chatId", userId);
            intent.putExtra("chatName", user.getName());
            intent.putExtra("chatAvatar", user.getAvatar());
            startActivity(intent);
        } else if (id == R.id.tv_add_friend) {
            Intent intent = new Intent(context, QDAddContactActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("userName", user.getName());
            intent.putExtra("userAvatar", user.getAvatar());
            startActivity(intent);
        } else if (id == R.id.iv_title_right) {
            showPopupWindow(ivTitleRight);
        } else if (id == R.id.tv_secret_chat) {
            Intent intent = new Intent(context, QDSecretChatActivity.class);
            intent.putExtra("chatId", userId);
            intent.putExtra("chatName", user.getName());
            intent.putExtra("chatAvatar", user.getAvatar());
            startActivity(intent);
        } else if (id == R.id.view_note) {
            Intent intent = new Intent(context, QDSetNicknameActivity.class);
            intent.putExtra("userId", userId);
            // This branch relies on friend being set, which holds because setViewVisible only
            // shows the note row when a friend record exists.
            intent.putExtra("nickname", friend.getNickName());
            startActivityForResult(intent, QDReqCode.REQ_CODE_UPDATE_FRIEND);
        } else if (id == R.id.tv_voice) {
            if (!isSecretCanChat) {
                QDUtil.showToast(context, R.string.user_detail_no_permission_chat);
                return;
            }
            if (!QDUtil.isNetworkAvailable(context)) {
                QDUtil.showToast(context, context.getResources().getString(R.string.cannot_request_call_network_bad));
                return;
            }
            // Without the SIP flag, calls go through the media server, so an empty media server
            // address stops the call with a toast.
            if (!QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_USE_SIP) &&
                    TextUtils.isEmpty(QDLoginInfo.getInstance().getMediaServer())) {
                QDUtil.showToast(context, context.getResources().getString(R.string.cannot_request_call_service_empty));
                return;
            }

            // Both microphone and camera permissions are needed. If they are already granted the
            // call starts directly; otherwise the runtime request below starts it only on grant.
            if (AndPermission.hasPermissions(context, "android.permission.RECORD_AUDIO", "android.permission.CAMERA")) {
                toVideoActivity();
            } else {
                getAudioPermission();
            }
        }
    }

    /**
     * Requests microphone and camera at runtime, showing the shared rationale, and starts the
     * outgoing call only from the granted callback.
     */
    private void getAudioPermission() {
        AndPermission.with(context)
                .runtime()
                .permission("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
                .rationale(QDPhotoUtils.rationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        toVideoActivity();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The call is not started without both permissions.
                    }
                })
                .start();
    }

    /**
     * Picks the call screen from the SIP flag: QDCallActivity with isVideo false, or else
     * QDAVActivity with isAudio true. Both receive isOut true and the callee id.
     */
    private void toVideoActivity() {
        Intent intent;
        if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_USE_SIP)) {
            intent = new Intent(context, QDCallActivity.class);
            intent.putExtra("isVideo", false);
        } else {
            intent = new Intent(context, QDAVActivity.class);
            intent.putExtra("isAudio", true);
        }
        intent.putExtra("isOut", true);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_popup_menu_member, null);
        // The last argument makes the popup focusable, so it takes focus and can be dismissed by
        // back or by an outside tap.
        final PopupWindow recentPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvDelFriend = contentView.findViewById(R.id.tv_del_friend);
        tvDelFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteFriend();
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

        // A background drawable is set because older platform versions only dismiss a popup on
        // outside touch when it has one.
        recentPopup.setBackgroundDrawable(new BitmapDrawable());
        recentPopup.showAsDropDown(view);
        // The window is dimmed to 0.8 while the menu shows, and the dismiss listener restores it
        // to 1.0 however the popup closes.
        backgroundAlpha(0.8f);
    }

    /**
     * Deletes the friendship on the server behind a waiting dialog. The dialog is dismissed on
     * both outcomes, and the page changes only on success.
     */
    private void deleteFriend() {
        getWaitingDialog().show();
        QDFriendManager.getInstance().deleteFriend(userId, new QDResultCallBack() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(Object data) {
                getWaitingDialog().dismiss();
                tvSecretChat.setVisibility(View.GONE);
                tvAddFriend.setVisibility(View.VISIBLE);
                ivTitleRight.setVisibility(View.GONE);
                // Clearing friend first makes setViewVisible switch to the stranger state, which
                // also hides the note row and its divider.
                friend = null;
                setViewVisible();
                QDClient.getInstance().cancelSubscribeStatus(userId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the callback added in onCreate so the manager stops calling back into a
        // destroyed page.
        QDUserInfoCallBackManager.getInstance().removeCallBack(this);
    }

    /**
     * Answer to the getUserInfo request from onCreate. It stores the user and runs setValues,
     * which closes the page if the user is null.
     */
    @Override
    public void onGetUserInfo(QDUser user) {
        this.user = user;
        setValues();
    }

    @Override
    public void onUserInfoChange(String userId) {

    }

    @Override
    public void onUserStatusChange(String userId, int status) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result updates the nickname and the saved session name. An empty nickname hides
        // the note and names the session after the friend's real name; otherwise the session takes
        // the nickname.
        if (resultCode == Activity.RESULT_OK) {
            friend.setNickName(data.getStringExtra("nickname"));
            if (TextUtils.isEmpty(friend.getNickName())) {
                tvNote.setVisibility(View.GONE);
                QDSessionDao.getInstance().updateSessionNameById(friend.getAccount(), friend.getName());
            } else {
                String detailNote = getResources().getString(R.string.detail_note);
                tvNote.setText(String.format(detailNote, friend.getNickName()));
                tvNote.setVisibility(View.VISIBLE);
                QDSessionDao.getInstance().updateSessionNameById(friend.getAccount(), friend.getNickName());
            }
        }
    }

    /**
     * Rebuilds the shared map from the list, skipping null entries and entries without a mobile
     * number. When two entries share a number, the later one wins.
     */
    public static void fillMap(List<QDContactsResp> dataList) {
        mMap.clear();
        for (QDContactsResp resp : dataList) {
            if (resp == null || TextUtils.isEmpty(resp.getMobile())) {
                continue;
            }
            mMap.put(resp.getMobile(), resp);
        }
    }

    /**
     * An empty or null number returns null without touching the map, which makes fillCustom treat
     * it as not found.
     */
    private static QDContactsResp getQDContactsResp(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            return mMap.get(mobile);
        }
        return null;
    }

    /**
     * Presenter callback after the address list arrives. It rebuilds the user map and fills the
     * custom rows again; this time fillCustom does not request the list again, because
     * addrListRequested is already set.
     */
    @Override
    public void dataRefreshUI(List<QDContactsResp> dataList) {
        String json = QDGson.getGson().toJson(user);
        Map<String, Object> fromJson = QDGson.getGson().fromJson(json, Map.class);
        fillCustom(fromJson);
    }
}
