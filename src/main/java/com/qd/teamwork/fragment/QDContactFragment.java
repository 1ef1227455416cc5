/*
 * Builds the contacts tab. initData runs on every onResume and onRefresh. It sets the adapter to
 * the list from QDContactUtils.initContactData with a TYPE_OF_JYZC entry on top, then
 * initContactData inserts each area-permitted company's relations, read from QDRelationDao or,
 * when none are stored, fetched through QDClient with callBack. Taps are routed by contact type to
 * user detail, organisation, group, label or application screens, and the side bar scrolls the
 * list to the matching letter title. The fragment registers itself for contact and user-info
 * callbacks in onActivityCreated and removes both in onDestroy.
 */
package com.qd.teamwork.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solsarix.szfjzxy.tool.GlobalVariable;
import com.solsarix.szfjzxy.tool.utils.AreaJudge;
import com.solsarix.szfjzxy.tool.utils.AreaQdHelper;
import com.solsarix.szfjzxy.ui.view.LoadingDialog;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDRelation;
import com.eldanix.base.bean.QDUser;
import com.eldanix.base.callback.QDContactCallBack;
import com.eldanix.base.callback.QDContactCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.callback.QDUserInfoCallBack;
import com.eldanix.base.callback.QDUserInfoCallBackManager;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDApplyDao;
import com.eldanix.base.database.QDRelationDao;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDStringUtil;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDAddFriendOrGroupActivity;
import com.qd.teamwork.activity.QDApplicationActivity;
import com.qd.teamwork.activity.QDContactActivity;
import com.qd.teamwork.activity.QDGroupActivity;
import com.qd.teamwork.activity.QDLabelListActivity;
import com.qd.teamwork.activity.QDMainContaceImpl;
import com.qd.teamwork.activity.QDSearchAllActivity;
import com.qd.teamwork.activity.QDUserDetailActivity;
import com.qd.teamwork.adapter.QDContactAdapter;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.entity.QDSelfCompany;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDContactUtils;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDSortUtils;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDSideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表fragment
 */
public class QDContactFragment extends QDBaseFragment implements View.OnClickListener, QDContactCallBack, QDUserInfoCallBack {
    private ListView listView;
    private QDSideBar sideBar;

    private TextView textView;
    private String currentContent;
    private Dialog sideDialog;
    /**
     * The last company that passed the area check in initContactData; the department click handler
     * falls back to it when no company matches.
     */
    private QDSelfCompany mQDSelfCompany;

// 添加loading提示
    private LoadingDialog mLoadingDialog;

