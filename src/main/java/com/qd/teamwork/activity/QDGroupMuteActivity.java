/*
 * Shows a group's all-mute switch and, while all-mute is off, the members muted one by one as
 * fetched from the server. Flipping the switch sets mute before calling the server and rolls back
 * both the field and the switch if the call fails; on success it posts a group event and redraws
 * the list. The add icon opens QDGroupMemberListActivity in mute-pick mode, and the returned
 * member is muted on the server unless already listed. removeMemberMute unmutes by list position.
 * The header row is attached only while a non-empty list is shown.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDGroupMuteAdapter;
import com.qd.teamwork.event.QDGroupEvent;
import com.qd.teamwork.holder.QDChatSettingHolder;
import com.qd.teamwork.utils.QDReqCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 群禁言界面
 */
public class QDGroupMuteActivity extends QDBaseActivity {

    private QDGroupMuteAdapter adapter;

    private ListView listView;

    private String groupId;

    private View viewAllMute;

    /**
     * A single header view that isShowItems and setMemberMute add and remove as the list fills or
     * empties.
     */
    private View topView;

    /**
     * Starts empty so that the duplicate check in onActivityResult works before the fetch returns.
     * The server's list then replaces it.
     */
    private List<QDGroupMember> memberList = new ArrayList<>();

