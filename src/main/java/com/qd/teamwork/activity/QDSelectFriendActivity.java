/*
 * Lists the user's friends and lets them pick contacts, either one per click or several with a
 * running count and a confirm button. onCreate reads every option and any earlier selection from
 * the launching Intent and replaces each missing list with an empty one. It then builds the
 * adapter and calls initData to fill contactList. In single mode a click goes to sendUriMessage,
 * showForwardDialog or showShareDialog, or returns the contact. In multi modes clicks toggle the
 * parallel selected-id and contact lists, which finishActivity or onActivityResult hand back under
 * the same extra keys read in onCreate.
 */
package com.qd.teamwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDContactAdapter;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.fragment.QDSelectedDialogFragment;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDContactUtils;
import com.qd.teamwork.utils.QDReqCode;

import java.util.ArrayList;
import java.util.List;

public class QDSelectFriendActivity extends QDBaseActivity {

    /**
     * Compared against the QDSelectContactActivity mode constants, and 0 when the extra is absent.
     */
    private int selectMode;//选择模式
    /**
     * Clicks on these ids do nothing, except that in single mode the check runs only when the
     * contact itself is returned, not when a uri, messages or a file are handed on.
     */
    private List<String> banIdList;//禁止选中用户的列表
    private List<String> hideIdList;//隐藏用户的列表
    /**
     * When non-empty, only friends whose account is in it are listed, and hideIdList is then
     * ignored.
     */
    private List<String> showIdList;
    /**
     * -1 means no cap; otherwise the cap counts selected users and departments together.
     */
    private int limit; // 限制选择的部门和人数
    protected QDContactAdapter adapter;//适配器
    private RecyclerView recyclerView;
    private ListView listView;

    /**
     * Index-aligned with selectedUserList: a deselect removes the same index from both, so every
     * change must touch both lists.
     */
    private List<String> selectedUserIdList;//选择的用户ID列表
    private List<QDContact> selectedUserList;//选择的用户列表
    /**
     * Clicks here never change the department lists; they come only from the launching Intent or a
     * REQ_CODE_SELECT result.
     */
    private List<String> selectedDeptIdList;//选择的部门ID列表
    private List<QDContact> selectedDeptList;//选择的部门列表
    /**
     * Format templates, read in onCreate before the first updateBottomLayout call that needs them.
     */
    private String strHadSelectedUser;
    private String strHadSelectedDeptAndUser;
    /**
     * ListView positions index into this list, the one handed to the adapter in initData.
     */
    protected List<QDContact> contactList;

    private TextView tvCount;
    private Button btnSure;
    private View viewCount;

    /**
     * messageList is checked before message, so when both extras are present the multi-message
     * forward wins.
     */
    private QDMessage message;
    private List<QDMessage> messageList;
    private String filePath ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        // Must run first, since everything below touches viewCount, tvCount or listView.
        initView();
        initTitleView();
        tvTitleBack.setText(R.string.select_contact);

        selectMode = getIntent().getIntExtra("selectMode", 0);
        message = getIntent().getParcelableExtra("message");
        messageList = getIntent().getParcelableArrayListExtra("messageList");
        filePath = getIntent().getStringExtra("filePath");
        banIdList = getIntent().getStringArrayListExtra("banIdList");
        hideIdList = getIntent().getStringArrayListExtra("hideIdList");
        showIdList = getIntent().getStringArrayListExtra("showIdList");
        selectedUserIdList = getIntent().getStringArrayListExtra("selectedIdList");
        selectedUserList = getIntent().getParcelableArrayListExtra("selectedUserList");
        selectedDeptIdList = getIntent().getStringArrayListExtra("selectedDeptIdList");
        selectedDeptList = getIntent().getParcelableArrayListExtra("selectedDeptList");
        //限制选择的部门和人数
        limit = getIntent().getIntExtra("limit", -1);

