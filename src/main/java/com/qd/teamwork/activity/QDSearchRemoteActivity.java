/*
 * Runs a server-side search for either people or groups and lists the results that the area filter
 * allows. The "mode" intent extra picks the kind of search. Typing echoes the keyword in a
 * highlighted prompt. Either the keyboard Search action or a tap on that prompt passes the keyword
 * to the adapter and starts searchFriend or searchGroup. Each result list is kept only where its
 * ids appear in AreaQdFilter's people or group list. The adapter also gets the matching local
 * friend or group ids. joinToGroup is public and, on success, adds the group id to the adapter's
 * id list.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solsarix.szfjzxy.tool.utils.AreaQdFilter;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDFriend;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDFriendDao;
import com.eldanix.base.database.QDGroupDao;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSearchRemoteAdapter;
import com.qd.teamwork.utils.OnMultiItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面：远程搜索界面
 * 功能：搜索好友和群组
 */

public class QDSearchRemoteActivity extends QDBaseActivity {


    /**
     * 搜索好友的模式
     */
    public final static int MODE_OF_PERSON = 0;

    /**
     * 搜索群组的模式
     */
    public final static int MODE_OF_GROUP = 1;

    private ListView listView;
    private EditText etSearch;
    private TextView tvCancel,tvInfo;
    private ImageView ivClear;

    private QDSearchRemoteAdapter adapter;

