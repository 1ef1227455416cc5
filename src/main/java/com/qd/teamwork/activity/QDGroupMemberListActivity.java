/*
 * Shows the members of one group, read from the local member database, and lets the user act on
 * them according to a selection mode taken from the launching intent. With no mode (0) the list is
 * browse-only, and the title icon lets users whose role is not 0 add members. The other modes pick
 * several members to return as an id list, pick one member to return for muting or mentioning, or
 * pick a new group owner. onCreate reads the extras before initListView builds the adapter, and
 * the item click listener then dispatches on the mode. The activity registers as a group callback
 * in onCreate and unregisters in onDestroy. Member, manager and owner changes for this group
 * reload the list from the database.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solsarix.szfjzxy.tool.utils.CusDialogUtil;
import com.solsarix.szfjzxy.ui.contract.QDGroupMemberListContract;
import com.solsarix.szfjzxy.ui.presenter.QDGroupMemberListPresenter;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.callback.QDGroupCallBack;
import com.eldanix.base.callback.QDGroupCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDGroupManagerListAdapter;
import com.qd.teamwork.event.QDGroupEvent;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDReqCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 群成员列表
 */
public class QDGroupMemberListActivity extends QDBaseActivity implements View.OnClickListener, QDGroupCallBack, QDGroupMemberListContract.View {

    //多选群成员
    public static final int MODE_OF_MULTI = 1;
    //选取禁言人员
    public static final int MODE_OF_ADD_MUTE = 2;
    //转交创建者
    public static final int MODE_OF_CHANGE_OWNER = 3;
    //@某人
    public static final int MODE_OF_AT = 4;

    /**
     * After a successful owner transfer, receives the group id and the new owner's id.
     */
    private QDGroupMemberListPresenter mPresenter;

    private QDGroupManagerListAdapter adapter;

    /**
     * Backs the adapter. Because of the header view, list position p shows memberList.get(p - 1).
     * In @ mode, when the user's own role is not 0, index 0 holds a blank member.
     */
    private List<QDGroupMember> memberList;

    private ListView listView;
    private View viewSearch;
    private View viewCount;
    private TextView tvCount;

    private Button btnSure;

    /**
     * Taken from the "selectMode" extra. It is 0 when the extra is absent, and 0 matches no
     * MODE_OF constant, so item clicks do nothing.
     */
    private int mode;

    /**
     * 已经存在的人的ID
     **/
    private List<String> banIdList;

    /**
     * 已选中的人的ID
     **/
    private List<String> selectedIdList;

    /**
     * Format string that receives the selected count in updateBottomLayout.
     */
    private String strHadSelectedUser;
    private String strWarnSelect;

    private String groupId;

