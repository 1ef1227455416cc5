/*
 * Shows which members of a group have opened a given message and lets the user notify the rest.
 * onCreate reads the message from the intent and creates the empty lists and the adapter. getData
 * then asks QDClient for the read status, and the JSON reply is parsed on the UI thread and passed
 * to initViews. initViews splits user ids into read and unread, matches them against the group's
 * locally stored members and fills the list. The two count labels act as tabs that switch the list
 * through updateListData, and the notice button passes the unread members on to
 * QDMsgReceiverActivity.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDReadStatusAdapter;

import java.util.ArrayList;
import java.util.List;

public class QDReadStatusActivity extends QDBaseActivity implements View.OnClickListener {

    TextView tvUnreadCount, tvReadCount, tvEmpty;
    ListView listView;
    Button btnNotice;
    private QDMessage message;

    /**
     * Ids taken from the server reply and split by the isopen flag. The member lists below hold
     * only the local group members whose account matches one of these ids.
     */
    private List<String> readList, unreadList;
    private List<QDGroupMember> readMemberList, unreadMemberList;
    private QDReadStatusAdapter adapter;
    /**
     * Resource strings are loaded once in initUI. The two count strings are format patterns that
     * take the count as their only argument.
     */
    String strUnreadCount, strReadCount, strAllReaded, strAllUnreaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_status);
        initTitleView();
        initUI();
        tvTitleName.setText("阅读列表");
        // This must be read before getData, which shows a toast and finishes the screen when no
        // message was passed.
        message = getIntent().getParcelableExtra("message");
        readList = new ArrayList<>();
        unreadList = new ArrayList<>();
        readMemberList = new ArrayList<>();
        unreadMemberList = new ArrayList<>();
        adapter = new QDReadStatusAdapter(context);
        listView.setAdapter(adapter);
        // The lists and the adapter must exist before this call, because the reply handler writes
        // into them.
        getData();
    }

    private void initUI() {
        tvUnreadCount = (TextView) findViewById(R.id.tv_unread_count);
        tvReadCount = (TextView) findViewById(R.id.tv_read_count);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        listView = (ListView) findViewById(R.id.lv_list);
        btnNotice = (Button) findViewById(R.id.btn_notice);
        strUnreadCount = getResources().getString(R.string.unread_count);
        strReadCount = getResources().getString(R.string.read_count);
        strAllReaded = getResources().getString(R.string.all_readed);
        strAllUnreaded = getResources().getString(R.string.all_unreaded);
        tvReadCount.setOnClickListener(this);
        tvUnreadCount.setOnClickListener(this);
        btnNotice.setOnClickListener(this);
    }

    private void getData() {
        if (message == null) {
            QDUtil.showToast(context, "消息为空");
            finish();
            return;
        }
        getWaitingDialog().show();

        QDClient.getInstance().getMsgReadStatus(message, new QDResultCallBack<String>() {
            @Override
            public void onError(String error) {
                // Each UI change made from the callback is posted with runOnUiThread.
                QDReadStatusActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getWaitingDialog().dismiss();
                        // On failure both counts show zero and the notice button is hidden, so the
                        // list stays empty.
                        tvReadCount.setText(String.format(strReadCount, 0));
                        tvUnreadCount.setText(String.format(strUnreadCount, 0));
                        btnNotice.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onSuccess(String data) {
                QDReadStatusActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getWaitingDialog().dismiss();
                        // An empty reply is handled like an error: both counts are zero and there
                        // is no notice button.
                        if (data.isEmpty()) {
                            tvReadCount.setText(String.format(strReadCount, 0));
                            tvUnreadCount.setText(String.format(strUnreadCount, 0));
                            btnNotice.setVisibility(View.GONE);
                            return;
                        }

                        JsonObject jsonMessage = QDGson.getGson().fromJson(data, JsonObject.class);
                        // The reply must carry a groupid, which selects the locally stored group
                        // members that initViews can list.
                        String groupId = jsonMessage.get("groupid").getAsString();

                        if (jsonMessage.has("users")) {
                            JsonArray users = jsonMessage.getAsJsonArray("users");
                            initViews(groupId, users);
                        } else {
                            // readList and unreadList are filled only inside initViews, so when
                            // there is no users array both labels show zero.
                            tvReadCount.setText(String.format(strReadCount, readList.size()));
                            tvUnreadCount.setText(String.format(strUnreadCount, unreadList.size()));
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取阅读和未阅读列表
     */
    private void initViews(String groupId, JsonArray users) {
        // The counts come from the server ids, but the rows come from this local member list, so
        // an id with no matching local member is counted but not shown. With users a (isopen 1)
        // and b (isopen 0), and only a stored locally, both labels read 1 while the unread list is
        // empty.
        List<QDGroupMember> list = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
        int len = users.size();
        for (int i = 0; i < len; i++) {
            JsonObject user = users.get(i).getAsJsonObject();
            String id = user.get("id").getAsString();
            int isopen = user.get("isopen").getAsInt();
            // Only the value 1 counts as read, and any other value puts the id in the unread list.
            if (isopen == 1) {
                readList.add(id);
            } else {
                unreadList.add(id);
            }
        }
        tvReadCount.setText(String.format(strReadCount, readList.size()));
        tvUnreadCount.setText(String.format(strUnreadCount, unreadList.size()));
        for (QDGroupMember member : list) {
            if (readList.contains(member.getAccount())) {
                readMemberList.add(member);
            }
            if (unreadList.contains(member.getAccount())) {
                unreadMemberList.add(member);
            }
        }
        // The screen opens on the unread tab.
        updateListData(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each tab first turns both labels gray, then highlights the one that was tapped.
        if (id == R.id.tv_read_count) {
            initCountUi();
            tvReadCount.setTextColor(context.getResources().getColor(R.color.colorTextNormal));
            updateListData(true);
        } else if (id == R.id.tv_unread_count) {
            initCountUi();
            tvUnreadCount.setTextColor(context.getResources().getColor(R.color.colorTextNormal));
            updateListData(false);
        } else if (id == R.id.btn_notice) {
            // The unread members are passed through a static field rather than the intent, so the
            // field is set just before the activity starts.
            QDMsgReceiverActivity.memberList = unreadMemberList;
            Intent intent = new Intent(context, QDMsgReceiverActivity.class);
            intent.putExtra("message", message);
            startActivity(intent);
        }
    }

    private void initCountUi() {
        tvReadCount.setTextColor(context.getResources().getColor(R.color.colorTextGray));
        tvUnreadCount.setTextColor(context.getResources().getColor(R.color.colorTextGray));
    }

    /**
     * showRead selects the tab. An empty member list hides the ListView and shows a text instead,
     * and the notice button is visible only when the unread tab has members.
     */
    private void updateListData(boolean showRead) {
        if (showRead) {
            if (readMemberList.size() == 0) {
                listView.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                // No member has read the message, so the all-unread text is shown.
                tvEmpty.setText(strAllUnreaded);
            } else {
                listView.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
                adapter.setMemberList(readMemberList);
            }
            btnNotice.setVisibility(View.GONE);
        } else {
            if (unreadMemberList.size() == 0) {
                listView.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(strAllReaded);
                btnNotice.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
                adapter.setMemberList(unreadMemberList);
                btnNotice.setVisibility(View.VISIBLE);
            }
        }
    }
}