    /**
     * Receives the server result for a company that has no stored relations. On success the
     * relations are sorted, converted and inserted inside runOnUiThread, since Android views and
     * their adapters must be changed on the UI thread. If the fragment is no longer attached to an
     * activity, the result is dropped.
     */
    private QDResultCallBack callBack = new QDResultCallBack<List<QDRelation>>() {
        @Override
        public void onError(String errorCode) {
            getWaitingDialog().dismiss();
            // The error code string is turned into an int so QDUtils.getErrorMsg can map it to a
            // message for the toast.
            int error = QDStringUtil.strToInt(errorCode);
            QDUtil.showToast(context, QDUtils.getErrorMsg(context, error));
        }

        @Override
        public void onSuccess(final List<QDRelation> qdRelationList) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 处理联系人数据
                    List<QDRelation> sortRelationList = QDSortUtils.sortRelation(qdRelationList);
                    List<QDContact> contactList = relationToContact(sortRelationList);
                    dealrelationToContact(contactList);
                }
            });

        }
    };
    private QDContactAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        viewTitle = view.findViewById(R.id.view_title);
        viewSearch = view.findViewById(R.id.view_search);
        viewSearch.setVisibility(View.GONE);
        listView = (ListView) view.findViewById(R.id.lv_list);
        sideBar = (QDSideBar) view.findViewById(R.id.side_bar);
        // Passed to needFilterData in addFriendOrGroupClick and onClick; their callbacks dismiss
        // it if it is showing.
        mLoadingDialog = new LoadingDialog.Builder(getActivity())
                .setMessage("加载中...")
                .create();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the watermark flag is set, the whole fragment background becomes a drawable built
        // from the logged-in user name in white.
        if (QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_OPEN_WATERMARK)) {
            Drawable drawable = QDUtils.addWaterMark(getContext(), QDLoginInfo.getInstance().getUserName(), Color.WHITE);
            view.setBackground(drawable);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleView(viewTitle);
        // Must run before any side bar touch, because the side bar listener uses sideDialog and
        // textView.
        initDialog();
        tvTitleBack.setText(R.string.main_tab_contact);
        tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.ic_add);
        adapter = new QDContactAdapter(context);
        listView.setAdapter(adapter);
        viewSearch.setOnClickListener(this);
        // Dispatches on the tapped entry's type; any type not listed falls to default and does
        // nothing.
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                QDContact contact = adapter.getItem(position);
                switch (contact.getType()) {
                    case QDContact.TYPE_OF_FRIEND:
                    case QDContact.TYPE_OF_USER:
                        // Friends and plain users both open the user detail screen, keyed by the
                        // contact id.
                        Intent friendIntent = new Intent(context, QDUserDetailActivity.class);
                        friendIntent.putExtra("userId", contact.getId());
                        startActivity(friendIntent);
                        break;
                    case QDContact.TYPE_OF_COMPANY:
                    case QDContact.TYPE_OF_SELF_DEPT:
                        // Companies and self departments open the contact screen with their own id
                        // and type through startContactActivity.
                        startContactActivity(contact);
                        break;
                    case QDContact.TYPE_OF_DEPT:
                        Intent intent = new Intent(context, QDContactActivity.class);
                        // The department opens under its own company, the parent of its relation;
                        // mQDSelfCompany, the last company shown, only when none matches.
                        QDSelfCompany deptCompany = mQDSelfCompany;
                        String companyId = QDRelationDao.getInstance().getParentIdByChildIdAndType(contact.getId(), 0);
                        // There is no break, so when several companies match, the last one wins.
                        for (QDSelfCompany company : QDContactUtils.getSelfCompanies()) {
                            if (company.getId().equals(companyId)) {
                                deptCompany = company;
                            }
                        }
                        // Opens at company level, with TO_SEC_DIR carrying the department id as
                        // the target inside that company.
                        intent.putExtra("contactId", deptCompany.getId());
                        intent.putExtra("contactName", deptCompany.getName());
                        intent.putExtra("contactType", QDContact.TYPE_OF_COMPANY);
                        intent.putExtra(QDContactActivity.TO_SEC_DIR, contact.getId());
                        startActivity(intent);
                        break;
                    case QDContact.TYPE_OF_FIXED_ITEM:
                        // Fixed entries are told apart by id, compared ignoring case; any other id
                        // does nothing.
                        if (contact.getId().equalsIgnoreCase("apply")) {
                            startActivity(new Intent(context, QDApplicationActivity.class));
                        } else if (contact.getId().equalsIgnoreCase("groups")) {
                            startActivity(new Intent(context, QDGroupActivity.class));
                        } else if (contact.getId().equalsIgnoreCase("friendLabel")) {
                            startActivity(new Intent(context, QDLabelListActivity.class));
                        }
                        break;
                    case QDContact.TYPE_OF_JYZC:
                        // 点击通讯录标题，展开组织结构页面
                        ARouter.getInstance().build("/home/QDContactsActivity").navigation();
                        break;
                    default:
                        break;
                }
            }
        });
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow(ivTitleRight, true);
            }
        });
        sideBar.setOnSelectIndexItemListener(new QDSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(int position, String content, int action) {
                // On finger up the letter dialog closes. On other actions it is only updated when
                // the letter changes, so repeated move events over the same letter skip the
                // redraw.
                if (action == MotionEvent.ACTION_UP) {
                    sideDialog.dismiss();
                } else {
                    if (!content.equals(currentContent)) {
                        currentContent = content;
                        textView.setText(currentContent.toUpperCase());
                        sideDialog.show();
                        sideDialog.getWindow().setContentView(textView);
                        sideDialog.getWindow().setGravity(Gravity.CENTER);
                        WindowManager.LayoutParams p = sideDialog.getWindow().getAttributes();
                        // The letter dialog window is fixed at 200 by 200 pixels.
                        p.width = 200;
                        p.height = 200;
                        sideDialog.getWindow().setAttributes(p);
                    }
                }
                // Index 0 scrolls to the top. Any other index finds the first title entry whose
                // name equals the letter ignoring case and scrolls it to the top over 200 ms; if
                // no title matches, the list doesn't move.
                if (position == 0) {
                    listView.smoothScrollToPosition(0);
                } else {
                    for (int i = 0; i < adapter.getCount(); i++) {
                        QDContact contact = adapter.getItem(i);
                        if (contact.getType() == QDContact.TYPE_OF_TITLE && contact.getName().equalsIgnoreCase(content)) {
                            listView.smoothScrollToPositionFromTop(i, 0, 200);
                            break;
                        }
                    }
                }
            }
        });
        // Both registrations are undone in onDestroy; adding another must be paired there too.
        QDContactCallBackManager.getInstance().addCallBack(this);
        QDUserInfoCallBackManager.getInstance().addCallBack(this);
    }

    @Override
    protected void addFriendOrGroupClick() {
        // The loading dialog is closed here if it is still showing, before the add screen opens.
        AreaQdHelper.getInstance().needFilterData(mLoadingDialog, () -> {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            startActivity(new Intent(context, QDAddFriendOrGroupActivity.class));
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Setting the list from initContactData replaces the adapter's whole list, and company
     * relations are then inserted into that new list. The host context must be a
     * QDMainContaceImpl, which receives the unread application count for its badge; any other host
     * makes the cast throw ClassCastException.
     */
    private void initData() {
        List<QDContact> list = QDContactUtils.initContactData(context);// initContactData就是刷新了联系人数据
        QDContact item = new QDContact();
        item.setType(QDContact.TYPE_OF_JYZC);
        list.add(0,item);// 在索引0的位置插进一条item对象值，在通讯录的标题

        adapter.setDataList(list);
        ((QDMainContaceImpl) context).showContactPoint(QDApplyDao.getInstance().getUnreadApplyCount());

        initContactData();
    }

    private void initDialog() {
        // The dialog has no content until the side bar listener sets textView into its window, so
        // this TextView is reused for every letter.
        sideDialog = new Dialog(getContext(), R.style.DialogStyle);
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(QDUtils.sp2px(context, 16));
        textView.setBackground(getContext().getResources().getDrawable(R.drawable.im_text_dialog, null));
    }



    /**
     * Only self departments carry contactPath; companies send just id, name and type.
     */
    private void startContactActivity(QDContact contact) {
        Intent intent = new Intent(context, QDContactActivity.class);
        intent.putExtra("contactId", contact.getId());
        intent.putExtra("contactName", contact.getName());
        intent.putExtra("contactType", contact.getType());
        if (contact.getType() == QDContact.TYPE_OF_SELF_DEPT) {
            intent.putExtra("contactPath", contact.getPath());
        }
        startActivity(intent);
    }


    public static QDContactFragment newInstance() {
        QDContactFragment fragment = new QDContactFragment();
        return fragment;
    }

    /**
     * Companies that fail AreaJudge.isAdd for the auth area code are skipped. For each remaining
     * company, stored relations are inserted right away. An empty local result instead calls
     * getCompanyInfo, and the insertion then happens in callBack.
     */
    private void initContactData() {
        // 进入联系人时需要更新数据
        List<QDSelfCompany> selfCompanyList = QDContactUtils.getSelfCompanies();
        int size = selfCompanyList.size();
        String authcodeAreaCode = GlobalVariable.getAuthcodeAreaCode();
        for (int i = 0; i < size; i++) {
            //  顶级公司
            QDSelfCompany company = selfCompanyList.get(i);
            // 判断顶级公司是否需要添加到集合中
            if (!AreaJudge.isAdd(company.getName(), authcodeAreaCode)) {
                continue;
            }
            // This is overwritten for each company kept, so after the loop it holds the last one.
            mQDSelfCompany = company;
            String companyId = company.getId();
            List<QDContact> qdContactList = getContactList(companyId);
            if (qdContactList.size() == 0) {
                QDClient.getInstance().getCompanyInfo(companyId, callBack);// 本地没有时，向服务器请求公司信息
            } else {
                dealrelationToContact(qdContactList);
            }
        }
    }

    private List<QDContact> getContactList(String companyId) {

        final List<QDRelation> qdContactList = QDRelationDao.getInstance().getRelationByCompanyId(companyId);
        return relationToContact(qdContactList);
    }

    /**
     * Finds the last TYPE_OF_COMPANY_NAME entry, inserts the contacts directly after it in order
     * on the adapter's own list, then notifies the adapter. With no such entry nothing is
     * inserted, but the adapter is still notified. Each call inserts at the same spot, so a later
     * company lands above an earlier one. Example: with the header at 3, company A's a1 and a2 go
     * to 4 and 5; company B's b1 then goes to 4, and a1 and a2 shift to 5 and 6.
     */
    private void dealrelationToContact(List<QDContact> contactList) {
        int count = adapter.getCount();
        int index = -1;
        for (int i = 0; i < count; i++) {
            if (QDContact.TYPE_OF_COMPANY_NAME == adapter.getItem(i).getType()) {
                index = i;
            }
        }
        // 找到最后一个标题，在其后依次插入联系人
        if(index > -1) {
            for (int i = 0, size = contactList.size(); i < size; i++) {
                adapter.getDataList().add(++index, contactList.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A null list gives an empty result. A title using str_people is added wherever a relation's
     * type differs from the one before it. Types 0 and 1 become department entries with their
     * child count, types 2 and 3 become user entries, and other types get no type set here.
     * Example: types 0, 0, 2 give dept, dept, title, user. Types 0, 1 also get a title between the
     * two departments, because the raw types are compared.
     */
    private List<QDContact> relationToContact(List<QDRelation> qdContactList) {
        List<QDContact> dataList = new ArrayList<>();

        // 空指针保护
        if(qdContactList == null){
            return dataList;
        }

        int size = qdContactList.size();

        int type;
        for (int i = 0; i < size; i++) {
            QDRelation qdContact = qdContactList.get(i);
            // 每一条是什么类型
             type = qdContact.getType();
            // 与上一条类型不同时，添加一条title
            if (i != 0) {
                if (type != qdContactList.get(i-1).getType()) {
                    dataList.add(QDContactUtils.createTitleContact(context.getResources().getString(R.string.str_people)));
                }
            }

            QDContact contact = new QDContact();
            contact.setId(qdContact.getChildId());
            contact.setName(qdContact.getChildName());
            contact.setIcon(qdContact.getChildIcon());
            contact.setDeptInfo(qdContact.getChildDeptInfo());
            contact.setSecLevelInfo(qdContact.getChildSecLevelInfo());

            int qdContactType = qdContact.getType();
            if ((qdContactType == 0) || (qdContactType == 1)) {
                contact.setType(QDContact.TYPE_OF_DEPT);
                contact.setCount(qdContact.getChildCount());
            }else if ((qdContactType == 2) || (qdContactType == 3)) {
                contact.setType(QDContact.TYPE_OF_USER);
            }
            dataList.add(contact);
        }
        return dataList;
    }

    /**
     * 点击搜索框，进入搜索页面
     */
    @Override
    public void onClick(View v) {
        // Follows the same needFilterData flow as addFriendOrGroupClick, but opens the global
        // search screen.
        if (v.getId() == R.id.view_search) {
            AreaQdHelper.getInstance().needFilterData(mLoadingDialog, () -> {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                startActivity(new Intent(context, QDSearchAllActivity.class));
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful group-creation result that carries data reaches createGroup; other
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case QDReqCode.REQ_CODE_CREATE_GROUP:
                    if (data != null) {
                        createGroup(data);
                    }
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QDContactCallBackManager.getInstance().removeCallBack(this);
        QDUserInfoCallBackManager.getInstance().removeCallBack(this);
    }

    @Override
    public void onGetUserInfo(QDUser userInfo) {

    }

    @Override
    public void onUserInfoChange(String userId) {

    }

    /**
     * Acts only when C_FLAG_SHOW_ONLINE is set. The whole list is redrawn once for each friend
     * entry whose id matches userId ignoring case, and not at all when no friend matches.
     */
    @Override
    public void onUserStatusChange(String userId, int status) {
        // 刷新列表
        if (!QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_SHOW_ONLINE)) {
            return;
        }
        List<QDContact> contactList = adapter.getDataList();
        for (QDContact contact : contactList) {
            if (contact.getType() == QDContact.TYPE_OF_FRIEND && contact.getId().equalsIgnoreCase(userId)) {
                adapter.notifyDataSetChanged();
            }

        }
    }
}
