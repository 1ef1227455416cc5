/*
 * Group management screen: it loads a group from QDGroupDao using the "groupId" extra, then lets
 * the user toggle join confirmation, public visibility and the switch tied to bit 2 of the group
 * flag, pick one of three invite types, or open the manager, mute and owner-transfer screens. Each
 * change is sent through QDClient's group manager. On error the switch is reverted, or for invite
 * types only the waiting dialog is dismissed. Invite-type and flag successes update the cached
 * group in place. Confirm and public successes post a mode 3 QDGroupEvent, which this activity
 * also receives in onGroupEvent to replace its group. Rows for owners only are hidden when the
 * logged-in user is not the owner.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.event.QDGroupEvent;
import com.qd.teamwork.holder.QDChatSettingHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QDGroupManagerActivity extends QDBaseActivity implements View.OnClickListener , CompoundButton.OnCheckedChangeListener {

    private View viewManager;
    private View viewNew;
    private View viewMute;
    private View viewTrans;
    /**
     * Cached group that every handler reads. Mode 3 events replace it whole, while flag and
     * invite-type successes change single fields on it.
     */
    private QDGroup group;
    private Switch switchConfirm;
    private Switch switchPublic;
    private View viewInviteGroup;
    private View viewInviteType01;
    private View viewInviteType02;
    private View viewInviteType03;

    /**
     * Check-mark icons redrawn by setSelected. ivInviteType01 holds the icon of the type02 row and
     * ivInviteType02 that of the type01 row, which matches onClick, where the type01 row sets
     * invite type 1 and the type02 row sets type 0.
     */
    private ImageView ivInviteType01;
    private ImageView ivInviteType02;
    private ImageView ivInviteType03;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manager);
        initTitleView();

        String groupId = getIntent().getStringExtra("groupId");
        // The id must resolve to a stored group, because initView and the lines below dereference
        // group with no null check.
        group = QDGroupDao.getInstance().getGroupById(groupId);

        initView();

        tvTitleBack.setText(R.string.group_manage);

        // Initial switch states are set before the listeners are attached below, so restoring them
        // sends no server request.
        if (group.getIsRequest() == 0) {
            switchConfirm.setChecked(false);
        } else {
            switchConfirm.setChecked(true);
        }

        if (group.getIsPublic() == 0) {
            switchPublic.setChecked(false);
        } else {
            switchPublic.setChecked(true);
        }

        // Owner ids are compared ignoring case. Only the owner keeps the transfer row.
        if(!group.getOwner().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()) ){
            viewTrans.setVisibility(View.GONE);
        }

        switchConfirm.setOnCheckedChangeListener(this);
        switchPublic.setOnCheckedChangeListener(this);

        EventBus.getDefault().register(this);
    }

    /**
     * Views are looked up before the init helpers because each helper wraps one of them in a
     * QDChatSettingHolder. setSelected must run after initInviteType01 to 03, since those assign
     * the icon fields it uses.
     */
    public void initView() {
        viewManager = findViewById(R.id.view_manager);
        viewNew = findViewById(R.id.view_new);
        viewMute = findViewById(R.id.view_mute);
        viewTrans = findViewById(R.id.view_trans);
        switchConfirm = findViewById(R.id.confirm_switch);
        switchPublic = findViewById(R.id.public_switch);
        viewInviteGroup = findViewById(R.id.view_invite_group);
        viewInviteType01 = findViewById(R.id.view_group_invite_type01);
        viewInviteType02 = findViewById(R.id.view_group_invite_type02);
        viewInviteType03 = findViewById(R.id.view_group_invite_type03);

        initManager();
        initNew();
        initMute();
        initTrans();
        initInviteGroup();
        initInviteType01();
        initInviteType02();
        initInviteType03();

        // The same owner check hides the invite-type section for everyone except the owner.
        if(!group.getOwner().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId()) ){
            viewInviteGroup.setVisibility(View.GONE);
            viewInviteType01.setVisibility(View.GONE);
            viewInviteType02.setVisibility(View.GONE);
            viewInviteType03.setVisibility(View.GONE);
        }
        setSelected();

        viewManager.setOnClickListener(this);
        viewMute.setOnClickListener(this);
        viewTrans.setOnClickListener(this);
        viewInviteType01.setOnClickListener(this);
        viewInviteType02.setOnClickListener(this);
        viewInviteType03.setOnClickListener(this);
    }

    /**
     * 设置邀请方式显示
     */
    private void setSelected(){
        ivInviteType01.setImageResource(0);
        ivInviteType02.setImageResource(0);
        ivInviteType03.setImageResource(0);
        if(group.getInviteType() == 0){
            ivInviteType01.setImageResource(R.drawable.ic_dagou_blue);
        }else if(group.getInviteType() == 1){
            ivInviteType02.setImageResource(R.drawable.ic_dagou_blue);
        }else{
            ivInviteType03.setImageResource(R.drawable.ic_dagou_blue);
        }
    }

    private void initManager() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewManager);
        holder.tvName.setText(R.string.group_manager_list);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initNew() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewNew);
        holder.tvName.setText(R.string.group_new_join);
        holder.mSwitch.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
        // The switch mirrors bit 2 of the group flag.
        if ((group.getFlag() & 2) != 0) {
            holder.mSwitch.setChecked(true);
        } else {
            holder.mSwitch.setChecked(false);
        }
        holder.mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                // These guards return when the switch already matches the cached flag. That also
                // stops the revert in onError from sending a second request.
                if (isChecked) {
                    if ((group.getFlag() & 2) != 0) {
                        return ;
                    }
                } else {
                    if ((group.getFlag() & 2) == 0) {
                        return ;
                    }
                }

                // The guards prove the bit is clear when checking and set when unchecking, so
                // adding or subtracting 2 only toggles that bit. For example, flag 5 becomes 7
                // when checked, and 7 becomes 5 when unchecked.
                final int flag = isChecked ? (group.getFlag() + 2) : (group.getFlag() - 2);
                QDClient.getInstance().getGroupManager().updateGroupFlag(group.getId(), flag, new QDResultCallBack() {
                    @Override
                    public void onSuccess(Object date) {
                        group.setFlag(flag);
                    }

                    @Override
                    public void onError(final String error) {
                        // Restores the switch from the unchanged cached flag. The listener fires
                        // again, but the guard returns at once.
                        buttonView.setChecked((group.getFlag() & 2) != 0);
                        QDUtil.showToast(context, error);
                    }
                });
            }
        });
    }

    private void initMute() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewMute);
        holder.tvName.setText(R.string.group_mute);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initTrans() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewTrans);
        holder.tvName.setText(R.string.group_trans);
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initInviteGroup() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewInviteGroup);
        holder.tvName.setText(R.string.invite_to_group);
        holder.ivArrow.setVisibility(View.GONE);
    }

    private void initInviteType01() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewInviteType01);
        holder.tvName.setText(R.string.invite_type01);
        holder.ivArrow.setVisibility(View.GONE);
        // The type01 row's icon is stored in ivInviteType02, the field setSelected marks for
        // invite type 1.
        ivInviteType02 = holder.ivInfo;
    }

    private void initInviteType02() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewInviteType02);
        holder.tvName.setText(R.string.invite_type02);
        holder.ivArrow.setVisibility(View.GONE);
        // The type02 row's icon is stored in ivInviteType01, the field setSelected marks for
        // invite type 0.
        ivInviteType01 = holder.ivInfo;
    }

    private void initInviteType03() {
        QDChatSettingHolder holder = new QDChatSettingHolder(viewInviteType03);
        holder.tvName.setText(R.string.invite_type03);
        holder.ivArrow.setVisibility(View.GONE);
        holder.ivLine.setVisibility(View.INVISIBLE);
        ivInviteType03 = holder.ivInfo;
    }

    @Override
    public void onClick(View v) {
        // Navigation rows build an intent to start. Invite rows call setGroupInviteType only when
        // the chosen type differs from the cached one, so tapping the current choice sends
        // nothing.
        Intent intent = null;
        if (v.getId() == R.id.view_manager) {
            intent = new Intent(context, QDGroupManagerListActivity.class);
            intent.putExtra("groupId", group.getId());
            intent.putExtra("memberCount", group.getUserCount());
            intent.putExtra("owner", group.getOwner());
        } else if (v.getId() == R.id.view_mute) {
            intent = new Intent(context, QDGroupMuteActivity.class);
            intent.putExtra("groupId", group.getId());
            intent.putExtra("groupMute", group.getIsMute());
        } else if (v.getId() == R.id.view_trans) {
            intent = new Intent(context, QDGroupMemberListActivity.class);
            intent.putExtra("groupId", group.getId());
            intent.putExtra("selectMode", QDGroupMemberListActivity.MODE_OF_CHANGE_OWNER);
        } else if(v.getId() == R.id.view_group_invite_type01){
            if(group.getInviteType() != 1) {
                setGroupInviteType(1);
            }
        } else if(v.getId() == R.id.view_group_invite_type02){
            if(group.getInviteType() != 0) {
                setGroupInviteType(0);
            }
        } else if(v.getId() == R.id.view_group_invite_type03) {
            if(group.getInviteType() != 2) {
                setGroupInviteType(2);
            }
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * On success it updates the cached invite type, redraws the marks and posts a mode 8 event
     * carrying the group id and type. On error it only dismisses the dialog, so the cached type
     * and marks stay as they were.
     */
    private void setGroupInviteType(final int type){
        getWaitingDialog().show();
        QDClient.getInstance().getGroupManager().setGroupInviteType(group.getId(), type, new QDResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                getWaitingDialog().dismiss();
                group.setInviteType(type);
                setSelected();
                QDGroupEvent groupEvent = new QDGroupEvent();
                groupEvent.setMode(8);
                groupEvent.setGroupId(group.getId());
                groupEvent.setInviteType(type);
                EventBus.getDefault().post(groupEvent);
            }

            public void onError(String error) {
                getWaitingDialog().dismiss();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only switchConfirm and switchPublic use this listener. Any id other than confirm_switch
        // is treated as the public switch.
        QDLog.e("111","view is:"+buttonView.getId()+", isChecked is:"+isChecked);
        if(buttonView.getId() == R.id.confirm_switch){
            updateGroupPublic(isChecked, true);
        }else{
            updateGroupPublic(isChecked, false);
        }
    }

    /**
     * isPublic is the new checked state of whichever switch changed, sent as 1 or 0. isRequest
     * selects setGroupIsRequest over setGroupIsPublic.
     */
    private void updateGroupPublic(final boolean isPublic, final boolean isRequest) {
        getWaitingDialog().show();
            QDResultCallBack<QDGroup> callback = new QDResultCallBack<QDGroup>(){
                public void onSuccess(QDGroup QDGroup) {
                    getWaitingDialog().dismiss();
                    QDGroupEvent event = new QDGroupEvent();
                    // The mode 3 event reaches this activity's own onGroupEvent, which swaps the
                    // cached group for the one the server returned.
                    event.setMode(3);
                    event.setGroupId(QDGroup.getId());
                    event.setGroup(QDGroup);
                    EventBus.getDefault().post(event);
                }

                public void onError(String error) {
                    getWaitingDialog().dismiss();
                    Switch changedSwitch = isRequest ? switchConfirm : switchPublic;
                    // The listener is detached so that reverting to the old state does not call
                    // onCheckedChanged and send another request. It is reattached right after.
                    changedSwitch.setOnCheckedChangeListener(null);
                    changedSwitch.setChecked(!isPublic);
                    changedSwitch.setOnCheckedChangeListener(QDGroupManagerActivity.this);
                    QDUtil.showToast(context, error);
                }
            };
        if(isRequest){
            QDClient.getInstance().getGroupManager().setGroupIsRequest(group.getId(), isPublic ? 1 : 0, callback);
        }else{
            QDClient.getInstance().getGroupManager().setGroupIsPublic(group.getId(), isPublic ? 1 : 0, callback);
        }

    }

    @Subscribe
    public void onGroupEvent(QDGroupEvent event) {
        // Events for other groups are ignored, comparing ids without case. Mode 3 replaces the
        // cached group, mode 7 closes the screen, and other modes do nothing.
        if (!group.getId().equalsIgnoreCase(event.getGroupId())) {
            return;
        }

        switch (event.getMode()) {
            case 3:
                group = event.getGroup();
                break;
            case 7:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
