/*
 * Runs a combined search screen over users, groups, group chat messages and personal chat
 * messages, and shows the results in one list behind a row of tabs. The search runs only when the
 * keyboard's search action fires: searchTask fills the group and message lists from local lookups,
 * then searchUser asks the friend manager for users and puts them in front of the combined list
 * once its callback returns. Every list is a field shared between these methods, and setDataList
 * hands the adapter whichever list matches the selected tab. Clicking a row opens a profile, a
 * chat or a fuller search screen, depending on the row's type.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.solsarix.szfjzxy.tool.utils.AreaQdFilter;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDResultCallBack;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSearchAllAdapter;
import com.qd.teamwork.entity.QDSearchEntity;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDSearchUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *     page:     综合搜索界面
 */
public class QDSearchAllActivity extends QDBaseActivity implements TextWatcher {
    private EditText etSearch;
    private TextView tvCancel;
    private ImageView ivClear;
    private TextView tvInfo;
    private ListView listView;
    private TabLayout tabLayout;
    /**
     * Tab labels loaded from resources; entries 1 and 2 are also used as the section titles for
     * users and groups, so their order must match the tab positions that setDataList checks.
     */
    private String[] tabs;
    /**
     * Rows for the first tab: optional user section first, then groups, then group messages, then
     * personal messages, each with a spacer, a title, up to three hits and an optional "more" row.
     */
    private List<QDSearchEntity> allDataList;
    /**
     * Every matching group, not cut to three, so the groups tab can show them all.
     */
    private List<QDSearchEntity> groupDataList;
    /**
     * Group message and personal message sections, already cut to three hits each plus spacer,
     * title and "more" rows, so the messages tab shows the same short form as the first tab.
     */
    private List<QDSearchEntity> messageDataList;
    /**
     * Every user that passed the people filter, with no spacer or title rows.
     */
    private List<QDSearchEntity> userList;
    private QDSearchAllAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        initView();
        initEmptyView(R.mipmap.ic_empty_search, R.string.empty_search);
        // Tabs are added here, before the tab listener is registered further down, so adding them
        // does not call setDataList on empty lists.
        tabs = getResources().getStringArray(R.array.search_tabs);
        for (String tabText : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tabText));
        }
        allDataList = new ArrayList<>();
        groupDataList = new ArrayList<>();
        messageDataList = new ArrayList<>();
        userList = new ArrayList<>();
        // The empty view shows whenever the adapter has no rows; its text changes as the user
        // searches.
        adapter = new QDSearchAllAdapter(context);
        listView.setAdapter(adapter);
        listView.setEmptyView(viewEmpty);
        // Edits only matter when the field becomes empty (see afterTextChanged); typing never
        // starts a search by itself.
        etSearch.addTextChangedListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs only swaps which list the adapter shows; no new search runs.
                setDataList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged with length 0, which resets all
                // results.
                etSearch.setText("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; blank or all-space input is
                // ignored after trimming.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchTxt = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchTxt)) {
                        // The adapter gets the search text, which it can use when drawing the
                        // rows.
                        adapter.setSearchTxt(searchTxt);
                        // searchTask runs first and synchronously, so allDataList is cleared and
                        // filled with groups and messages before searchUser's callback inserts the
                        // user rows at index 0.
                        searchTask(searchTxt);
                        searchUser(searchTxt);
                    }
                }
                // Built for every editor action, not just search, and from the untrimmed text;
                // htmlEncode escapes the typed text so characters such as < show literally and are
                // not read as markup.
                String info = "<font>" + getResources().getString(R.string.search_start) + "</font><font color='#3087F8'>" + TextUtils.htmlEncode(etSearch.getText().toString()) + "</font><font>" + getResources().getString(R.string.search_end) + "</font>";
                tvEmpty.setText(Html.fromHtml(info));
                // Returning false lets the default handling of the editor action go on as well.
                return false;
            }
        });
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // Spacer and title rows go through the same switch; any type not listed below
                // leaves intent null, so nothing opens.
                QDSearchEntity searchEntity = adapter.getItem(position);
                Intent intent = null;
                switch (searchEntity.getType()) {
                    case 3://用户
                        intent = new Intent(context, QDUserDetailActivity.class);
                        intent.putExtra("userId", searchEntity.getId());
                        break;
                    case 2://群组
                        intent = new Intent(context, QDGroupChatActivity.class);
                        intent.putExtra("chatId", searchEntity.getId());
                        intent.putExtra("chatName", searchEntity.getName());
                        intent.putExtra("chatAvatar", searchEntity.getIcon());
                        break;
                    case 6://多条群组记录
                        intent = new Intent(context, QDSearchActivity.class);
                        intent.putExtra("searchText", etSearch.getText().toString());
                        intent.putExtra("mode", QDSearchActivity.MODE_OF_SEARCH_GROUP);
                        break;
                    case 8://多条群消息记录
                        intent = new Intent(context, QDSearchActivity.class);
                        intent.putExtra("searchText", etSearch.getText().toString());
                        intent.putExtra("mode", QDSearchActivity.MODE_OF_SEARCH_GROUP_CHAT);
                        break;
                    case 9://多条个人消息记录
                        intent = new Intent(context, QDSearchActivity.class);
                        intent.putExtra("searchText", etSearch.getText().toString());
                        intent.putExtra("mode", QDSearchActivity.MODE_OF_SEARCH_USER_CHAT);
                        break;
                    case 4://群消息
                        // A message row with a count above 1 stands for several hits in one chat,
                        // so it opens a search limited to that chatId; a single hit opens the chat
                        // itself, positioned with messageTime.
                        if (searchEntity.getCount() > 1) {
                            intent = new Intent(context, QDSearchActivity.class);
                            intent.putExtra("searchText", etSearch.getText().toString());
                            intent.putExtra("mode", QDSearchActivity.MODE_OF_SEARCH_GROUP_CHAT_WITH_ID);
                            intent.putExtra("chatId", searchEntity.getId());
                        } else {
                            intent = new Intent(context, QDGroupChatActivity.class);
                            intent.putExtra("chatId", searchEntity.getId());
                            intent.putExtra("chatName", searchEntity.getName());
                            intent.putExtra("chatAvatar", searchEntity.getIcon());
                            intent.putExtra("messageTime", searchEntity.getTime());
                        }
                        break;
                    case 5://个人消息
                        if (searchEntity.getCount() > 1) {
                            intent = new Intent(context, QDSearchActivity.class);
                            intent.putExtra("searchText", etSearch.getText().toString());
                            intent.putExtra("mode", QDSearchActivity.MODE_OF_SEARCH_USER_CHAT_WITH_ID);
                            intent.putExtra("chatId", searchEntity.getId());
                        } else {
                            intent = new Intent(context, QDPersonChatActivity.class);
                            intent.putExtra("chatId", searchEntity.getId());
                            intent.putExtra("chatName", searchEntity.getName());
                            intent.putExtra("chatAvatar", searchEntity.getIcon());
                            intent.putExtra("messageTime", searchEntity.getTime());
                        }
                        break;
                    case 7://多条用户记录
                        intent = new Intent(context, QDSearchActivity.class);
                        intent.putExtra("searchText", etSearch.getText().toString());
                        intent.putExtra("mode", QDSearchActivity.MODE_OF_SEARCH_USER);
                        break;
                }
                //跳转
                if (intent != null) {
                    // Starts only when one of the cases above matched the row's type.
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 搜索用户
     *
     * @param searchTxt 搜索内容
     */
    private void searchUser(String searchTxt) {
        // Cleared before the request so the users tab does not keep rows from an earlier search
        // while waiting.
        userList.clear();
        getWaitingDialog().show();
        QDClient.getInstance().getFriendManager().searchInnerUser(searchTxt, 1, new QDResultCallBack<List<QDFriend>>() {
            @Override
            public void onSuccess(List<QDFriend> result) {
                getWaitingDialog().dismiss();
                // Drops users whose account is not in the area filter's people list; the result is
                // a new list, empty if none match.
                List<QDFriend> filterQDContactList = getFilterQDContactList(result);
                List<QDSearchEntity> searchEntityList = new ArrayList<>();
                if (filterQDContactList != null && filterQDContactList.size() != 0) {
                    searchEntityList.add(QDSearchUtil.createSpaceEntity());
                    searchEntityList.add(QDSearchUtil.createTitleEntity(tabs[1]));
                    for (QDFriend qdFriend : filterQDContactList) {
                        userList.add(QDSearchUtil.friendToSearch(qdFriend));
                    }
                    // With more than three users, the first tab shows the first three and a "more"
                    // row of type 7, which the click handler opens as a full user search; for
                    // example 5 users give spacer, title, 3 users and "more", 6 rows in all.
                    if (userList.size() > 3) {
                        searchEntityList.addAll(userList.subList(0, 3));
                        searchEntityList.add(QDSearchUtil.createMoreEntity(7));
                    } else {
                        searchEntityList.addAll(userList);
                    }
                }
                // Inserting at index 0 puts the user section above the groups and messages that
                // searchTask has already added.
                allDataList.addAll(0, searchEntityList);
                // The list is refreshed here, and also when the user search fails.
                setDataList();
            }

            @Override
            public void onError(String success) {
                // On failure the user section is left out, but the group and message results still
                // get shown.
                getWaitingDialog().dismiss();
                setDataList();
            }
        });
    }

    /**
     * 获取内部用户
     */
    private List<QDFriend> getFilterQDContactList(List<QDFriend> qdContactList) {
        // Keeps the input order of the users it retains.
        List<QDFriend> filterQDContactList = new ArrayList<>();
        ArrayList<String> peopleList = AreaQdFilter.getInstance().getPeopleList();
        for (QDFriend qdFriend : qdContactList) {
            // Matching is exact list membership on the account string.
            if (peopleList.contains(qdFriend.getAccount())) {
                filterQDContactList.add(qdFriend);
            }
        }
        return filterQDContactList;
    }

    /**
     * 初始化组件
     */
    private void initView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        listView = (ListView) findViewById(R.id.lv_list);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Emptying the field clears all four lists and the adapter, and puts back the default
        // empty text that a search had replaced.
        if (editable.length() == 0) {
            groupDataList.clear();
            allDataList.clear();
            messageDataList.clear();
            userList.clear();
            adapter.clearData();
            tvEmpty.setText(R.string.empty_search);
        }
    }

    private void searchTask(String key) {
        // userList is not cleared here; searchUser clears it itself.
        groupDataList.clear();
        allDataList.clear();
        messageDataList.clear();
        //群信息
        List<QDGroup> filterQDGroupList = QDSearchUtil.getFilterQDGroupList(key);
        //群消息
        List<QDMessage> filterQDGroupMessageList = QDSearchUtil.getFilterQDGroupMessageList(key);
        //个人消息
        List<QDMessage> filterQDPeopleMessageList = QDSearchUtil.getFilterQDPeopleMessageList(key);
        //群组标题
        if (filterQDGroupList.size() != 0) {
            // Groups get a spacer and a title with the groups tab label; for example 4 groups give
            // spacer, title, 3 groups and a type 6 "more" row in allDataList, while groupDataList
            // keeps all 4.
            allDataList.add(QDSearchUtil.createSpaceEntity());
            allDataList.add(QDSearchUtil.createTitleEntity(tabs[2]));
            for (QDGroup qdGroup : filterQDGroupList) {
                groupDataList.add(QDSearchUtil.groupToSearch(qdGroup));
            }
            if (groupDataList.size() > 3) {
                allDataList.addAll(groupDataList.subList(0, 3));
                allDataList.add(QDSearchUtil.createMoreEntity(6));
            } else {
                allDataList.addAll(groupDataList);
            }
        }
        //群组消息
        if (filterQDGroupMessageList.size() != 0) {
            boolean moreMessage = false;
            messageDataList.add(QDSearchUtil.createSpaceEntity());
            messageDataList.add(QDSearchUtil.createTitleEntity(getResources().getString(R.string.group_chat)));
            // Unlike groups, the message list is cut to three before it is stored, so with 5 group
            // messages both the first tab and the messages tab get 3 rows plus a type 8 "more"
            // row.
            if (filterQDGroupMessageList.size() > 3) {
                moreMessage = true;
                filterQDGroupMessageList = filterQDGroupMessageList.subList(0, 3);
            }
            for (QDMessage qdMessage : filterQDGroupMessageList) {
                QDSearchEntity searchEntity = QDSearchUtil.messageTopSearch(qdMessage);
                messageDataList.add(searchEntity);
            }
            if (moreMessage) {
                messageDataList.add(QDSearchUtil.createMoreEntity(8));
            }
        }
        //个人消息
        if (filterQDPeopleMessageList.size() != 0) {
            boolean morePeopleMessage = false;
            messageDataList.add(QDSearchUtil.createSpaceEntity());
            messageDataList.add(QDSearchUtil.createTitleEntity(getResources().getString(R.string.person_chat)));
            // Same rule for personal messages, whose "more" row has type 9.
            if (filterQDPeopleMessageList.size() > 3) {
                morePeopleMessage = true;
                filterQDPeopleMessageList = filterQDPeopleMessageList.subList(0, 3);
            }
            for (QDMessage qdMessage : filterQDPeopleMessageList) {
                QDSearchEntity searchEntity = QDSearchUtil.messageTopSearch(qdMessage);
                messageDataList.add(searchEntity);
            }
            if (morePeopleMessage) {
                messageDataList.add(QDSearchUtil.createMoreEntity(9));
            }
        }
        // Group and personal message sections go after the groups section in the combined list.
        allDataList.addAll(messageDataList);
    }

    /**
     * Shows the list for the selected tab: 0 combined, 1 users, 2 groups, any other position
     * messages.
     */
    private void setDataList() {
        // getSelectedTabPosition gives -1 when no tab is selected, which falls through to the
        // messages list.
        int tabPosition = tabLayout.getSelectedTabPosition();
        if (tabPosition == 0) {
            adapter.setDataList(allDataList);
        } else if (tabPosition == 1) {
            adapter.setDataList(userList);
        } else if (tabPosition == 2) {
            adapter.setDataList(groupDataList);
        } else {
            adapter.setDataList(messageDataList);
        }
    }
}