    /**
     * Group-wide mute state: 0 is off, any other value is on. It is set from the "groupMute" extra
     * and changed by the switch.
     */
    private int mute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_mute);
        initTitleView();
        groupId = getIntent().getStringExtra("groupId");
        // Must be read before initView, which sets the switch from it.
        mute = getIntent().getIntExtra("groupMute", 0);
        initView();
        tvTitleBack.setText(R.string.group_mute_title);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.ic_add);

        initListView();
        getMuteList();
    }

    private void initView() {
        viewAllMute = findViewById(R.id.view_all_mute);

        listView = findViewById(R.id.lv_list);

        QDChatSettingHolder holder = new QDChatSettingHolder(viewAllMute);
        holder.tvName.setText(R.string.group_all_mute);
        holder.mSwitch.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
        // The checked state is set before the listener is attached, so this initial state sends no
        // request.
        if (mute == 0) {
            holder.mSwitch.setChecked(false);
        } else {
            holder.mSwitch.setChecked(true);
        }

        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                // Kept so the listener can be reattached after a rollback.
                final CompoundButton.OnCheckedChangeListener listener = this;
                // mute changes before the request is sent. The old value is kept for the error
                // path.
                final int oldMute = mute;
                if (isChecked) {
                    mute = 1;
                } else {
                    mute = 0;
                }
                getWaitingDialog().show();
                QDClient.getInstance()
                        .getGroupManager()
                        .setGroupIsMute(groupId, mute, new QDResultCallBack<QDGroup>() {
                            @Override
                            public void onError(String detailMessage) {
                                getWaitingDialog().dismiss();
                                QDUtil.showToast(context, detailMessage);
                                mute = oldMute;
                                // Detaching the listener keeps the rollback from sending a second
                                // request. For example, turning the switch on sends 1, and on
                                // failure mute returns to 0 and the switch goes back to off
                                // without firing.
                                compoundButton.setOnCheckedChangeListener(null);
                                compoundButton.setChecked(!isChecked);
                                compoundButton.setOnCheckedChangeListener(listener);
                            }

                            @Override
                            public void onSuccess(QDGroup object) {
                                getWaitingDialog().dismiss();
                                QDGroupEvent groupEvent = new QDGroupEvent();
                                // An event with mode 3 carries the updated group from the server.
                                groupEvent.setMode(3);
                                groupEvent.setGroupId(object.getId());
                                groupEvent.setGroup(object);
                                EventBus.getDefault().post(groupEvent);
                                // Turning all-mute on hides the per-member list. Turning it off
                                // shows it again.
                                isShowItems();
                            }
                        });
            }
        });

        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QDGroupMemberListActivity.class);
                intent.putExtra("selectMode", QDGroupMemberListActivity.MODE_OF_ADD_MUTE);
                intent.putExtra("groupId", groupId);
                // The request code is checked in onActivityResult, which reads the "userId" extra
                // from the result.
                startActivityForResult(intent, QDReqCode.REQ_CODE_ADD_GROUP_MUTE);
            }
        });
    }

    private void initListView() {

        topView = LayoutInflater.from(context).inflate(R.layout.item_contact_title, null);
        topView.setBackgroundColor(Color.parseColor("#F8F8F8"));
        TextView tvTitle = topView.findViewById(R.id.tv_name);
        View ivLine = topView.findViewById(R.id.iv_line);
        ivLine.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.muted_members);

        adapter = new QDGroupMuteAdapter(context);
        // The header is not added here. isShowItems adds it once there is a list to show.
        listView.setAdapter(adapter);
    }

    private void getMuteList() {
        getWaitingDialog().show();
        QDClient.getInstance()
                .getGroupManager()
                .getMute(groupId, new QDResultCallBack<List<QDGroupMember>>() {
                    @Override
                    public void onError(String detailMessage) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, detailMessage);
                    }

                    @Override
                    public void onSuccess(List<QDGroupMember> object) {
                        getWaitingDialog().dismiss();
                        // The server's list replaces the local one. A null list is replaced
                        // by an empty one.
                        memberList = object != null ? object : new ArrayList<QDGroupMember>();

                        isShowItems();

                    }
                });
    }

    private void isShowItems() {
        if (mute == 0) {
            adapter.setMemberList(memberList);
            if (memberList != null && memberList.size() != 0) {
                // The count check stops the same header from being added twice.
                if (listView.getHeaderViewsCount() == 0) {
                    listView.addHeaderView(topView);
                }
            } else {
                listView.removeHeaderView(topView);
            }
        } else {
            // The adapter is cleared, but memberList is kept, so turning all-mute off restores it
            // without a new fetch.
            adapter.setMemberList(null);
            listView.removeHeaderView(topView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == QDReqCode.REQ_CODE_ADD_GROUP_MUTE && data != null) {
            String userId = data.getStringExtra("userId");
            // The match is case-insensitive. An already-muted member triggers no request.
            boolean ishad = false;
            for (QDGroupMember member : memberList) {
                if (member.getAccount().equalsIgnoreCase(userId)) {
                    ishad = true;
                    break;
                }
            }
            if (!ishad) {
                // -1 is sent to the server as the mute value and also selects the add branch in
                // setMemberMute. The position 0 is not used on that path.
                setMemberMute(userId, -1, 0);
            }
        }
    }

    public void removeMemberMute(String userId, int position) {
        // Sends 0 to unmute. position must be the member's index in memberList, and it is removed
        // there on success.
        setMemberMute(userId, 0, position);
    }

    private void setMemberMute(final String userId, final int mute, final int position) {
        getWaitingDialog().show();
        QDClient.getInstance()
                .getGroupManager()
                .updateMemberMute(groupId, userId, mute, new QDResultCallBack() {
                    @Override
                    public void onError(String detailMessage) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, detailMessage);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        getWaitingDialog().dismiss();
                        // On add, the member is read from the local database and appended. On
                        // removal, the given index is dropped. For example, removing index 1 from
                        // [A, B] leaves [A], and removing A next empties the list and drops the
                        // header.
                        if (mute == -1) {
                            QDGroupMember member = QDGroupMemberDao.getInstance().getMemberByGroupIdAndAccount(groupId, userId);
                            memberList.add(member);
                            adapter.notifyDataSetChanged();
                            if (listView.getHeaderViewsCount() == 0) {
                                listView.addHeaderView(topView);
                            }
                        } else {
                            memberList.remove(position);
                            adapter.notifyDataSetChanged();
                            if (memberList.size() == 0) {
                                listView.removeHeaderView(topView);
                            }
                        }

                    }
                });
    }
}
