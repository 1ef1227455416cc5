/*
 * Lets the user pick users or departments from a root contact list, either to return them to the
 * caller or to forward messages or shared content to them. Taps on group-type rows open
 * sub-screens (organisation structure, friends, group members, groups) and hand them the current
 * selection. The four selection lists go out as intent extras and are replaced by whatever the
 * sub-screen returns in onActivityResult. In single mode the first tapped user ends the screen; in
 * the other modes taps toggle entries until the confirm button is pressed. A system share
 * (ACTION_SEND) first makes sure the client is initialised and logged in, waiting on a background
 * thread for the service before logging in on the main thread.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solsarix.szfjzxy.tool.utils.AreaJudge;
import com.solsarix.szfjzxy.tool.utils.AreaQdHelper;
import com.solsarix.szfjzxy.ui.view.LoadingDialog;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDLoginCallBack;
import com.eldanix.base.callback.QDLoginCallBackManager;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDContactAdapter;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.fragment.QDSelectedDialogFragment;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDContactUtils;
import com.qd.teamwork.utils.QDReqCode;

import java.util.ArrayList;
import java.util.List;

public class QDSelectContactActivity extends QDBaseActivity implements QDLoginCallBack {

    /**
     * Selection modes read from the "selectMode" extra; SELECT_MODE_SINGLE is the default when the
     * extra is missing.
     */
    public static final int SELECT_MODE_MULTI = 1000;
    public static final int SELECT_MODE_ONLY_USER = 1001;
    public static final int SELECT_MODE_ONLY_DEPT = 1002;
    public static final int SELECT_MODE_SINGLE = 1003;

    /**
     * uri and mType are only set on the ACTION_SEND path with a logged-in user; they carry the
     * shared stream and its MIME type until a contact is picked.
     */
    private Uri uri;
    private String mType;
    private String filePath;
    private QDContactAdapter adapter;

    private int selectMode;
    /**
     * -1 (the default) means no cap in the item click handler, and it also lets the confirm button
     * proceed with nothing selected.
     */
    private int limit;
    private Button btnSure;
    private ListView listView;
    private View viewCount;
    private TextView tvCount;
    private String groupId;

    /**
     * Ids listed here are ignored on tap, in both single and multi mode.
     */
    private List<String> banIdList;
    /**
     * isEmpty, when true, allows confirming with an empty selection.
     */
    private boolean isSelectLeader, isEmpty;
    private QDMessage message;
    private List<QDMessage> messageList;

    private String strHadSelectedUser, strWarnSelect;
    private String strHadSelectedDeptAndUser, strHadSelectedDept;

    /**
     * The id lists and contact lists are kept in parallel: position i of selectedUserIdList
     * belongs to position i of selectedUserList, and removal relies on that order.
     */
    private List<String> selectedUserIdList;
    private List<QDContact> selectedUserList;
    private List<String> selectedDeptIdList;
    private List<QDContact> selectedDeptList;

    private LoadingDialog mLoadingDialog;
    /**
     * Created only on the share path, on the main thread, so ServiceWaitThread can post the login
     * back to it.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contact);
        // This dialog is handed to AreaQdHelper when the search entry is tapped, and is dismissed
        // before the search screen opens.
        mLoadingDialog = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .create();
        initTitleView();
        // initView must run before updateBottomLayout, since it looks up tvCount, which
        // updateBottomLayout writes to.
        initView();

        tvTitleBack.setText(R.string.select_contact);


        // 获取传递过来的数据
        selectMode = getIntent().getIntExtra("selectMode", SELECT_MODE_SINGLE);
        message = getIntent().getParcelableExtra("message");
        messageList = getIntent().getParcelableArrayListExtra("messageList");
        filePath = getIntent().getStringExtra("filePath");
        banIdList = getIntent().getStringArrayListExtra("banIdList");
        selectedDeptIdList = getIntent().getStringArrayListExtra("selectedDeptIdList");
        selectedDeptList = getIntent().getParcelableArrayListExtra("selectedDeptList");
        selectedUserIdList = getIntent().getStringArrayListExtra("selectedIdList");
        selectedUserList = getIntent().getParcelableArrayListExtra("selectedUserList");
        // limit defaults to -1, meaning unlimited.
        limit = getIntent().getIntExtra("limit", -1);
        isSelectLeader = getIntent().getBooleanExtra("isSelectLeader", false);
        isEmpty = getIntent().getBooleanExtra("isEmpty", false);
        groupId = getIntent().getStringExtra("groupId");

        // Each of these format strings receives the selection counts in updateBottomLayout.
        strHadSelectedUser = context.getResources().getString(R.string.had_selected_user);
        strHadSelectedDeptAndUser = context.getResources().getString(R.string.had_selected_dept_and_user);
        strHadSelectedDept = getResources().getString(R.string.had_selected_dept);
        strWarnSelect = context.getResources().getString(R.string.warn_select_user_or_dept_first);

        // 如果没有传递选中的id列表，初始化该列表
        if (banIdList == null)
            banIdList = new ArrayList<>();

        // Null lists are replaced with empty ones so later size/contains/add calls work and the
        // adapter shares the same instances.
        if (selectedUserIdList == null)
            selectedUserIdList = new ArrayList<>();

        if (selectedUserList == null)
            selectedUserList = new ArrayList<>();

        if (selectedDeptList == null)
            selectedDeptList = new ArrayList<>();

        if (selectedDeptIdList == null)
            selectedDeptIdList = new ArrayList<>();

        // Runs only after every list is non-null, because it reads their sizes.
        updateBottomLayout();


        // 通过系统分享进入时，确保服务已初始化并已登录
        String action = getIntent().getAction();
        // A system share enters here without the caller's extras, so the client service and login
        // have to be checked first.
        if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase(Intent.ACTION_SEND)) {
            if (QDClient.getInstance().getService() == null) {
                QDClient.getInstance().init(getApplicationContext());
            }

            // The Handler binds to the main thread's looper here, letting the background wait
            // thread post doLogin back to the UI thread.
            mHandler = new Handler();

            // Without a login the app restarts at the splash screen in a cleared task, and the
            // return skips all adapter setup below.
            if (!QDLoginInfo.getInstance().isLogin()) {
                Intent intent = new Intent(this, QDSplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            } else {
                uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
                mType = getIntent().getType();
                // If the service is not yet online, a thread polls for it and then triggers
                // doLogin.
                if (!QDClient.getInstance().isOnline()) {
                    new ServiceWaitThread().start();
                }
            }

        }


        //加载联系人数据
        adapter = new QDContactAdapter(context);
        listView.setAdapter(adapter);

        adapter.setSelectMode(selectMode);
        // The adapter gets the same list instance that item clicks change, then
        // setSelectedUserIdList is called again after each change to refresh it.
        adapter.setSelectedUserIdList(selectedUserIdList);
        adapter.setBanIdList(banIdList);

        // The root rows are built by QDContactUtils from the mode, the message(s) and groupId, and
        // are loaded inside AreaQdHelper's request callback.
        AreaQdHelper.getInstance().request(() -> {
            List<QDContact> contactList = QDContactUtils.initSelectContactData(context, selectMode, message, messageList, groupId);
            adapter.setDataList(contactList);
        });

        // Single mode hides the count and confirm bar, because a single tap ends the selection.
        if (selectMode == SELECT_MODE_SINGLE) {
            viewCount.setVisibility(View.GONE);
        }

        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Opens user search with the current state; single mode sends only an isSingle flag instead of
     * the selection lists. Its result goes through onActivityResult under request code 128.
     */
    private void toQDSearchActivity() {
        Intent intent = new Intent(context, QDSearchActivity.class);
        intent.putExtra("mode", QDSearchActivity.MODE_OF_SEARCH_USER);
        intent.putExtra("limit", limit);
        intent.putExtra("message", message);
        intent.putParcelableArrayListExtra("messageList", (ArrayList<? extends Parcelable>) messageList);
        if (selectMode != SELECT_MODE_SINGLE) {
            intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) selectedUserIdList);
            intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) selectedUserList);
            intent.putStringArrayListExtra("banIdList", (ArrayList<String>) banIdList);
        } else {
            intent.putExtra("isSingle", true);
        }
        intent.putExtra("uri", uri);
        intent.putExtra("type", mType);
        startActivityForResult(intent, 128);
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.lv_list);
        viewCount = findViewById(R.id.view_count);

        // 打开搜索页面
        findViewById(R.id.view_search).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // needFilterData gets the loading dialog; its callback dismisses the dialog if it
                // is still showing and then opens search.
                AreaQdHelper.getInstance().needFilterData(mLoadingDialog, () -> {
                    if(mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    toQDSearchActivity();
                });
            }
        });

        tvCount = viewCount.findViewById(R.id.tv_count);
        tvCount.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The selected-items dialog is only shown when at least one user or department is
                // selected.
                if (selectedUserIdList.size() + selectedDeptIdList.size() == 0)
                    return;
                // The fragment receives the live lists, so on dismiss the count text and the
                // adapter's highlight are refreshed from them.
                QDSelectedDialogFragment dialogFragment = QDSelectedDialogFragment.newInstance(selectedUserList, selectedUserIdList, selectedDeptList, selectedDeptIdList);
                dialogFragment.setListener(new QDSelectedDialogFragment.OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        updateBottomLayout();
                        adapter.setSelectedUserIdList(selectedUserIdList);
                    }
                });
                dialogFragment.showNow(getSupportFragmentManager(), "QDSelectedDialogFragment");
            }
        });
        btnSure = viewCount.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The warning needs all three conditions: nothing selected, isEmpty false and
                // limit >= 0. With limit -1 and nothing selected, the code continues to the
                // branches below.
                if (selectedUserIdList.size() + selectedDeptIdList.size() == 0 && !isEmpty && limit >= 0) {
                    // 提示选择至少一个人
                    QDUtil.showToast(context, strWarnSelect);
                    return;
                }

                // messageList is checked before message; only selectedUserList is passed to the
                // forward dialog, never the department lists.
                if (messageList != null) {// 多个消息转发
                    showForwardDialog(messageList, selectedUserList);
                } else if (message != null) {// 单个消息转发
                    showForwardDialog(message, selectedUserList);
                } else {// 选中的用户数给上一个界面
                    // Without messages to forward, all four selection lists are returned to the
                    // caller.
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) selectedUserIdList);
                    intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) selectedUserList);
                    intent.putStringArrayListExtra("selectedDeptIdList", (ArrayList<String>) selectedDeptIdList);
                    intent.putParcelableArrayListExtra("selectedDeptList", (ArrayList<? extends Parcelable>) selectedDeptList);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    /**
     * Only the three multi-style modes update the text; in SELECT_MODE_SINGLE the bar is hidden
     * and nothing is written. Example: SELECT_MODE_MULTI with 2 departments and 3 users formats
     * strHadSelectedDeptAndUser with (2, 3).
     */
    private void updateBottomLayout() {
        if (selectMode == SELECT_MODE_ONLY_USER) {
            tvCount.setText(String.format(strHadSelectedUser, selectedUserIdList.size()));
        } else if (selectMode == SELECT_MODE_ONLY_DEPT) {
            tvCount.setText(String.format(strHadSelectedDept, selectedDeptIdList.size()));
        } else if (selectMode == SELECT_MODE_MULTI) {
            tvCount.setText(String.format(strHadSelectedDeptAndUser, selectedDeptIdList.size(), selectedUserIdList.size()));
        }
    }

    private OnMultiItemClickListener itemClickListener = new OnMultiItemClickListener() {
        @Override
        public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
            // The row type decides whether a tap opens a sub-screen or selects a user.
            QDContact contact = adapter.getItem(position);
            switch (contact.getType()) {
                // The organisation screen gets the full state (mode, limit, messages, share data,
                // every selection list) so the selection can continue there.
                case QDContact.TYPE_OF_SELECT_COMPANY:// 组织架构
                    Intent intent = new Intent(context, QDContactActivity.class);
                    intent.putExtra("contactId", contact.getId());
                    intent.putExtra("contactName", AreaJudge.getDisplay(contact.getName()));
                    intent.putExtra("contactType", contact.getType());

                    intent.putExtra("limit", limit);
                    intent.putExtra("selectMode", selectMode);
                    intent.putExtra("message", message);
                    intent.putParcelableArrayListExtra("messageList", (ArrayList<? extends Parcelable>) messageList);
                    intent.putExtra("filePath", filePath);
                    intent.putExtra("uri", uri);
                    intent.putExtra("type", mType);
                    intent.putExtra("isSelectLeader", isSelectLeader);

                    intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) selectedUserIdList);
                    intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) selectedUserList);
                    intent.putStringArrayListExtra("banIdList", (ArrayList<String>) banIdList);
                    intent.putStringArrayListExtra("selectedDeptIdList", (ArrayList<String>) selectedDeptIdList);
                    intent.putParcelableArrayListExtra("selectedDeptList", (ArrayList<? extends Parcelable>) selectedDeptList);
                    startActivityForResult(intent, QDReqCode.REQ_CODE_SELECT);
                    break;
                case QDContact.TYPE_OF_SELECT_GROUP_MEMBER:// 群成员，需要群id
                    // With no groupId the tap is ignored; otherwise there is no break, so
                    // execution falls into the friend case and shares its intent setup.
                    if (TextUtils.isEmpty(groupId))
                        return;
                case QDContact.TYPE_OF_SELECT_FRIEND:// 好友
                    Intent intent2;
                    // The shared block picks its target by type; only the member screen needs
                    // groupId.
                    if (contact.getType() == QDContact.TYPE_OF_SELECT_FRIEND) {
                        intent2 = new Intent(context, QDSelectFriendActivity.class);
                    } else {
                        intent2 = new Intent(context, QDSelectMemberActivity.class);
                        intent2.putExtra("groupId", groupId);
                    }
                    intent2.putExtra("selectMode", selectMode);
                    intent2.putExtra("message", message);
                    intent2.putParcelableArrayListExtra("messageList", (ArrayList<? extends Parcelable>) messageList);
                    intent2.putExtra("filePath", filePath);
                    intent2.putExtra("limit", limit);
                    intent2.putExtra("uri", uri);
                    intent2.putExtra("type", mType);
                    intent2.putStringArrayListExtra("selectedIdList", (ArrayList<String>) selectedUserIdList);
                    intent2.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) selectedUserList);
                    intent2.putStringArrayListExtra("selectedDeptIdList", (ArrayList<String>) selectedDeptIdList);
                    intent2.putParcelableArrayListExtra("selectedDeptList", (ArrayList<? extends Parcelable>) selectedDeptList);
                    intent2.putStringArrayListExtra("banIdList", (ArrayList<String>) banIdList);
                    startActivityForResult(intent2, QDReqCode.REQ_CODE_SELECT);
                    break;
                // The group list only receives the message(s), not the selection state.
                case QDContact.TYPE_OF_SELECT_GROUP:// 群聊
                    Intent intent3 = new Intent(context, QDGroupActivity.class);
                    intent3.putExtra("message", message);
                    intent3.putParcelableArrayListExtra("messageList", (ArrayList<? extends Parcelable>) messageList);
                    startActivityForResult(intent3, QDReqCode.REQ_CODE_SELECT);
                    break;
                case QDContact.TYPE_OF_USER:
                case QDContact.TYPE_OF_SELF:
                    // Single mode checks, in this order: shared uri, then messageList, then
                    // message, then filePath. If none is set, the tapped contact is returned as
                    // the result.
                    if (selectMode == SELECT_MODE_SINGLE) {// 选择单个（对应单聊）
                        if (uri != null) {
                            sendUriMessage(uri, mType, contact.getId(), contact.getName(), contact.getIcon(), false);
                        } else if (messageList != null) {
                            showForwardDialog(messageList, contact.getId(), contact.getName(), contact.getIcon(), false);
                        } else if (message != null) {
                            showForwardDialog(message, contact.getId(), contact.getName(), contact.getIcon(), false);
                        } else if (!TextUtils.isEmpty(filePath)) {
                            showShareDialog(filePath, contact.getId(), contact.getName(), contact.getIcon(), false);
                        } else {
                            // Banned contacts cannot be returned.
                            if (banIdList.contains(contact.getId()))
                                return;

                            // 返回选中的联系人
                            Intent intent4 = new Intent();
                            intent4.putExtra("contact", contact);
                            setResult(RESULT_OK, intent4);
                            finish();
                        }
                    } else {// 选择多个（对应群聊）
                        if (banIdList.contains(contact.getId()))
                            return;
                        // Tapping a selected user deselects it: the index found in the id list
                        // removes the matching entry from the parallel contact list.
                        if (selectedUserIdList.contains(contact.getId())) {
                            int tempPosition = selectedUserIdList.indexOf(contact.getId());
                            selectedUserIdList.remove(tempPosition);
                            selectedUserList.remove(tempPosition);
                        } else {
                            // The cap counts departments and users together. Example: limit 5 with
                            // 2 departments and 3 users gives 5 < 5, which is false, so the tap
                            // returns with no change.
                            if (limit == -1 || selectedDeptIdList.size() + selectedUserIdList.size() < limit) {
                                selectedUserIdList.add(contact.getId());
                                selectedUserList.add(contact);
                            } else {
                                return;
                            }
                        }

                        adapter.setSelectedUserIdList(selectedUserIdList);

                        updateBottomLayout();

                    }
                    break;
            }
        }
    };

    /**
     * Shows the waiting dialog, which onComplete or onLoginFailed dismisses; this activity is
     * passed as the login callback.
     */
    private void doLogin() {
        getWaitingDialog().show();
        setOption();
        QDClient.getInstance().login(
                QDLoginInfo.getInstance().getAccount(),
                QDLoginInfo.getInstance().getLoginToken(),
                this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the current state unchanged.
        if (resultCode == RESULT_OK) {
            // In single mode a sub-screen's pick is passed straight back to this screen's caller.
            if (selectMode == SELECT_MODE_SINGLE) {
                // 单选
                setResult(RESULT_OK, data);
                finish();
            } else {// 多选
                // When forwarding, a REQ_CODE_SELECT result means a sub-screen completed the flow,
                // so this screen closes as well.
                if (message != null || messageList != null) { // 最后一个页面（选中用户）点击确定返回
                    if (requestCode == QDReqCode.REQ_CODE_SELECT) {
                        setResult(RESULT_OK, data);
                        finish();
                        return;
                    }
                }

                // 一般用户选择回调
                selectedUserIdList = data.getStringArrayListExtra("selectedIdList");

                selectedUserList = data.getParcelableArrayListExtra("selectedUserList");

                if (data.hasExtra("selectedDeptIdList")) {
                    selectedDeptIdList = data.getStringArrayListExtra("selectedDeptIdList");
                }

                if (data.hasExtra("selectedDeptList")) {
                    selectedDeptList = data.getParcelableArrayListExtra("selectedDeptList");
                }

                updateBottomLayout();
                adapter.setSelectedUserIdList(selectedUserIdList);
            }
        }
    }

    // 等待服务启动后再登录
    private class ServiceWaitThread extends Thread {

        @Override
        public void run() {
            // Polls every 30 ms until the service exists; an interrupt is only logged, and polling
            // continues.
            while (QDClient.getInstance().getService() == null) {
                try {
                    sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // doLogin touches dialogs, so it is posted to the main thread through mHandler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    doLogin();
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the login callback manager when it is destroyed.
        QDLoginCallBackManager.getInstance().removeCallBack(this);
    }


    @Override
    public void onComplete() {
        // Closes the waiting dialog opened in doLogin.
        getWaitingDialog().dismiss();
    }


    @Override
    public void onLoginFailed(int i, String s) {
        // On failure the dialog is closed and nothing else is done; the code and message are not
        // shown to the user.
        getWaitingDialog().dismiss();
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onProcess(String s) {

    }

    @Override
    public void onLostConnect() {

    }

}
