/*
 * Lists a group's managers under a header showing the manager and member counts, and lets the
 * owner add managers by picking members or remove one after confirming. The group id, owner and
 * member count come from the launching intent, and the managers come from QDGroupMemberDao. Adding
 * goes through QDGroupMemberListActivity in multi-select mode and returns in onActivityResult.
 * Removal starts in removeManager, which stores the id and position in fields that the dialog
 * listener reads on confirmation. Both paths end in changeManager, which calls the server and, on
 * success, calls the presenter, updates the list and refreshes the header.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solsarix.szfjzxy.ui.contract.QDGroupManagerContract;
import com.solsarix.szfjzxy.ui.presenter.QDGroupManagerPresenter;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDGroupManagerListAdapter;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.view.QDWarnDialog;

import java.util.ArrayList;
import java.util.List;

public class QDGroupManagerListActivity extends QDBaseActivity implements QDGroupManagerContract.View {

    private ListView listView;
    private QDGroupManagerListAdapter adapter;
    private String groupId;
    private String owner;
    private TextView tvTitle;
    private String strCount;
    private List<QDGroupMember> managerMemberList;
    private int memberCount;
    /**
     * Pending removal: removeManager sets idList and position, and the warning dialog's onSure
     * passes them to changeManager.
     */
    private  List<String> idList;
    private int position;
    private String strRemoveWarn;
    private QDGroupManagerPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list);
        initTitleView();

        listView = findViewById(R.id.lv_list);

        findViewById(R.id.view_search).setVisibility(View.GONE);
        tvTitleBack.setText(R.string.group_manager_list);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.ic_add);

        strCount = context.getResources().getString(R.string.group_manager_count);
        strRemoveWarn = context.getResources().getString(R.string.remove_manager_warn);

        groupId = getIntent().getStringExtra("groupId");
        owner = getIntent().getStringExtra("owner");
        memberCount = getIntent().getIntExtra("memberCount",0);

        managerMemberList = QDGroupMemberDao.getInstance().getManagerMembersByGroupId(groupId);
        // isOwner decides whether the add button shows and is passed to the adapter.
        boolean isOwner = owner.equalsIgnoreCase(QDLoginInfo.getInstance().getUserId());

        if(!isOwner){
            ivTitleRight.setVisibility(View.GONE);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_title, null);
        view.setBackgroundColor(Color.parseColor("#F8F8F8"));
        tvTitle = view.findViewById(R.id.tv_name);
        view.findViewById(R.id.iv_line).setVisibility(View.INVISIBLE);
        // Header text built from strCount. With 2 managers among 30 members, it is formatted with
        // 2 and 30.
        tvTitle.setText(String.format(strCount, managerMemberList.size(), memberCount));
        listView.addHeaderView(view);

        adapter = new QDGroupManagerListAdapter(context, true, isOwner);
        listView.setAdapter(adapter);

        this.adapter.setMemberList(this.managerMemberList);

        this.ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner and the current managers are passed as banned ids so they cannot be
                // picked again.
                List<String> banIdList = new ArrayList<>();
                banIdList.add(owner);
                for (QDGroupMember member : managerMemberList) {
                    banIdList.add(member.getAccount());
                }
                Intent intent = new Intent(context, QDGroupMemberListActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putStringArrayListExtra("banIdList", (ArrayList<String>) banIdList);
                intent.putExtra("selectMode", QDGroupMemberListActivity.MODE_OF_MULTI);
                startActivityForResult(intent, QDReqCode.REQ_CODE_ADD_MANAGER);
            }
        });
        mPresenter = new QDGroupManagerPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or missing data are ignored. The position argument is unused when
        // adding.
        if (resultCode == RESULT_OK && requestCode == QDReqCode.REQ_CODE_ADD_MANAGER && data != null) {
            List<String> selectedIdList = data.getStringArrayListExtra("selectedIdList");
            changeManager(1, selectedIdList, 0);
        }
    }

    private QDWarnDialog.OnSureClickListener listener = new QDWarnDialog.OnSureClickListener(){

        @Override
        public void onSure() {
            changeManager(0, idList, position);
        }
    };

    /**
     * position must be a valid index into managerMemberList. It supplies the member name for the
     * warning text and, once confirmed, the entry to remove.
     */
    public void removeManager(int position, String id){
        idList = new ArrayList<>(1);
        idList.add(id);
        this.position = position;
        QDGroupMember member = managerMemberList.get(position);
        String name = member.getName();
        this.getWarnDialog().setTitle(R.string.remove_manager);
        this.getWarnDialog().setHaveCancel(true);
        this.getWarnDialog().setContent(String.format(strRemoveWarn, name));
        this.getWarnDialog().setListener(listener);
        this.getWarnDialog().show();
    }

    /**
     * role 1 adds and role 0 removes. The ids go to the server as a JSON array string. On success,
     * removal drops the entry at position and notifies the adapter, while adding reloads the
     * managers from QDGroupMemberDao and hands the new list to the adapter. On error only a toast
     * appears and the list is unchanged.
     */
    private void changeManager(final int role, final List<String> idList, final int position){
        getWaitingDialog().show();
        QDClient.getInstance().getGroupManager().changeManager(groupId, role, QDGson.getGson().toJson(idList), new QDResultCallBack() {
            @Override
            public void onSuccess(Object data) {
                getWaitingDialog().dismiss();
                if(role == 0){
                    mPresenter.changeRole(groupId, idList, "0");
                    managerMemberList.remove(position);
                    adapter.notifyDataSetChanged();
                }else{
                    mPresenter.changeRole(groupId, idList, "1");
                    managerMemberList = QDGroupMemberDao.getInstance().getManagerMembersByGroupId(groupId);
                    adapter.setMemberList(managerMemberList);
                }
                // The header count is recomputed from the updated list size in both cases.
                tvTitle.setText(String.format(strCount, managerMemberList.size(), memberCount));
            }

            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }
        });
    }
}
