/*
 * Shows a company or department's children as a list, walking down the hierarchy with a horizontal
 * breadcrumb bar, and in selection modes collects users and departments. Each level comes from the
 * local relation DAO, or from QDClient when the DAO has nothing. Selections live in two parallel
 * pairs of lists (ids and objects) that row taps, the department check callback, the select-all
 * toggle and the selected-items dialog all change in place. After each change the bottom count and
 * the select-all label are refreshed. onCreate must fill these lists before the adapter and
 * breadcrumbs are built.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsarix.szfjzxy.tool.utils.AreaJudge;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDRelation;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDRelationDao;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDStringUtil;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDContactAdapter;
import com.qd.teamwork.adapter.QDContactNavigationAdapter;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.fragment.QDSelectedDialogFragment;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDContactUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDSortUtils;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

public class QDContactActivity extends QDBaseActivity implements QDContactAdapter.OnDeptCheckClickListener {

    /**
     * Intent extra key for the id of an entry to open automatically once, right after the starting
     * level is built.
     */
    public static String TO_SEC_DIR = "TO_SEC_DIR";
    /**
     * 页面类型
     */
    private int selectMode;
    /**
     * 联系人ID
     */
    private String contactId;
    /**
     * 联系人名称
     */
    private String contactName;
    /**
     * 联系人类型
     */
    private int contactType;

    /**
     * 不能选的Id列表
     */
    private List<String> banIdList;

    /**
     * 选中的用户Id列表
     */
    private List<String> selectedUserIdList;
    /**
     * 选中的用户对象列表
     */
    private List<QDContact> selectedUserList;
    /**
     * 选中的机构Id列表
     */
    private List<String> selectedDeptIdList;
    /**
     * 选中的机构对象列表
     */
    private List<QDContact> selectedDeptList;
    /**
     * 需要自动进入的条目ID
     */
    private String toSecDir;
    /**
     * Cap on the combined number of selected users and departments; -1, the default when the extra
     * is absent, means no cap.
     */
    private int limit;
    /**
     * When true, multi-select modes skip the QDUtils.isSecretCanChat check for users; single mode
     * still applies it.
     */
    private boolean isSelectLeader;

    private LinearLayout viewParent;
    private RecyclerView recyclerView;
    private ListView listView;
    /**
     * Bottom bar holding tvCount and btnSure; made visible only for selection modes other than
     * single.
     */
    private View viewCount;
    private TextView tvCount;
    private Button btnSure;

    private QDContactAdapter adapter;
    private QDContactNavigationAdapter navigationAdapter;

    /**
     * Format patterns for the bottom count, loaded only when selectMode is not 0.
     */
    private String strWarnSelect;
    private String strHadSelectedUser;
    private String strHadSelectedDept;
    private String strHadSelectedDeptAndUser;

    /**
     * Forward or share payloads; when present, picking or confirming opens a dialog instead of
     * returning a plain result.
     */
    private QDMessage message;
    private List<QDMessage> messageList;
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        // initView runs first because the mode setup below touches viewCount and tvTitleRight.
        initTitleView();
        initView();
        // Mode 0 is plain browsing: the selection lists are never created and stay null, so the
        // selection paths must not run in that mode.
        selectMode = getIntent().getIntExtra("selectMode", 0);
        toSecDir = getIntent().getStringExtra(TO_SEC_DIR);
        message = getIntent().getParcelableExtra("message");
        messageList = getIntent().getParcelableArrayListExtra("messageList");
        filePath = getIntent().getStringExtra("filePath");
        if (selectMode != 0) {

            // Single mode picks one user per tap, so the count bar and the select-all toggle stay
            // hidden.
            if(selectMode != QDSelectContactActivity.SELECT_MODE_SINGLE) {
                viewCount.setVisibility(View.VISIBLE);
                tvTitleRight.setVisibility(View.VISIBLE);
                tvTitleRight.setText(R.string.all_selected);
            }
            banIdList = getIntent().getStringArrayListExtra("banIdList");
            selectedUserIdList = getIntent().getStringArrayListExtra("selectedIdList");
            selectedUserList = getIntent().getParcelableArrayListExtra("selectedUserList");
            selectedDeptIdList = getIntent().getStringArrayListExtra("selectedDeptIdList");
            selectedDeptList = getIntent().getParcelableArrayListExtra("selectedDeptList");
            limit = getIntent().getIntExtra("limit", -1);

            isSelectLeader = getIntent().getBooleanExtra("isSelectLeader", false);
            // Missing extras become empty lists so that size, contains and the ArrayList casts in
            // finishActivity all work; these same list objects are later handed to the adapter,
            // the dialog and the result.
            if (banIdList == null) {
                banIdList = new ArrayList<>();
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

            strHadSelectedUser = context.getResources().getString(R.string.had_selected_user);
            strHadSelectedDeptAndUser = context.getResources().getString(R.string.had_selected_dept_and_user);
            strWarnSelect = context.getResources().getString(R.string.warn_select_user_or_dept_first);
            strHadSelectedDept = getResources().getString(R.string.had_selected_dept);
            // Needs the format strings loaded just above.
            updateBottomLayout();
        }
        tvTitleBack.setVisibility(View.VISIBLE);
        tvTitleBack.setText(R.string.main_tab_contact);
        // initListView must come before initRecyclerView, whose last step can call itemClick, and
        // itemClick reads from the adapter.
        initListView();
        initRecyclerView();

        // Only when the watermark config flag is set does the root view get a background carrying
        // the login user name.
        if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_WATERMARK)) {
            viewParent.setBackground(QDUtils.addWaterMark(context, QDLoginInfo.getInstance().getUserName(), Color.WHITE));
        }

    }

    private void initView() {
        viewParent = (LinearLayout) findViewById(R.id.view_parent);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        listView = (ListView) findViewById(R.id.lv_list);
        viewCount = findViewById(R.id.view_count);
        tvCount = (TextView) viewCount.findViewById(R.id.tv_count);
        btnSure = (Button) viewCount.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //未选中用户或者机构
                if ((selectedUserIdList.size() + selectedDeptIdList.size()) == 0) {
                    QDUtil.showToast(context, strWarnSelect);
                    return;
                }
                //完成
                finishActivity();
            }
        });

        // Opens a dialog over the live selection lists; when it is dismissed, the count, the
        // adapter's selected ids and the select-all label are rebuilt from those lists.
        tvCount.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // With nothing selected the tap does nothing.
                if ((selectedUserIdList.size() + selectedDeptIdList.size()) != 0) {
                    QDSelectedDialogFragment fragment = QDSelectedDialogFragment.newInstance(selectedUserList, selectedUserIdList, selectedDeptList, selectedDeptIdList);
                    fragment.setListener(new QDSelectedDialogFragment.OnDialogDismissListener() {
                        @Override
                        public void onDismiss() {
                            updateBottomLayout();
                            adapter.setSelectedDeptIdList(selectedDeptIdList);
                            adapter.setSelectedUserIdList(selectedUserIdList);
                            isAllSelected(adapter.getDataList());
                        }
                    });
                    fragment.showNow(getSupportFragmentManager(), "QDSelectedDialogFragment");
                }
            }
        });

        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The label itself holds the toggle state: while it reads all_selected a tap
                // selects, any other text deselects.
                String btnText = tvTitleRight.getText().toString();
                if (btnText.equals(getResources().getString(R.string.all_selected))) {
                    deselectOrSelectAll(true);
                } else {
                    deselectOrSelectAll(false);
                }
            }
        });
    }

    /**
     * select true selects every eligible row in the current list, false deselects them. Mode 1000
     * handles departments (7) and users (5), 1001 only users, 1002 only departments. Header rows
     * match neither type and are skipped.
     */
    private void deselectOrSelectAll(boolean select) {
        // Becomes false only when the loop stops on the limit, which keeps the label on
        // all_selected so a later tap can try again.
        boolean isLimit = true; //是否未达到选择的最大数量
        List<QDContact> list = adapter.getDataList();
        for (QDContact contact : list) {
            int contactType = contact.getType();
            String contactId = contact.getId();
            // The limit is checked before each item, so select-all stops part way. With a limit of
            // 5, 3 already selected and 4 users listed, two are added and the loop breaks.
            // Deselecting (select false) is not bound by the limit.
            if (select && limit != -1 && (selectedUserIdList.size() + selectedDeptIdList.size() >= limit)) {
                isLimit = false;
                break;
            }
            if (selectMode == QDSelectContactActivity.SELECT_MODE_MULTI) {
                if (contactType == QDContact.TYPE_OF_DEPT) { //部门
                    // Departments are added without the ban list or the secrecy check; only users
                    // are filtered.
                    if (select && !selectedDeptIdList.contains(contactId)) {
                        selectedDeptIdList.add(contactId);
                        selectedDeptList.add(contact);
                    } else if (!select && selectedDeptIdList.contains(contactId)) {
                        // The same index is removed from both lists, which keeps each id at the
                        // position of its object.
                        int index = selectedDeptIdList.indexOf(contactId);
                        selectedDeptIdList.remove(index);
                        selectedDeptList.remove(index);
                    }
                } else if (contactType == QDContact.TYPE_OF_USER) {    //用户
                    // A user is added only if not already selected, not banned, and either leaders
                    // may be picked or isSecretCanChat allows it; users failing this are skipped
                    // silently.
                    if (select && !selectedUserIdList.contains(contactId) && !banIdList.contains(contactId)
                            && (isSelectLeader || QDUtils.isSecretCanChat(contactId, contact.getSecLevelInfo(), contact.getDeptInfo()))) {
                        selectedUserIdList.add(contactId);
                        selectedUserList.add(contact);
                    } else if (!select && selectedUserIdList.contains(contactId)) {
                        int index = selectedUserIdList.indexOf(contactId);
                        selectedUserIdList.remove(index);
                        selectedUserList.remove(index);
                    }
                }
            } else if (selectMode == QDSelectContactActivity.SELECT_MODE_ONLY_USER) {
                if (contactType == QDContact.TYPE_OF_USER) {    //用户
                    if (select && !selectedUserIdList.contains(contactId) && !banIdList.contains(contactId)
                            && (isSelectLeader || QDUtils.isSecretCanChat(contactId, contact.getSecLevelInfo(), contact.getDeptInfo()))) {
                        selectedUserIdList.add(contactId);
                        selectedUserList.add(contact);
                    } else if (!select && selectedUserIdList.contains(contactId)) {
                        int index = selectedUserIdList.indexOf(contactId);
                        selectedUserIdList.remove(index);
                        selectedUserList.remove(index);
                    }
                }
            } else if (selectMode == QDSelectContactActivity.SELECT_MODE_ONLY_DEPT) {
                if (contactType == QDContact.TYPE_OF_DEPT) { //部门
                    if (select && !selectedDeptIdList.contains(contactId)) {
                        selectedDeptIdList.add(contactId);
                        selectedDeptList.add(contact);
                    } else if (!select && selectedDeptIdList.contains(contactId)) {
                        int index = selectedDeptIdList.indexOf(contactId);
                        selectedDeptIdList.remove(index);
                        selectedDeptList.remove(index);
                    }
                }
            }
        }
        // A full pass makes the next tap a deselect, while a pass cut short by the limit keeps
        // offering select-all.
        if (select) {
            if (isLimit) {
                tvTitleRight.setText(R.string.all_unselected);
            } else {
                tvTitleRight.setText(R.string.all_selected);
            }
        } else {
            tvTitleRight.setText(R.string.all_selected);
        }
        // The adapter gets the updated lists so the check marks redraw.
        adapter.setSelectedDeptIdList(selectedDeptIdList);
        adapter.setSelectedUserIdList(selectedUserIdList);
        updateBottomLayout();
    }

    /**
     * 初始化列表视图
     */
    private void initListView() {
        //获取传递数据
        contactId = getIntent().getStringExtra("contactId");
        // Together with contactId these extras name the starting node; the type decides between
        // the company and department queries.
        contactName = getIntent().getStringExtra("contactName");
        contactType = getIntent().getIntExtra("contactType", 0);

        //初始化适配器
        adapter = new QDContactAdapter(context);
        listView.setAdapter(adapter);
        adapter.setSelectMode(selectMode);
        // banIdList is null in browsing mode (selectMode 0), so the adapter is left without ban
        // and selection lists there.
        if (banIdList != null) {
            adapter.setBanIdList(banIdList);
        }
        if (banIdList != null) {
            adapter.setSelectedDeptIdList(selectedDeptIdList);
        }
        if (selectedUserIdList != null) {
            adapter.setSelectedUserIdList(selectedUserIdList);
        }
        adapter.setListener(this);

        //加载数据
        initData(contactId, contactType);
        listView.setOnItemClickListener(onMultiItemClickListener);

        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * 初始化数据，本地没有时从服务器获取
     *
     * @param contactId
     * @param contactType
     */
    private void initData(String contactId, int contactType) {
        // The local DAO is tried first. Zero entries, including a level that really has no
        // children, trigger a server request, so an empty department is fetched again on each
        // visit.
        List<QDContact> list = getContactList(contactId, contactType);
        if (list.size() == 0) {
            getContactFromRemote(contactId, contactType);
        } else {
            // Refreshes the select-all label for the newly shown level.
            adapter.setDataList(list);
            isAllSelected(list);
        }
    }


    /**
     * 初始化导航栏
     */
    private void initRecyclerView() {
        navigationAdapter = new QDContactNavigationAdapter(context);
        navigationAdapter.setItemClickListener(itemClickListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Horizontal layout so the breadcrumbs read left to right.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setAdapter(navigationAdapter);

        // A company start gets a single breadcrumb built from the intent extras.
        if (contactType == QDContact.TYPE_OF_COMPANY || contactType == QDContact.TYPE_OF_SELECT_COMPANY) {
            QDContact contact = new QDContact();
            contact.setId(contactId);
            contact.setName(contactName);
            contact.setType(contactType);
            navigationAdapter.addContact(contact);
        } else if (contactType == QDContact.TYPE_OF_SELF_DEPT) {
            //生成导航栏
            String deptPath = getIntent().getStringExtra("contactPath");
            if (!TextUtils.isEmpty(deptPath)) {
                String[] array = deptPath.split(";");
                QDContact contact;
                List<QDContact> list = new ArrayList<>();
                for (int i = 0; i < array.length; i++) {
                    String crumb = array[i];
                    contact = new QDContact();
                    if (i == 0) {
                        contact.setType(QDContact.TYPE_OF_COMPANY);
                    } else {
                        contact.setType(QDContact.TYPE_OF_DEPT);
                    }
                    contact.setId(crumb.split(",")[0]);
                    contact.setName(AreaJudge.getDisplay(crumb.split(",")[1]));

                    list.add(contact);
                }
                // More than one crumb means there is a level to go back to, so the close button
                // appears.
                if (list.size() > 1) {
                    tvTitleClose.setVisibility(View.VISIBLE);
                }
                navigationAdapter.addContactList(list);
                // Scrolls so the deepest crumb is in view.
                recyclerView.scrollToPosition(navigationAdapter.getItemCount() - 1);
            }
        }
        // Runs after the breadcrumbs exist, because itemClick adds to them.
        toSecDirGoon();
    }

    private void toSecDirGoon() {
        // Scans the local DAO list. Positions line up with the adapter's rows because both are
        // built by relationToContact from the same relations, header rows included.
        List<QDContact> contactList = getContactList(contactId, contactType);
        boolean flag = false;
        int position = -1;
        if (!TextUtils.isEmpty(toSecDir)) {
            for (int i = 0, size = contactList.size(); i < size; i++) {
                QDContact contact = contactList.get(i);
                // No break, so if an id appears twice the last match is used.
                if (toSecDir.equals(contact.getId())) {
                    position = i;
                    flag = true;
                }
            }
            if (flag) {
                itemClick(position);
            }
            // Cleared so the automatic entry happens only once.
            toSecDir = null;
        }
    }

    /**
     * 导航栏点击事件
     */
    private QDContactNavigationAdapter.OnNavigationItemClickListener itemClickListener = new QDContactNavigationAdapter.OnNavigationItemClickListener() {
        @Override
        public void navigationItemClick(String contactId, int type) {
            // Reloads the list for the tapped crumb; the selections are kept.
            initData(contactId, type);
        }
    };

    /**
     * 从服务器获取机构信息回调
     */
    private QDResultCallBack<List<QDRelation>> callBack = new QDResultCallBack<List<QDRelation>>() {
        @Override
        public void onError(String errorCode) {
            // The waiting dialog opened in getContactFromRemote is closed on both outcomes.
            getWaitingDialog().dismiss();
            // The error code arrives as a string and is turned into an int for the message lookup.
            QDUtil.showToast(context, QDUtils.getErrorMsg(context, QDStringUtil.strToInt(errorCode)));
        }

        @Override
        public void onSuccess(final List<QDRelation> relationList) {
            getWaitingDialog().dismiss();
            // Posts the adapter update to the UI thread before any views are touched.
            QDContactActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // relationToContact adds a header wherever the kind changes between
                    // neighbouring entries, so the order from sortRelation decides how many
                    // headers appear.
                    List<QDContact> list = relationToContact(QDSortUtils.sortRelation(relationList));
                    adapter.setDataList(list);
                    isAllSelected(list);
                }
            });
        }
    };

    /**
     * 从服务器上获取联系人列表信息
     *
     * @param contactId
     * @param contactType
     */
    private void getContactFromRemote(String contactId, int contactType) {
        // The dialog stays up until the callback dismisses it.
        getWaitingDialog().show();
        if (contactType == QDContact.TYPE_OF_COMPANY || contactType == QDContact.TYPE_OF_SELECT_COMPANY) {
            QDClient.getInstance().getCompanyInfo(contactId, callBack);
        } else {
            QDClient.getInstance().getDeptInfo(contactId, callBack);
        }
    }

    /**
     * 判断当前列表是否为全选状态
     *
     * @param list
     */
    private void isAllSelected(List<QDContact> list) {
        // Starts true, so an empty list, a list of header rows only, or any list in modes 0 and
        // single reads as fully selected.
        boolean flag = true;
        for (QDContact contact : list) {
            int contactType = contact.getType();
            String contactId = contact.getId();
            if (selectMode == QDSelectContactActivity.SELECT_MODE_MULTI) {
                if (contactType == QDContact.TYPE_OF_DEPT) {
                    if (!selectedDeptIdList.contains(contactId)) {
                        flag = false;
                        break;
                    }
                } else if (contactType == QDContact.TYPE_OF_USER) {
                    // Unlike select-all, banned or secrecy-blocked users are not skipped here, so
                    // a level containing one never reads as fully selected.
                    if (!selectedUserIdList.contains(contactId)) {
                        flag = false;
                        break;
                    }
                }
            } else if (selectMode == QDSelectContactActivity.SELECT_MODE_ONLY_USER) {
                if (contactType == QDContact.TYPE_OF_USER) {
                    if (!selectedUserIdList.contains(contactId)) {
                        flag = false;
                        break;
                    }
                }
            } else if (selectMode == QDSelectContactActivity.SELECT_MODE_ONLY_DEPT) {
                if (contactType == QDContact.TYPE_OF_DEPT) {
                    if (!selectedDeptIdList.contains(contactId)) {
                        flag = false;
                        break;
                    }
                }
            }
        }
        // When all are selected the label offers deselect, otherwise select-all.
        if (flag) {
            tvTitleRight.setText(R.string.all_unselected);
        } else {
            tvTitleRight.setText(R.string.all_selected);
        }
    }

    /**
     * Row taps go to itemClick, which toSecDirGoon also uses for its automatic entry.
     */
    private OnMultiItemClickListener onMultiItemClickListener = new OnMultiItemClickListener() {
        @Override
        public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
            itemClick(position);
        }
    };

    private void itemClick(int position) {
        // Header rows are neither department nor user, so tapping one falls through every branch
        // and does nothing.
        QDContact contact = adapter.getItem(position);
        if (contact.getType() == QDContact.TYPE_OF_DEPT) {
            // A department already selected in multi or only-dept mode cannot be entered; tapping
            // it does nothing.
            if ((selectMode == QDSelectContactActivity.SELECT_MODE_MULTI || selectMode == QDSelectContactActivity.SELECT_MODE_ONLY_DEPT)
                    && selectedDeptIdList.contains(contact.getId())) {
                return;
            } else {
                // Entering a department pushes a breadcrumb and loads its children.
                navigationAdapter.addContact(contact);
                recyclerView.scrollToPosition(navigationAdapter.getItemCount() - 1);
                if (navigationAdapter.getItemCount() > 1) {
                    tvTitleClose.setVisibility(View.VISIBLE);
                }
                initData(contact.getId(), contact.getType());
            }
        } else if (contact.getType() == QDContact.TYPE_OF_USER) {
            if (selectMode == QDSelectContactActivity.SELECT_MODE_MULTI || selectMode == QDSelectContactActivity.SELECT_MODE_ONLY_USER) {

                // Banned users cannot be toggled at all.
                if (banIdList.contains(contact.getId())) {
                    return;
                }
                // Toggling a user off means the level is no longer fully selected, so the label
                // resets to select-all.
                if (selectedUserIdList.contains(contact.getId())) {
                    int index = selectedUserIdList.indexOf(contact.getId());
                    selectedUserIdList.remove(index);
                    selectedUserList.remove(index);
                    tvTitleRight.setText(R.string.all_selected);
                } else {
                    // With limit 3 and two users plus one department already chosen, 2 + 1 >= 3,
                    // so the tap is ignored without any message.
                    if (limit != -1 && (selectedUserIdList.size() + selectedDeptIdList.size() >= limit)) {
                        return;  //Toast是否提示人数超过限制
                    }
                    if (isSelectLeader || QDUtils.isSecretCanChat(contact.getId(), contact.getSecLevelInfo(), contact.getDeptInfo())) {
                        selectedUserIdList.add(contact.getId());
                        selectedUserList.add(contact);
                    } else { //提示是否可以选择
                        return;
                    }
                    // The label is checked again because this addition may have completed the
                    // level.
                    isAllSelected(adapter.getDataList());
                }
                adapter.setSelectedUserIdList(selectedUserIdList);
                updateBottomLayout();
            } else if (selectMode == QDSelectContactActivity.SELECT_MODE_SINGLE) {

                // Single mode always applies the secrecy check, whatever isSelectLeader says.
                if (!QDUtils.isSecretCanChat(contact.getId(), contact.getSecLevelInfo(), contact.getDeptInfo())) {
                    return;
                }
                // Payload precedence: a uri is sent directly, then a message list, a single
                // message or a file path opens a dialog, and only with none of these is the
                // contact returned as the result.
                Uri uri = getIntent().getParcelableExtra("uri");
                if (uri != null) {
                    sendUriMessage(uri, getIntent().getStringExtra("type"), contact.getId(), contact.getName(), contact.getIcon(), false);
                } else if (messageList != null) {
                    showForwardDialog(messageList, contact.getId(), contact.getName(), contact.getIcon(), false);
                } else if (message != null) {
                    showForwardDialog(message, contact.getId(), contact.getName(), contact.getIcon(), false);
                } else if (!TextUtils.isEmpty(filePath)) {
                    showShareDialog(filePath, contact.getId(), contact.getName(), contact.getIcon(), false);
                } else {
                    // The ban list is checked only on the plain result path, not before sending or
                    // forwarding.
                    if (banIdList.contains(contact.getId())) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("contact", contact);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else { //正常：用户点击进入个人详情页
                // Browsing mode (selectMode 0) opens the user's detail page.
                Intent intent = new Intent(context, QDUserDetailActivity.class);
                intent.putExtra("userId", contact.getId());
                startActivity(intent);
            }
        }
    }


    /**
     * 获取当前类别下的列表
     *
     * @param contactId
     * @param contactType
     * @return
     */
    private List<QDContact> getContactList(String contactId, int contactType) {
        List<QDRelation> relationList;
        // Both company types query by company id; every other type queries by department id.
        if (contactType == QDContact.TYPE_OF_COMPANY || contactType == QDContact.TYPE_OF_SELECT_COMPANY) {
            relationList = QDRelationDao.getInstance().getRelationByCompanyId(contactId);
        } else {
            relationList = QDRelationDao.getInstance().getRelationByDeptId(contactId);
        }

        return relationToContact(relationList);
    }

    private List<QDContact> relationToContact(List<QDRelation> relationList) {
        List<QDContact> list = new ArrayList<>();
        // A null result becomes an empty list, which initData treats as a reason to fetch from the
        // server.
        if (relationList == null) {
            return list;
        }
        for (int i = 0, size = relationList.size(); i < size; i++) {
            QDRelation relation = relationList.get(i);
            int type = relation.getType();
            //选择模式为选择机构，并且获取到的为人员，则跳过
            if (selectMode == QDSelectContactActivity.SELECT_MODE_ONLY_DEPT && (type == QDRelation.TYPE_OF_CU || type == QDRelation.TYPE_OF_DU)) {
                continue;
            }
            // A header row is inserted before the first added entry, chosen by its type, and after
            // that wherever the kind (department or people) differs from the previous added entry.
            if (list.isEmpty()) {
                if (type == QDRelation.TYPE_OF_CD || type == QDRelation.TYPE_OF_DD) {
                    list.add(QDContactUtils.createTitleContact(context.getResources().getString(R.string.str_dept)));
                } else if (type == QDRelation.TYPE_OF_CU || type == QDRelation.TYPE_OF_DU) {
                    list.add(QDContactUtils.createTitleContact(context.getResources().getString(R.string.str_people)));
                }
            } else {
                // Relations CD, CD, CU, DD give: dept header, d, d, people header, u, dept header,
                // d; each kind change inserts a new header.
                int lastType = list.get(list.size() - 1).getType();
                if ((type == QDRelation.TYPE_OF_CD || type == QDRelation.TYPE_OF_DD) && lastType != QDContact.TYPE_OF_DEPT) {
                    list.add(QDContactUtils.createTitleContact(context.getResources().getString(R.string.str_dept)));
                } else if ((type == QDRelation.TYPE_OF_CU || type == QDRelation.TYPE_OF_DU) && lastType != QDContact.TYPE_OF_USER) {
                    list.add(QDContactUtils.createTitleContact(context.getResources().getString(R.string.str_people)));
                }
            }
            QDContact contact = new QDContact();
            contact.setId(relation.getChildId());
            contact.setName(relation.getChildName());
            contact.setIcon(relation.getChildIcon());
            contact.setDeptInfo(relation.getChildDeptInfo());
            contact.setSecLevelInfo(relation.getChildSecLevelInfo());
            // Only department entries get a child count, and a relation of any other type leaves
            // the contact's type unset.
            if (relation.getType() == QDRelation.TYPE_OF_CD || relation.getType() == QDRelation.TYPE_OF_DD) {
                contact.setType(QDContact.TYPE_OF_DEPT);
                contact.setCount(relation.getChildCount());
            } else if (relation.getType() == QDRelation.TYPE_OF_CU || relation.getType() == QDRelation.TYPE_OF_DU) {
                contact.setType(QDContact.TYPE_OF_USER);
            }
            list.add(contact);
        }
        return list;
    }

    /**
     * 更新底部状态栏信息内容
     */
    private void updateBottomLayout() {
        // Modes 0 and single match no branch, so the count text is left unchanged; in multi mode
        // the pattern takes the department count before the user count.
        if (selectMode == QDSelectContactActivity.SELECT_MODE_ONLY_USER) {
            tvCount.setText(String.format(strHadSelectedUser, selectedUserIdList.size()));
        } else if (selectMode == QDSelectContactActivity.SELECT_MODE_ONLY_DEPT) {
            tvCount.setText(String.format(strHadSelectedDept, selectedDeptIdList.size()));
        } else if (selectMode == QDSelectContactActivity.SELECT_MODE_MULTI) {
            tvCount.setText(String.format(strHadSelectedDeptAndUser, selectedDeptIdList.size(), selectedUserIdList.size()));
        }

    }

    @Override
    public void onBackPressed() {
        // A single crumb means the view is at its starting level.
        if (navigationAdapter.getItemCount() == 1) {
            if (selectMode == 0 || selectMode == QDSelectContactActivity.SELECT_MODE_SINGLE) {
                super.onBackPressed();
            } else {
                // In multi-select modes back at the top level returns the selection, even an empty
                // one, since finishActivity does not check the size as btnSure does.
                finishActivity(); //交给完成调用
            }
        } else {
            // Deeper levels go up one crumb and reload that level instead of leaving.
            navigationAdapter.removeLast();
            QDContact contact = navigationAdapter.getLastContact();
            initData(contact.getId(), contact.getType());
            // At one crumb or fewer there is nothing left to close, so the close button hides.
            if (navigationAdapter.getItemCount() <= 1) {
                tvTitleClose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 结束当前Activity，接收结果
     */
    private void finishActivity() {
        // Forwarding receives only the selected users; selected departments are not passed on.
        if (messageList != null) {
            showForwardDialog(messageList, selectedUserList);
        } else if (message != null) {
            showForwardDialog(message, selectedUserList);
        } else {
            Intent data = new Intent();
            // The casts hold because each list is either an intent ArrayList extra or a new
            // ArrayList from onCreate.
            data.putStringArrayListExtra("selectedIdList", (ArrayList<String>) selectedUserIdList);
            data.putParcelableArrayListExtra("selectedUserList", (ArrayList<QDContact>) selectedUserList);
            data.putStringArrayListExtra("selectedDeptIdList", (ArrayList<String>) selectedDeptIdList);
            data.putParcelableArrayListExtra("selectedDeptList", (ArrayList<QDContact>) selectedDeptList);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 机构选中按钮点击回调
     *
     * @param position
     * @param contact
     */
    @Override
    public void onDeptCheckClick(int position, QDContact contact) {
        // Toggles a department in both parallel lists; removal resets the label because the level
        // is then not fully selected.
        if (selectedDeptIdList.contains(contact.getId())) {
            int index = selectedDeptIdList.indexOf(contact.getId());
            selectedDeptIdList.remove(index);
            selectedDeptList.remove(index);
            tvTitleRight.setText(R.string.all_selected);
        } else {
            // The same combined limit as for users; at the cap the tap is ignored silently.
            if (limit != -1 && (selectedUserIdList.size() + selectedDeptIdList.size() >= limit)) {
                return;  //Toast是否提示人数超过限制
            }
            // Departments skip the ban and secrecy checks that users go through.
            selectedDeptList.add(contact);
            selectedDeptIdList.add(contact.getId());
            isAllSelected(adapter.getDataList());
        }
        adapter.setSelectedDeptIdList(selectedDeptIdList);
        // Besides handing over the id list, the adapter is told explicitly to redraw its rows.
        adapter.notifyDataSetChanged();
        updateBottomLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == QDReqCode.REQ_CODE_SELECT) {
                // Only in single mode is a successful REQ_CODE_SELECT result handed on unchanged
                // as this activity's own result, which then closes.
                if (selectMode == QDSelectContactActivity.SELECT_MODE_SINGLE) {
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        }

    }
}
