/*
 * Runs the settings screen for one group chat: the member grid, group info rows, the pin and
 * do-not-disturb switches, clearing history, and leaving or disbanding the group. onCreate loads
 * the group, its members and its conversation from the local DAOs, finds the current user's member
 * record, and hides or shows rows by that record's role and by whether the user owns the group.
 * Clicks open other activities. The shared bottom dialog confirms clearing and leaving. Member
 * additions and removals return through onActivityResult and go to the group manager. EventBus
 * group events and QDGroupCallBack notifications keep the screen current; both are registered at
 * the end of onCreate and removed in onDestroy, and most of their handlers reload memberList and
 * rerun initMembers.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsarix.szfjzxy.tool.utils.CusDialogUtil;
import com.solsarix.szfjzxy.tool.utils.parse.DataHelp;
import com.solsarix.szfjzxy.ui.contract.QDGroupSettingContract;
import com.solsarix.szfjzxy.ui.presenter.QDGroupSettingPresenter;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDConversation;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.callback.QDGroupCallBack;
import com.eldanix.base.callback.QDGroupCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDConversationDao;
import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDGroupSettingAdapter;
import com.qd.teamwork.event.QDGroupEvent;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDBottomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QDGroupSettingActivity extends QDBaseActivity implements View.OnClickListener, QDGroupCallBack, QDGroupSettingContract.View {

    private TextView tvMore;
    private GridView gridView;
    private View viewName;
    private TextView tvName;
    private View viewScan;
    private ImageView ivScanLine;
    private View viewDesc;
    private TextView tvDesc;
    private View viewNickname;
    private ImageView ivNicknameLine;
    private TextView tvNickname;
    private View viewBackground;
    private View viewManager;
    private View viewMsgDisturb;
    private View viewMsgTop;
    private View viewHistory;
    private View viewNotice;
    private View viewFile;
    private TextView tvClearHistory;
    private TextView tvExit;

    private QDGroupSettingAdapter adapter;
    private String groupId;
    private QDGroup group;
    private QDGroupMember selfMember;
    private List<QDGroupMember> memberList;
    private QDConversation conversation;
    private QDGroupSettingPresenter mPresenter;
    /**
     * Read from the "IS_WSSY" intent extra and passed to the adapter; when true, tapping a member
     * tile in the grid opens no user detail page.
     */
    private boolean isWSSY = false;
    /**
     * One dialog serves both the clear-history and the exit/disband confirmations; onClick sets
     * its title and single item before showing it, and the listener tells the actions apart by the
     * item text.
     */
    private QDBottomDialog bottomDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        initTitleView();

        isWSSY = getIntent().getBooleanExtra("IS_WSSY" ,false);
        groupId = getIntent().getStringExtra("groupId");
        // Only the local database is consulted; with no stored group the screen shows a toast and
        // closes before any view or listener is set up.
        group = QDGroupDao.getInstance().getGroupById(groupId);
        if (group == null) {
            QDUtil.showToast(context, R.string.group_not_exist);
            finish();
            return;
        }

        memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
        // Type 1 is the same conversation type that setConversation sends, so the switches and the
        // update refer to one record; the result may be null, and every use of it checks for that.
        conversation = QDConversationDao.getInstance().getConversationByIdAndType(groupId, 1);
        strClearSure = context.getResources().getString(R.string.sure_clear);
        strClearTitle = context.getResources().getString(R.string.clear_history_warn);
        strDisbandedGroupWarn = context.getResources().getString(R.string.disbanded_group_warn);
        strExitGroupWarn = context.getResources().getString(R.string.exit_group_warn);
        strSure = context.getResources().getString(R.string.str_sure);
        // Matches on the exact account string, so selfMember stays null when the current user is
        // not in the stored member list.
        for (QDGroupMember member : memberList) {
            if (member.getAccount().equals(QDLoginInfo.getInstance().getUserId())) {
                selfMember = member;
                break;
            }
        }
        mPresenter = new QDGroupSettingPresenter(this);

        // initView runs while selfMember may still be null, which is why initName checks for null
        // before reading the role.
        initView();

        // The fallback record is built from the login info so that later code, such as the adapter
        // and the nickname row, always has a non-null selfMember.
        if (selfMember == null) {
            selfMember = new QDGroupMember();
            selfMember.setAccount(QDLoginInfo.getInstance().getUserId());
            selfMember.setName(QDLoginInfo.getInstance().getUserName());
            selfMember.setIcon(QDLoginInfo.getInstance().getUserIcon());
            selfMember.setGroupId(groupId);
        }

        // A role of 0 hides the management row and the divider under the nickname row; any other
        // role shows that divider and the one under the QR row.
        if (selfMember.getRole() == 0) {
            viewManager.setVisibility(View.GONE);
            ivNicknameLine.setVisibility(View.INVISIBLE);
        }else{
            ivNicknameLine.setVisibility(View.VISIBLE);
            ivScanLine.setVisibility(View.VISIBLE);
        }

        // For the owner, the exit button stays hidden until the presenter answers canDeleGroup in
        // whetherRefreshUI; the text is set now so that the confirm callback can tell disbanding
        // from leaving.
        if (group.getOwner().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            tvExit.setText(R.string.disbanded_group);
            mPresenter.canDeleGroup(groupId);
            tvExit.setVisibility(View.GONE);
        } else {
            tvExit.setText(R.string.exit_group);
            // Groups of type 2 or 3 never show the button to a non-owner.
            if (group.getType() == 3 || group.getType() == 2){
                tvExit.setVisibility(View.GONE);
            }

        }
        updateTitleDisturb();
        strPeopleCount = context.getResources().getString(R.string.people_count);
        // The title shows the full member count, read before initMembers trims memberList for the
        // grid.
        tvTitleBack.setText(getResources().getString(R.string.chat_group_title, String.valueOf(memberList.size())));
        adapter = new QDGroupSettingAdapter(context, selfMember, group ,isWSSY);
        gridView.setAdapter(adapter);
        initMembers();
        tvName.setText(DataHelp.getHtmlValue(group.getName()));
        tvDesc.setText(group.getDescription());
        String nickname = "";
        // The group nickname is preferred, and the account name is the fallback when the nickname
        // is empty.
        if (TextUtils.isEmpty(selfMember.getNickName())) {
            nickname = selfMember.getName();
        } else {
            nickname = selfMember.getNickName();
        }
        tvNickname.setText(nickname);

        // Registration comes last, after the early-return check, so events never reach a
        // half-built screen.
        EventBus.getDefault().register(this);
        QDGroupCallBackManager.getInstance().addCallBack(this);
    }

    /**
     * Presenter reply to canDeleGroup: "1" shows the disband button, any other value hides it, and
     * types 2 and 3 hide it whatever the reply.
     */
    @Override
    public void whetherRefreshUI(String result) {
        if (group.getType() == 3 || group.getType() == 2){
            tvExit.setVisibility(View.GONE);
        }else{
            if ("1".equals(result)){
                tvExit.setVisibility(View.VISIBLE);
            }else{
                tvExit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The do-not-disturb icon appears on the title only when the style is exactly 1, while the
     * switch treats any nonzero value as on.
     */
    private void updateTitleDisturb(){
        if (null != conversation && conversation.getNoDisturbingStyle() == 1) {
            tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_title_white_back,
                    0, R.drawable.ic_disturb_white, 0);
        } else {
            tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_title_white_back,
                    0, 0, 0);
        }
    }

    private void initView() {
        tvMore = findViewById(R.id.tv_more);
        gridView = findViewById(R.id.grid_view);
        viewName = findViewById(R.id.view_name);
        viewScan = findViewById(R.id.view_scan);
        viewDesc = findViewById(R.id.view_desc);
        viewNickname = findViewById(R.id.view_nickname);
        viewBackground = findViewById(R.id.view_background);
        viewManager = findViewById(R.id.view_manager);
        viewMsgDisturb = findViewById(R.id.view_msg_disturb);
        viewMsgTop = findViewById(R.id.view_msg_top);
        viewHistory = findViewById(R.id.view_history);
        viewNotice = findViewById(R.id.view_notice);
        viewFile = findViewById(R.id.view_file);
        tvClearHistory = findViewById(R.id.tv_clear_history);
        tvExit = findViewById(R.id.tv_exit);

        // When the watermark flag is set, the chat background row is hidden.
        if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_WATERMARK)) {//屏蔽更换聊天背景选项
            viewBackground.setVisibility(View.GONE);
        }

        initName();
        initScan();
        initDesc();
        initNickname();
        initBackground();
        initManager();
        initMsgDisturb();
        initMsgTop();
        initHistory();
        initBottomDialog();
        initNotice();
        initFile();

        viewManager.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        viewScan.setOnClickListener(this);
        viewName.setOnClickListener(this);
        viewDesc.setOnClickListener(this);
        viewNickname.setOnClickListener(this);
        viewBackground.setOnClickListener(this);
        tvClearHistory.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        viewHistory.setOnClickListener(this);
        viewFile.setOnClickListener(this);
        viewNotice.setOnClickListener(this);
        // Grid positions follow memberList after initMembers has trimmed it. Position size is the
        // add tile and size+1 is the remove tile; anything lower is a member. For example, an
        // ordinary member in a 20-person group sees 15 members, so position 15 adds and position
        // 16 removes.
        gridView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                if (position == memberList.size()) {
                    addGroupMember();
                } else if (position == memberList.size() + 1) {
                    // The owner is always kept out of the removal picker, and so is the current
                    // user when they are not the owner. For example, a manager "u2" in a group
                    // owned by "u1" gets ["u1", "u2"].
                    List<String> banIdList = new ArrayList<>(1);
                    banIdList.add(group.getOwner());
                    if (!group.getOwner().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                        banIdList.add(QDLoginInfo.getInstance().getUserId());
                    }
                    Intent intent = new Intent(context, QDGroupMemberListActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putStringArrayListExtra("banIdList", (ArrayList<String>) banIdList);
                    intent.putExtra("selectMode", QDGroupMemberListActivity.MODE_OF_MULTI);
                    startActivityForResult(intent, QDReqCode.REQ_CODE_DEL_MEMBER);
                } else  {
                    // Member positions index the adapter's trimmed list, so adapter.getItem
                    // matches the tile tapped.
                    if (!isWSSY){
                        QDGroupMember member = adapter.getItem(position);
                        Intent intent = new Intent(context, QDUserDetailActivity.class);
                        intent.putExtra("userId", member.getAccount());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    private void initName() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewName);
        holder.tvName.setText(R.string.group_name);
        holder.ivArrow.setVisibility(View.VISIBLE);
        tvName = holder.tvInfo;
        // The arrow signals that the name can be edited; it is hidden for role 0 or a missing
        // record, matching the check in onClick.
        if (null == selfMember || selfMember.getRole() == 0) {
            holder.ivArrow.setVisibility(View.GONE);
        }
    }

    private void initScan() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewScan);
        holder.tvName.setText(R.string.qr_code);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivInfo.setBackgroundResource(R.mipmap.ic_qr_code);
        ivScanLine = holder.ivLine;
    }

    private void initDesc() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewDesc);
        holder.tvName.setText(R.string.group_desc);
        holder.ivArrow.setVisibility(View.VISIBLE);
        tvDesc = holder.tvInfo;
    }

    private void initNickname() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewNickname);
        holder.tvName.setText(R.string.group_nickname);
        holder.ivArrow.setVisibility(View.VISIBLE);
        tvNickname = holder.tvInfo;
        ivNicknameLine = holder.ivLine;
    }

    private void initBackground() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewBackground);
        holder.tvName.setText(R.string.set_chat_background);
        holder.ivArrow.setVisibility(View.VISIBLE);
    }

    private void initManager() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewManager);
        holder.tvName.setText(R.string.group_manage);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initMsgTop() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewMsgTop);
        holder.tvName.setText(R.string.msg_top);
        holder.mSwitch.setVisibility(View.VISIBLE);
        // Detached first, so that setting the state again (after a failed update) sends nothing.
        holder.mSwitch.setOnCheckedChangeListener(null);
        if (null != conversation) {
            if (conversation.getIsTop() != 0) {
                holder.mSwitch.setChecked(true);
            } else {
                holder.mSwitch.setChecked(false);
            }
        } else {
            holder.mSwitch.setChecked(false);
        }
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

    private void initMsgDisturb() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewMsgDisturb);
        holder.tvName.setText(R.string.msg_disturb);
        holder.mSwitch.setVisibility(View.VISIBLE);
        // Detached first, so that setting the state again (after a failed update) sends nothing.
        holder.mSwitch.setOnCheckedChangeListener(null);
        holder.ivLine.setVisibility(View.INVISIBLE);
        if (null != conversation) {
            if (conversation.getNoDisturbingStyle() != 0) {
                holder.mSwitch.setChecked(true);
            } else {
                holder.mSwitch.setChecked(false);
            }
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

    private void initHistory() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewHistory);
        holder.tvName.setText(R.string.search_chat_history);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initNotice(){
        QDChatSettingHolder holder = new QDChatSettingHolder(viewNotice);
        holder.tvName.setText(R.string.group_notice);
        holder.ivArrow.setVisibility(View.VISIBLE);
    }

    private void initFile(){
        QDChatSettingHolder holder = new QDChatSettingHolder(viewFile);
        holder.tvName.setText(R.string.group_file);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Trims memberList to the tiles the grid can hold: 15 for role 0, and 13 for other roles,
     * which leaves room for the add and remove tiles. For example, 14 members and a manager role
     * become 13 shown, and "more" becomes visible. Callers must reload memberList from the DAO
     * first, because the trimmed list replaces the full one.
     */
    private void initMembers() {
        tvMore.setVisibility(View.GONE);
        int size = memberList.size();
        if (selfMember == null || selfMember.getRole() == 0) {
            if (size > 15) {
                memberList = memberList.subList(0, 15);
                tvMore.setVisibility(View.VISIBLE);
            }
        } else {
            if (size > 13) {
                memberList = memberList.subList(0, 13);
                tvMore.setVisibility(View.VISIBLE);
            }
        }
        adapter.setMemberList(memberList);
    }

    private String strPeopleCount; //显示群成员数目
    /**
     * 确定
     */
    private String strSure;

    /**
     * 清空聊天记录的确认提示语
     */
    private String strClearSure;
    /**
     * 清空聊天记录的提示语
     */
    private String strClearTitle;
    /**
     * 删除群组的提示语
     */
    private String strDisbandedGroupWarn;

    /**
     * 退出群组的提示语
     */
    private String strExitGroupWarn;

    private void initBottomDialog() {
        bottomDialog = new QDBottomDialog.Builder()
                .setContext(context)
                .setDismissOutside(true)
                .setOnStringItemClickListener(listener)
                .build();
    }

    /**
     * Created with the activity, before onCreate, so initBottomDialog can pass it in; the item
     * text, compared without case against the loaded strings, selects the action.
     */
    private QDBottomDialog.OnStringItemClickListener listener = new QDBottomDialog.OnStringItemClickListener() {
        @Override
        public void onItemClick(String content, int position) {
            // Clearing deletes local messages, blanks the session subject, and posts mode 5 so
            // that other screens on the bus can refresh; nothing is sent to the server.
            if (content.equalsIgnoreCase(strClearSure)) {
                //清空聊天记录
                QDMessageDao.getInstance().deleteMessageByGroupId(groupId);
                QDSessionDao.getInstance().updateSessionSubject(groupId, "");
                QDGroupEvent event = new QDGroupEvent();
                event.setGroupId(groupId);
                event.setMode(5);
                EventBus.getDefault().post(event);
            } else if (content.equalsIgnoreCase(strSure)) {
                // Runs after the server call has succeeded. The button text decides which
                // presenter call follows, and the local session and messages are removed before
                // mode 6 is posted and the screen closes.
                QDResultCallBack callBack = new QDResultCallBack() {
                    @Override
                    public void onError(String error) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, error);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (tvExit.getText().toString().equals(context.getResources().getString(R.string.disbanded_group))) {
                            mPresenter.deleteGroup(groupId);
                        } else {
                            mPresenter.delMembers(groupId,QDLoginInfo.getInstance().getUserId());
                        }
                        getWaitingDialog().dismiss();
                        QDUtil.deleteGroupSessionAndMessage(groupId);
                        QDGroupEvent event = new QDGroupEvent();
                        event.setGroupId(groupId);
                        event.setMode(6);
                        EventBus.getDefault().post(event);
                        finish();
                    }
                };
                getWaitingDialog().show();
                // Ownership is checked again at tap time, so an owner change that arrived through
                // events or callbacks picks the right server call.
                if (group.getOwner().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                    QDClient.getInstance().getGroupManager().deleteGroup(groupId, callBack);
                } else {
                    QDClient.getInstance().getGroupManager().exitGroup(groupId, callBack);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch is chosen by view id. Rows gated by role check selfMember's role here, and
        // the target screens receive the role through "groupRole".
        if (id == R.id.view_manager) {
            Intent intent = new Intent(context, QDGroupManagerActivity.class);
            intent.putExtra("groupId", group.getId());
            startActivity(intent);
        } else if (id == R.id.tv_more) {
            Intent intent = new Intent(context, QDGroupMemberListActivity.class);
            intent.putExtra("groupId", group.getId());
            startActivity(intent);
        } else if (id == R.id.view_scan) {
            Intent intent = new Intent(context, QDQrcodeActivity.class);
            intent.putExtra("group", group);
            startActivity(intent);
        } else if (id == R.id.view_name) {
            // Only a non-zero role may open the rename screen, so the tap does nothing for
            // ordinary members.
            if (null != selfMember && selfMember.getRole() != 0) {
                Intent intent = new Intent(context, QDGroupSetNameActivity.class);
                intent.putExtra("groupId", group.getId());
                intent.putExtra("groupName", group.getName());
                intent.putExtra("groupIcon", group.getIcon());
                startActivity(intent);
            }
        } else if (id == R.id.view_desc) {
            Intent intent = new Intent(context, QDGroupSetDescActivity.class);
            intent.putExtra("groupId", group.getId());
            intent.putExtra("groupDesc", group.getDescription());
            intent.putExtra("groupRole", selfMember.getRole());
            startActivity(intent);
        } else if (id == R.id.view_nickname) {
            Intent intent = new Intent(context, QDGroupSetNicknameActivity.class);
            intent.putExtra("groupId", group.getId());
            // Passes the text shown on screen, which is the nickname or the name fallback from
            // onCreate.
            intent.putExtra("groupNickname", tvNickname.getText().toString());
            intent.putExtra("groupIcon", group.getIcon());
            startActivity(intent);
        } else if (id == R.id.view_background) {
            Intent intent = new Intent(context, QDSetChatBackgroundActivity.class);
            intent.putExtra("chatId", groupId);
            intent.putExtra("isGroup", true);
            startActivity(intent);
        } else if (id == R.id.tv_clear_history) {
            bottomDialog.setTitle(strClearTitle);
            bottomDialog.setSelectList(strClearSure);
            bottomDialog.show();
        } else if (id == R.id.tv_exit) {
            if (group.getOwner().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                bottomDialog.setTitle(strDisbandedGroupWarn);
            } else {
                bottomDialog.setTitle(strExitGroupWarn);
            }
            bottomDialog.setSelectList(strSure);
            bottomDialog.show();
        }else if (id == R.id.view_history){
            Intent intent = new Intent(context, QDGroupSearchActivity.class);
            intent.putExtra("chatId", group.getId());
            intent.putExtra("isGroup", true);
            startActivity(intent);
        }else if (id == R.id.view_file){
            Intent intent = new Intent(context, QDGroupFileActivity.class);
            intent.putExtra("groupId", group.getId());
            intent.putExtra("groupRole", selfMember.getRole());
            startActivity(intent);
        }else if (id == R.id.view_notice){
            Intent intent = new Intent(context, QDGroupNoticeActivity.class);
            intent.putExtra("groupId", group.getId());
            intent.putExtra("groupRole", selfMember.getRole());
            startActivity(intent);
        }
    }

    /**
     * Events for other groups are ignored. Each mode refreshes only the parts it concerns, and
     * modes without a case, including the 5 and 6 this class posts, change nothing here.
     */
    @Subscribe
    public void onGroupEvent(QDGroupEvent event) {
        if (!group.getId().equalsIgnoreCase(event.getGroupId())) {
            return;
        }
        switch (event.getMode()) {
            case 0:
                // Mode 0 is a rename: it replaces the group, updates the name row and title, and
                // renames the local session to match.
                group = event.getGroup();
                tvName.setText(group.getName());
                tvTitleBack.setText(group.getName());
                QDSessionDao.getInstance().updateSessionNameById(group.getId(), group.getName());
                break;
            case 1:
                group = event.getGroup();
                tvDesc.setText(group.getDescription());
                break;
            case 2:
                // Updates selfMember and the nickname row if the change is the current user's own,
                // then updates the matching tile in the trimmed adapter list, if that member is
                // shown.
                QDGroupMember member = event.getMember();
                if (selfMember.getAccount().equalsIgnoreCase(member.getAccount())) {
                    selfMember.setNameSp(member.getNameSp());
                    selfMember.setNickName(member.getNickName());
                    tvNickname.setText(member.getNickName());
                }
                List<QDGroupMember> list = adapter.getMemberList();
                int position = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAccount().equalsIgnoreCase(member.getAccount())) {
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    adapter.updateMemberNickname(position, member.getNickName(), member.getNameSp());
                }
                break;
            case 3:
                group = event.getGroup();
                break;
            case 4:
                // Mode 4 rereads members from the DAO, so the title count and grid follow whatever
                // is now stored.
                memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
                tvTitleBack.setText(getResources().getString(R.string.chat_group_title, String.valueOf(memberList.size())));
                initMembers();
                break;
            case 8:
                group.setInviteType(event.getInviteType());
                adapter.setGroup(group);
                break;
            case 7:
                // Mode 7 makes the current user an ordinary member: role 0, the management row
                // hidden, and the button switched to "exit", which also steers the confirm
                // callback away from disbanding.
                group.setOwner(event.getOwnerId());
                memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
                selfMember.setRole(0);
                adapter.setSelfMember(selfMember);
                initMembers();
                viewManager.setVisibility(View.GONE);
                ivNicknameLine.setVisibility(View.INVISIBLE);
                tvExit.setText(R.string.exit_group);
                break;
        }
    }

    private void addGroupMember() {
        //添加新成员
        List<String> banChoseIdList = new ArrayList<>();
        List<QDGroupMember> memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
        for (QDGroupMember member : memberList) {
            banChoseIdList.add(member.getAccount());
        }
        Intent intent = new Intent(context, QDSelectContactActivity.class);
        intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
        intent.putStringArrayListExtra("banIdList", (ArrayList<String>) banChoseIdList);
        startActivityForResult(intent, QDReqCode.REQ_CODE_ADD_MEMBER);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a result other than RESULT_OK and do nothing; the same handler
        // serves both request codes, and the ids travel to the server as a JSON array.
        if (resultCode == RESULT_OK) {

            final List<String> selectedIdList = data.getStringArrayListExtra("selectedIdList");
            getWaitingDialog().show();
            QDResultCallBack callBack = new QDResultCallBack() {
                @Override
                public void onError(String error) {
                    getWaitingDialog().dismiss();
                    CusDialogUtil.currentShowMyToast(context, error);
                }

                @Override
                public void onSuccess(Object object) {
                    getWaitingDialog().dismiss();
                    // The order around the reload matters: removed names must be read while those
                    // members are still in memberList, and added names only after the reload
                    // brings the new members in.
                    if (requestCode == QDReqCode.REQ_CODE_DEL_MEMBER) {
                        getDealNames(selectedIdList);
                    }
                    memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
                    if (requestCode == QDReqCode.REQ_CODE_ADD_MEMBER) {
                        getDealNames(selectedIdList);
                    }
                    tvTitleBack.setText(getResources().getString(R.string.chat_group_title, String.valueOf(memberList.size())));
                    initMembers();
                    switch (requestCode){
                        case QDReqCode.REQ_CODE_ADD_MEMBER://添加成员
                            CusDialogUtil.currentShowMyToast(context, "添加成功");
                            mPresenter.addMembers(groupId,selectedIdList);
                            break;
                        case QDReqCode.REQ_CODE_DEL_MEMBER://移出成员
                            CusDialogUtil.currentShowMyToast(context, "移除成功");
                            mPresenter.delMembers(groupId,selectedIdList);
                            break;
                        default:
                            break;
                    }


                }
            };
            if (requestCode == QDReqCode.REQ_CODE_ADD_MEMBER) {
                QDClient.getInstance().getGroupManager().addMember(groupId, QDGson.getGson().toJson(selectedIdList), callBack);
            } else if (requestCode == QDReqCode.REQ_CODE_DEL_MEMBER) {
                QDClient.getInstance().getGroupManager().removeMember(groupId, QDGson.getGson().toJson(selectedIdList), callBack);
            }
        }
    }

    /**
     * Joins, in memberList order, the names of members whose accounts are in idList, separated by
     * "、". For example, ids ["a","c"] over members a "Li", b "Wang", c "Zhao" give "Li、Zhao".
     */
    private String getDealNames(List<String> idList) {
        StringBuffer sb = new StringBuffer();
        int size = memberList.size();
        boolean isFirst = true;
        for (int index = 0; index < size; index++) {
            QDGroupMember member = memberList.get(index);
            if (idList.contains(member.getAccount())) {
                if (isFirst) {
                    sb.append(member.getName());
                    isFirst = false;
                } else {
                    sb.append("、" + member.getName());
                }
            }
        }
        return sb.toString();
    }

    private void updateIsTop(int flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("is_top", flag);
        setConversation(map);
    }

    private void updateDisturb(int flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("no_disturbing_style", flag);
        setConversation(map);
    }

    /**
     * Adds the conversation type and the group id to the single changed field. For example,
     * turning pinning on sends {"is_top":1, "conversion_type":1, "conversion_id":groupId}.
     */
    private void setConversation(Map<String, Object> map) {
        map.put("conversion_type", 1);
        map.put("conversion_id", groupId);
        QDClient.getInstance().getSelfManager().setConversation(map, new QDResultCallBack<QDConversation>() {
            @Override
            public void onSuccess(QDConversation result) {
                // Only a successful reply replaces the cached conversation and refreshes the title
                // icon. An error is shown, and the switches go back to the cached conversation.
                conversation = result;
                updateTitleDisturb();
            }

            @Override
            public void onError(String error) {
                QDUtil.showToast(context, error);
                initMsgTop();
                initMsgDisturb();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations from onCreate are undone here.
        EventBus.getDefault().unregister(this);
        QDGroupCallBackManager.getInstance().removeCallBack(this);
    }

    /**
     * When the removed ids include the current user, the screen closes after its member data has
     * been refreshed.
     */
    @Override
    public void memberRemoved(String groupId, List<String> idList) {
        if (groupId.equalsIgnoreCase(group.getId())) {
            memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
            tvTitleBack.setText(getResources().getString(R.string.chat_group_title, String.valueOf(memberList.size())));
            initMembers();
            if (idList.contains(QDLoginInfo.getInstance().getUserId())) {
                finish();
            }
        }
    }

    @Override
    public void memberJoined(String groupId, List<QDGroupMember> list) {
        if (groupId.equalsIgnoreCase(group.getId())) {
            memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
            tvTitleBack.setText(getResources().getString(R.string.chat_group_title, String.valueOf(memberList.size())));
            initMembers();
        }
    }

    @Override
    public void managerChange(String groupId, String userId, int role) {
        if (groupId.equalsIgnoreCase(group.getId())) {
            memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
            if (userId.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                selfMember.setRole(role);
                adapter.setSelfMember(selfMember);
                if (selfMember.getRole() == 0) {
                    viewManager.setVisibility(View.GONE);
                    ivNicknameLine.setVisibility(View.INVISIBLE);
                } else {
                    viewManager.setVisibility(View.VISIBLE);
                    ivNicknameLine.setVisibility(View.VISIBLE);
                    ivScanLine.setVisibility(View.VISIBLE);
                }
            }
            tvTitleBack.setText(getResources().getString(R.string.chat_group_title, String.valueOf(memberList.size())));
            initMembers();
        }
    }

    @Override
    public void ownerChange(String groupId, String userId) {
        if (groupId.equalsIgnoreCase(group.getId())) {
            memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
            if (group.getOwner().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())
                    || userId.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                if (group.getOwner().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                    selfMember.setRole(0);
                } else {
                    selfMember.setRole(2);
                }
                adapter.setSelfMember(selfMember);
                if (selfMember.getRole() == 0) {
                    viewManager.setVisibility(View.GONE);
                    ivNicknameLine.setVisibility(View.INVISIBLE);
                } else {
                    viewManager.setVisibility(View.VISIBLE);
                    ivNicknameLine.setVisibility(View.VISIBLE);
                    ivScanLine.setVisibility(View.VISIBLE);
                }
            }
            initMembers();
            group.setOwner(userId);
        }
    }

    @Override
    public void muteChange(String groupId, int isMute) {
        if (groupId.equalsIgnoreCase(group.getId())) {
            // Only the stored mute flag changes; nothing on this screen is redrawn.
            group.setIsMute(isMute);
        }
    }

    @Override
    public void memberMuteChange(String groupId, List<String> banIdList, int isMute) {

    }

    @Override
    public void updateNickName(String groupId, String userId, String nickName) {
        if (groupId.equalsIgnoreCase(group.getId())) {
            memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
            initMembers();
        }
    }

    @Override
    public void updateGroupInfo(String groupId, QDGroup groupName) {
        if (group.getId().equalsIgnoreCase(groupId)) {
            group = groupName;
            adapter.setGroup(group);
        }
    }
}