    /**
     * 自己的权限
     */
    private int selfRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list);

        mPresenter = new QDGroupMemberListPresenter(this);
        initTitleView();
        initView();
        tvTitleBack.setText(R.string.group_member);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.ic_add);

        // The "groupId" extra is required: initListView and every server call use it.
        groupId = getIntent().getStringExtra("groupId");
        mode = getIntent().getIntExtra("selectMode", 0);
        banIdList = getIntent().getStringArrayListExtra("banIdList");
        strHadSelectedUser = context.getResources().getString(R.string.had_selected_user);
        strWarnSelect = context.getResources().getString(R.string.warn_select_member_first);
        // The caller may pass no ban list. An empty list keeps the contains() checks and the
        // adapter from seeing null.
        if (null == banIdList) {
            banIdList = new ArrayList<>();
        }
        selectedIdList = new ArrayList<>();

        // Multi-select shows the count bar with its confirm button and hides the add icon, because
        // the result goes back to the caller.
        if (mode == MODE_OF_MULTI) {
            viewCount.setVisibility(View.VISIBLE);
            ivTitleRight.setVisibility(View.GONE);
        }

        if (mode == MODE_OF_ADD_MUTE || mode == MODE_OF_CHANGE_OWNER || mode == MODE_OF_AT) {
            ivTitleRight.setVisibility(View.GONE);
        }

        // Must run after the mode and the ban list are set, since both go to the adapter. It must
        // also run after the icon was made visible above, so that its hiding for role 0 is not
        // undone.
        initListView();
        //注册群组改变广播
        QDGroupCallBackManager.getInstance().addCallBack(this);
    }

    private void initView() {
        listView = findViewById(R.id.lv_list);
        viewSearch = findViewById(R.id.view_search);
        viewCount = findViewById(R.id.view_count);
        tvCount = viewCount.findViewById(R.id.tv_count);
        btnSure = viewCount.findViewById(R.id.btn_sure);

        ivTitleRight.setOnClickListener(this);
        viewSearch.setOnClickListener(this);

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the header added in initListView, so members start at position 1.
                if (position == 0) {
                    return;
                }
                if (mode == MODE_OF_MULTI) {
                    String userId = memberList.get(position - 1).getAccount();
                    // Ids the caller passed as banned cannot be toggled.
                    if (banIdList.contains(userId)) {
                        return;
                    }
                    QDGroupMember member = memberList.get(position - 1);
                    // Any member with a role above 0 is refused with a toast, so only role 0
                    // members can be selected.
                    if (member.getRole() > 0) {
                        CusDialogUtil.currentShowMyToast(context, member.getName() + "是管理员不能删除，请先设置成普通成员");
                        return;
                    }

                    // A tap toggles the member. For example, tapping A, then B, then A leaves [B],
                    // and the bar shows a count of 1.
                    if (selectedIdList.contains(userId)) {
                        selectedIdList.remove(userId);
                    } else {
                        selectedIdList.add(userId);
                    }

                    adapter.setSelectedIdList(selectedIdList);
                    updateBottomLayout();

                } else if (mode == MODE_OF_ADD_MUTE || mode == MODE_OF_AT) {

                    QDGroupMember member = memberList.get(position - 1);
                    // Only mute mode refuses roles 1 and 2. @ mode returns any tapped member.
                    if (mode == MODE_OF_ADD_MUTE && (member.getRole() == 2 || member.getRole() == 1)) {
                        QDUtil.showToast(context, R.string.group_mute_unable);
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("userId", memberList.get(position - 1).getAccount());
                    // The nickname is preferred. The name is used when the nickname is null or
                    // empty.
                    if (TextUtils.isEmpty(memberList.get(position - 1).getNickName())) {
                        intent.putExtra("userName", memberList.get(position - 1).getName());
                    } else {
                        intent.putExtra("userName", memberList.get(position - 1).getNickName());
                    }
                    intent.putExtra("userAvatar", memberList.get(position - 1).getIcon());
                    // Passed through unchanged from the launching intent to the result.
                    intent.putExtra("isWithoutSymbol", getIntent().getBooleanExtra("isWithoutSymbol", false));
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (mode == MODE_OF_CHANGE_OWNER) {
                    String userId = memberList.get(position - 1).getAccount();
                    // Accounts are compared case-insensitively. Transferring ownership to oneself
                    // is refused.
                    if (userId.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                        QDUtil.showToast(context, R.string.owner_can_not_trans_self);
                    } else {
                        changeGroupOwner(userId);
                    }

                }
            }
        });

        btnSure.setOnClickListener(this);
    }

    private void initListView() {
        // Reloads from the database. The loop then finds the current user to set selfRole, which
        // keeps its previous value (0 at first) if the user is not in the list.
        memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);

        for (QDGroupMember member : memberList) {
            if (member.getAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                selfRole = member.getRole();
                // A role 0 member cannot add members, so the add icon is hidden.
                if (selfRole == 0) {
                    ivTitleRight.setVisibility(View.GONE);
                }
                break;
            }
        }

        View topView = LayoutInflater.from(context).inflate(R.layout.item_contact_title, null);
        TextView tvTitle = topView.findViewById(R.id.tv_name);
        View ivLine = topView.findViewById(R.id.iv_line);
        ivLine.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.personnel_list);
        // The blank member is inserted before the list reaches the adapter, so it becomes the
        // first row under the header.
        if (mode == MODE_OF_AT) {
            if (selfRole != 0) {
                memberList.add(0, new QDGroupMember());
            }
        }

        // On older ListView versions, headers must be added before setAdapter.
        listView.addHeaderView(topView);

        adapter = new QDGroupManagerListAdapter(context, false);
        adapter.setMode(mode);
        adapter.setBanIdList(banIdList);
        listView.setAdapter(adapter);
        adapter.setMemberList(memberList);
    }

    private void changeGroupOwner(final String userId) {

        // Each callback dismisses the dialog.
        getWaitingDialog().show();

        QDClient.getInstance()
                .getGroupManager()
                .setOwner(groupId, userId, new QDResultCallBack() {
                    @Override
                    public void onError(String detailMessage) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, detailMessage);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        getWaitingDialog().dismiss();
                        // After the server accepts, the presenter is told, an EventBus event with
                        // mode 7 carries the group and the new owner, and the screen closes.
                        mPresenter.setOwner(groupId, userId);
                        QDGroupEvent groupEvent = new QDGroupEvent();
                        groupEvent.setMode(7);
                        groupEvent.setOwnerId(userId);
                        groupEvent.setGroupId(groupId);
                        EventBus.getDefault().post(groupEvent);
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_title_right) {
            addGroupMember();
        } else if (i == R.id.btn_sure) {

            // Confirming with nothing selected shows a warning and keeps the screen open.
            if (selectedIdList.size() == 0) {
                QDUtil.showToast(context, strWarnSelect);
                return;
            }

            Intent intent = new Intent();
            // The cast holds because onCreate creates selectedIdList as an ArrayList.
            intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) selectedIdList);
            setResult(RESULT_OK, intent);
            finish();
        } else if (i == R.id.view_search) {
            // Started without a result, so a search does not change this list.
            Intent intent = new Intent(context, QDSearchActivity.class);
            intent.putExtra("mode", QDSearchActivity.MODE_OF_SEARCH_GROUP_MEMBER);
            intent.putExtra("chatId", groupId);
            startActivity(intent);

        }
    }

    private void updateBottomLayout() {
        // For example, 3 selected ids are formatted into strHadSelectedUser as its count argument.
        tvCount.setText(String.format(strHadSelectedUser, selectedIdList.size()));
    }

    private void addGroupMember() {
        // Every current member's account goes to the picker as its ban list.
        List<String> tempList = new ArrayList<>();
        for (QDGroupMember member : memberList) {
            tempList.add(member.getAccount());
        }
        Intent intent = new Intent(context, QDSelectContactActivity.class);
        intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
        intent.putStringArrayListExtra("banIdList", (ArrayList<String>) tempList);
        startActivityForResult(intent, QDReqCode.REQ_CODE_ADD_MEMBER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-member request is handled. The picked ids are sent as a JSON array string.
        if (resultCode == RESULT_OK && requestCode == QDReqCode.REQ_CODE_ADD_MEMBER && data != null) {
            final List<String> dataList = data.getStringArrayListExtra("selectedIdList");

            getWaitingDialog().show();
            QDClient.getInstance()
                    .getGroupManager()
                    .addMember(groupId, QDGson.getGson().toJson(dataList), new QDResultCallBack<List<QDGroupMember>>() {
                        @Override
                        public void onError(String detailMessage) {
                            getWaitingDialog().dismiss();
                            QDUtil.showToast(context, detailMessage);
                        }

                        @Override
                        public void onSuccess(List<QDGroupMember> object) {
                            getWaitingDialog().dismiss();
                            // The members the server returns are appended in memory rather than
                            // reloaded from the database. An event with mode 4 then carries them
                            // to other listeners.
                            memberList.addAll(object);
                            adapter.setMemberList(memberList);

                            QDGroupEvent groupEvent = new QDGroupEvent();
                            groupEvent.setMode(4);
                            groupEvent.setGroupId(groupId);
                            groupEvent.setMemberList(object);
                            EventBus.getDefault().post(groupEvent);
                        }
                    });
        }

    }

    private void updateMembers() {
        // The list is replaced from the database, and in browse mode the add icon follows the
        // current user's role. selfRole is not updated here.
        memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
        adapter.setMemberList(memberList);
        for (QDGroupMember member : memberList) {
            if (member.getAccount().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
                if (member.getRole() == 0) {
                    ivTitleRight.setVisibility(View.GONE);
                } else if (mode == 0) {
                    ivTitleRight.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public void memberRemoved(String groupId, List<String> memberList) {
        // The manager reports changes for every group, so only this group (compared
        // case-insensitively) is handled. The payload is ignored, and updateMembers rereads the
        // database.
        if (groupId.equalsIgnoreCase(this.groupId)) {
            updateMembers();
        }
    }

    @Override
    public void memberJoined(String groupId, List<QDGroupMember> memberList) {
        // The joined members in the payload are ignored. The list is reread from the database.
        if (groupId.equalsIgnoreCase(this.groupId)) {
            updateMembers();
        }
    }

    @Override
    public void managerChange(String groupId, String userId, int role) {
        // A manager change can change the user's own role, so updateMembers also refreshes the add
        // icon.
        if (groupId.equalsIgnoreCase(this.groupId)) {
            updateMembers();
        }
    }

    @Override
    public void ownerChange(String groupId, String account) {
        // The new owner is picked up by rereading the database.
        if (groupId.equalsIgnoreCase(this.groupId)) {
            updateMembers();
        }
    }

    /**
     * Mute, nickname and group-info changes do not refresh this list.
     */
    @Override
    public void memberMuteChange(String groupId, List<String> accountList, int mute) {
    }

    @Override
    public void muteChange(String groupId, int mute) {
    }

    @Override
    public void updateNickName(String groupId, String account, String nickName) {

    }

    @Override
    public void updateGroupInfo(String groupId, QDGroup group) {
    }

    @Override
    protected void onDestroy() {
        // Pairs with addCallBack in onCreate, so that the manager stops calling a destroyed
        // screen.
        super.onDestroy();
        //取消注册群组改变广播
        QDGroupCallBackManager.getInstance().removeCallBack(this);
    }
}