    /**
     * 远程搜索的模式
     * 包括{{@link #MODE_OF_GROUP},{@link #MODE_OF_PERSON}}
     */
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_remote);
        // A missing extra yields 0, which is person mode; every other value acts as group mode,
        // since the code only ever compares mode against MODE_OF_PERSON.
        mode = getIntent().getIntExtra("mode",0);

        // Views must be bound before setListener attaches listeners to them.
        initView();
        setListener();
        // The adapter is created after the listeners are set, which works because they only read
        // it when an event fires after onCreate has returned.
        adapter = new QDSearchRemoteAdapter(context);
        listView.setAdapter(adapter);
    }

    private void initView() {
        etSearch = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tv_cancel);
        ivClear = findViewById(R.id.iv_clear);
        tvInfo = findViewById(R.id.tv_info);
        listView = findViewById(R.id.lv_list);
    }

    private void setListener(){
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, for example after ivClear sets "", hides the prompt instead of
                // showing a prompt with no keyword.
                if (s.length() == 0){
                    tvInfo.setVisibility(View.GONE);
                }else{
                    tvInfo.setVisibility(View.VISIBLE);
                    if (mode == MODE_OF_PERSON){
                        tvInfo.setText(R.string.search_remote_person);
                    }else{
                        tvInfo.setText(R.string.search_remote_group);
                    }
                    // The highlighted keyword is appended after the mode's prompt string, so
                    // typing "abc" shows that prompt followed by "abc" in blue.
                    tvInfo.append(addColorSpan(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Search action starts a query; any other editor action is ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // The keyword goes to the adapter before the request, so the adapter already
                    // holds it when the results arrive.
                    adapter.setSearchTxt(etSearch.getText().toString());
                    if (mode == MODE_OF_PERSON){
                        searchFriend(etSearch.getText().toString());
                    }else{
                        searchGroup(etSearch.getText().toString());
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // of it still runs.
                return false;
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with length 0, which hides the prompt; the
                // result list is left as it was.
                etSearch.setText("");
            }
        });

        tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs the same search as the keyboard Search action, and likewise passes
                // the keyword to adapter.setSearchTxt.
                adapter.setSearchTxt(etSearch.getText().toString());
                if (mode == MODE_OF_PERSON){
                    searchFriend(etSearch.getText().toString());
                }else{
                    searchGroup(etSearch.getText().toString());
                }
            }
        });

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // Only person mode reacts to a row tap; in group mode a tap does nothing here.
                if (mode == MODE_OF_PERSON){
                    // The cast relies on the adapter holding QDFriend items in person mode.
                    QDFriend friend = (QDFriend) adapter.getItem(position);
                    Intent intent = new Intent(context,QDUserDetailActivity.class);
                    intent.putExtra("userId",friend.getAccount());
                    context.startActivity(intent);
                }
            }
        });
    }


    /**
     * 为查询的内容添加高亮效果
     */
    private SpannableString addColorSpan(CharSequence params) {
        SpannableString spannableString = new SpannableString(params);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4D81EB"));
        // The span covers the whole keyword; with EXCLUSIVE_INCLUSIVE, text inserted right at its
        // end would take the color too.
        spannableString.setSpan(foregroundColorSpan, 0, params.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    /**
     * 远程搜索好友
     *
     * @param keyWord 搜索内容
     */
    private void searchFriend(String keyWord) {
        // The waiting dialog is shown before the request and dismissed in both callbacks.
        getWaitingDialog().show();
        QDClient.getInstance().getFriendManager().searchUser(keyWord, "" , 1, new QDResultCallBack<List<QDFriend>>() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                // On error the list is replaced with an empty one so earlier results don't stay on
                // screen, then the error text is toasted.
                adapter.setFriendList(new ArrayList<QDFriend>());
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(List<QDFriend> data) {
                getWaitingDialog().dismiss();
                // Server results are cut to accounts in the area people list; for example, with
                // results A, B, C and a people list of A, C, the adapter gets A, C.
                List<QDFriend> contacts = getFilterQDContactList(data);
                List<String> ids = QDFriendDao.getInstance().getAllFriendIds();
                // Local friend ids are filtered against the same people list and handed to the
                // adapter before the friend list is set.
                List<String> FilterIdList = getFilterIdList(ids, AreaQdFilter.getInstance().getPeopleList());
                adapter.setIdList(FilterIdList);
                adapter.setFriendList(contacts);
            }
        });
    }

    /**
     * Keeps the order of rawList and any duplicates; each item costs a linear contains over the
     * filter list.
     */
    private List<QDFriend> getFilterQDContactList(List<QDFriend> rawList){
        List<QDFriend> list = new ArrayList<>();

        ArrayList<String> peopleList = AreaQdFilter.getInstance().getPeopleList() ;
        for (QDFriend friend : rawList) {
            if (peopleList.contains(friend.getAccount())){
                list.add(friend);
            }
        }
        return list;
    }

    /**
     * Returns the ids of rawList that also occur in filterList, in rawList order; empty input
     * gives an empty list.
     */
    private List<String> getFilterIdList(List<String> rawList, ArrayList<String> filterList){
       List<String> list = new ArrayList<>();
        for (String id : rawList) {
           if (filterList.contains(id)){
               list.add(id);
           }
        }
        return list;
    }

    /**
     * Same filter as for contacts, but matching group ids against AreaQdFilter's group list.
     */
    private List<QDGroup> getFilterQDGroupList(List<QDGroup> rawList){
        List<QDGroup> list = new ArrayList<>();

        ArrayList<String> groupList = AreaQdFilter.getInstance().getGroupList();
        for (QDGroup group : rawList) {
            if (groupList.contains(group.getId())){
                list.add(group);
            }
        }
        return list;
    }


    /**
     * 远程搜索群组
     *
     * @param keyWord 搜索内容
     */
    private void searchGroup(String keyWord) {
        getWaitingDialog().show();
        QDClient.getInstance().getGroupManager().searchGroup(keyWord, 1, new QDResultCallBack<List<QDGroup>>() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                // A failed group search empties the group list, just as a failed person search
                // empties the friend list.
                adapter.setGroupList(new ArrayList<QDGroup>());
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(List<QDGroup> data) {
                getWaitingDialog().dismiss();
                // The group path mirrors searchFriend: filter the results, then give the adapter
                // the filtered local group ids and then the groups.
                List<QDGroup> groups = getFilterQDGroupList(data);
                List<String> ids = QDGroupDao.getInstance().getGroupIdList();
                List<String> FilterIdList = getFilterIdList(ids, AreaQdFilter.getInstance().getGroupList());
                adapter.setIdList(FilterIdList);
                adapter.setGroupList(groups);
            }
        });
    }

    /**
     * 申请加入群组
     *
     * @param groupId 群组id
     */
    public void joinToGroup(final String groupId) {
        getWaitingDialog().show();
        // The request is sent with an empty string as its second argument.
        QDClient.getInstance().getGroupManager().applyJoinGroup(groupId, "", new QDResultCallBack() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(Object data) {
                getWaitingDialog().dismiss();
                // groupId is final so this callback can capture it; only a successful request adds
                // it to the adapter.
                adapter.addId(groupId);
            }
        });
    }

}