        // These empty defaults must be in place before updateBottomLayout, the adapter setup and
        // initData, which all read the lists.
        if (banIdList == null) {
            banIdList = new ArrayList<>();
        }
        if (hideIdList == null){
            hideIdList = new ArrayList<>();
        }
        if (showIdList == null){
            showIdList = new ArrayList<>();
        }
        if (selectedUserIdList == null) {
            selectedUserIdList = new ArrayList<>();
        }
        if (selectedUserList == null) {
            selectedUserList = new ArrayList<>();
        }
        if (selectedDeptIdList == null) {
            selectedDeptIdList = new ArrayList<>();
        }
        if (selectedDeptList == null) {
            selectedDeptList = new ArrayList<>();
        }
        // A single-mode click finishes or hands off at once, so the count and confirm bar is
        // hidden.
        if (selectMode == QDSelectContactActivity.SELECT_MODE_SINGLE) {
            viewCount.setVisibility(View.GONE);
        }

        strHadSelectedUser = context.getResources().getString(R.string.had_selected_user);
        strHadSelectedDeptAndUser = context.getResources().getString(R.string.had_selected_dept_and_user);

        updateBottomLayout();
        adapter = new QDContactAdapter(context);
        listView.setAdapter(adapter);
        adapter.setSelectMode(selectMode);
        adapter.setBanIdList(banIdList);
        adapter.setSelectedUserIdList(selectedUserIdList);
        // contactList and the adapter must exist before initData, which appends to the list and
        // passes it to the adapter; a subclass override runs here too.
        contactList = new ArrayList<>();
        initData();
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> adapterView, View view, int position, long l) {
                QDContact contact = contactList.get(position);
                if (selectMode == QDSelectContactActivity.SELECT_MODE_SINGLE) {//转发模式：直接弹窗选择是否转发
                    // Checks run in a fixed order: a uri extra, then messageList, message and
                    // filePath; only when none is present is the contact returned.
                    Uri uri = getIntent().getParcelableExtra("uri");
                    if (uri != null) {
                        String type = getIntent().getStringExtra("type");
                        sendUriMessage(uri, type, contact.getId(), contact.getName(), contact.getIcon(), false);
                    } else {
                        if (messageList != null) {//多条消息
                            showForwardDialog(messageList, contact.getId(), contact.getName(), contact.getIcon(), false);
                        } else if (message != null) {//单条消息
                            showForwardDialog(message, contact.getId(), contact.getName(), contact.getIcon(), false);
                        } else if (!TextUtils.isEmpty(filePath)) {
                            showShareDialog(filePath, contact.getId(), contact.getName(), contact.getIcon(), false);
                        } else {//返回选中的联系人
                            if (banIdList.contains(contact.getId())) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.putExtra("contact", (Parcelable)contact);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }

                } else {//列表模式：点击选择
                    if (banIdList.contains(contact.getId())) {
                        return;
                    }
                    // Toggle: an already-selected id is removed at its index from both lists;
                    // deselecting is never blocked by the limit.
                    if (selectedUserIdList.contains(contact.getId())) {
                        int index = selectedUserIdList.indexOf(contact.getId());
                        selectedUserIdList.remove(index);
                        selectedUserList.remove(index);
                    } else {
                        // Example: with limit 3 and 2 users plus 1 department selected, 2 + 1 >=
                        // 3, so a new pick is ignored.
                        if (limit != -1) {
                            if (selectedUserIdList.size() + selectedDeptIdList.size() >= limit) {
                                return;
                            }
                        }
                        selectedUserIdList.add(contact.getId());
                        selectedUserList.add(contact);
                    }
                    // Pushes the updated selection to the adapter and refreshes the count text.
                    adapter.setSelectedUserIdList(selectedUserIdList);
                    updateBottomLayout();
                }
            }
        });
    }

    private void initView() {
        viewSearch = findViewById(R.id.view_search);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        listView = (ListView) findViewById(R.id.lv_list);
        viewCount = findViewById(R.id.view_count);
        tvCount = (TextView) viewCount.findViewById(R.id.tv_count);
        btnSure = (Button) viewCount.findViewById(R.id.btn_sure);

        // This screen lists through the ListView only; the count bar shown here is hidden again in
        // onCreate for single mode.
        recyclerView.setVisibility(View.GONE);
        viewCount.setVisibility(View.VISIBLE);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only users are counted here, so a selection of departments alone does not open
                // the dialog.
                if (selectedUserIdList.size() == 0) {
                    return;
                }
                QDSelectedDialogFragment dialogFragment = QDSelectedDialogFragment.newInstance(selectedUserList, selectedUserIdList, selectedDeptList, selectedDeptIdList);
                dialogFragment.setListener(new QDSelectedDialogFragment.OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        updateBottomLayout();
                        adapter.setSelectedUserIdList(selectedUserIdList);

                    }
                });
                // showNow commits the fragment transaction immediately instead of queueing it.
                dialogFragment.showNow(getSupportFragmentManager(), "QDSelectedDialogFragment");
            }
        });
    }

    protected void initData() {
        //将所有好友的列表传入adapter进行显示
        List<QDFriend> qdFriends = QDFriendDao.getInstance().getAllFriends();
        for (QDFriend friend:qdFriends){
            // Example: showIdList ["a"] and hideIdList ["a"] still list friend "a", since a
            // non-empty show list bypasses the hide list.
            if (showIdList.size() !=0){
                if (showIdList.contains(friend.getAccount())){
                    QDContact contact = QDContactUtils.createFriendContact(friend);
                    contact.setType(QDContact.TYPE_OF_USER);
                    contactList.add(contact);
                }
            }else {
                if (!hideIdList.contains(friend.getAccount())){
                    QDContact contact = QDContactUtils.createFriendContact(friend);
                    contact.setType(QDContact.TYPE_OF_USER);
                    contactList.add(contact);
                }
            }
        }
        // With no friend left after filtering, a toast is shown and the screen closes; the click
        // listener is still attached in onCreate afterwards.
        if (contactList.size() == 0){
            QDUtil.showToast(context,R.string.friend_selected_empty);
            finish();
        }else {
            adapter.setDataList(contactList);
        }
  }

    private void updateBottomLayout() {
        // Only modes 1001 and 1000 write the count. Mode 1000 shows the departments passed in or
        // returned, since this screen never selects any itself.
        if (selectMode == QDSelectContactActivity.SELECT_MODE_ONLY_USER) {
            // Example: 3 selected users gives String.format(strHadSelectedUser, 3).
            tvCount.setText(String.format(strHadSelectedUser, selectedUserIdList.size()));
        } else if (selectMode == QDSelectContactActivity.SELECT_MODE_MULTI) {
            // Department count goes first, then users: 2 departments and 3 users gives
            // format(template, 2, 3).
            tvCount.setText(String.format(strHadSelectedDeptAndUser, selectedDeptIdList.size(), selectedUserIdList.size()));
        }
    }

    private void finishActivity() {
        // With messages to forward, the confirm button sends them to every selected user instead
        // of returning a result.
        if (messageList != null) {
            showForwardDialog(messageList, selectedUserList);
        } else if (message != null) {
            showForwardDialog(message, selectedUserList);
        } else {
            Intent intent = new Intent();
            // The casts hold because each list is either built as a new ArrayList or read with
            // getStringArrayListExtra or getParcelableArrayListExtra, which return ArrayList.
            intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) selectedUserIdList);
            intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) selectedUserList);
            intent.putStringArrayListExtra("selectedDeptIdList", (ArrayList<String>) selectedDeptIdList);
            intent.putParcelableArrayListExtra("selectedDeptList", (ArrayList<? extends Parcelable>) selectedDeptList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == QDReqCode.REQ_CODE_SELECT) {
            // In single mode the result from the other screen is passed straight on to this
            // screen's caller.
            if (selectMode == QDSelectContactActivity.SELECT_MODE_SINGLE) {
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                // All four lists are replaced by the returned ones, then the count and adapter are
                // refreshed from them.
                selectedUserIdList = data.getStringArrayListExtra("selectedIdList");
                selectedUserList = data.getParcelableArrayListExtra("selectedUserList");
                selectedDeptIdList = data.getStringArrayListExtra("selectedDeptIdList");
                selectedDeptList = data.getParcelableArrayListExtra("selectedDeptList");
                updateBottomLayout();
                adapter.setSelectedUserIdList(selectedUserIdList);
            }
        }
    }

}
