/*
 * Shows the read-only message history of one app session, whose id comes from the "chatId" extra.
 * onCreate loads the stored messages from QDMessageDao, marks the session read on both the client
 * and the local database, and scrolls to the newest message. Pulling down pages in older messages,
 * cut off at the create time of the oldest message on screen. The activity also registers itself
 * as a message callback, so onReceiveMsg appends new messages for this session while it is open.
 * It must be removed again in onDestroy.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDMessageCallBack;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDAppChatAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class QDAppChatActivity extends QDBaseActivity implements QDMessageCallBack {

    private QDAppChatAdapter adapter;
    private ListView listView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Session code from the "chatId" extra; it is the key for every DAO call and the filter for
     * incoming messages.
     */
    private String appCode;
    /**
     * Becomes true once a message for this session arrives while the screen is open, and then
     * tells onPause to reset the unread state again.
     */
    private boolean isReceive;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        initTitleView();
        tvTitleBack.setText(getIntent().getStringExtra("chatName"));
        // The shared chat layout's bottom bar is hidden, because this screen only displays
        // messages.
        findViewById(R.id.ll_bottom_layout).setVisibility(View.GONE);
        listView = findViewById(R.id.lv_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        adapter = new QDAppChatAdapter(context);
        listView.setAdapter(adapter);
        appCode = getIntent().getStringExtra("chatId");
        List<QDMessage> list = QDMessageDao.getInstance().getMessageByAppCode(appCode);

        adapter.setMessageList(list);
        // A first batch of fewer than 20 is taken as the whole history, so pull-down is switched
        // off; for example, 12 stored messages leave nothing older to load.
        if (list.size() < 20) {
            refreshLayout.setEnableRefresh(false);
        }
        // Loading at the bottom is never used; newer messages arrive through onReceiveMsg instead.
        refreshLayout.setEnableLoadMore(false);

        // Only the newest unread message is reported to the client; the lines after it then clear
        // the read flags and the unread point locally for the whole session.
        QDMessage lastMessage = QDMessageDao.getInstance().getLastUnreadMessageByAppCode(appCode);
        if (lastMessage != null) {
            QDClient.getInstance().setMsgRead(lastMessage);
        }
        QDMessageDao.getInstance().setMessageReadByAppCode(appCode);
        QDSessionDao.getInstance().updateSessionPoint(appCode, 0);
        listView.setSelection(adapter.getCount() - 1);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // With no message on screen there is no timestamp to page from, so the refresh
                // ends and further pulls are disabled.
                if (adapter.getCount() == 0) {
                    refreshlayout.finishRefresh(true);
                    refreshlayout.setEnableRefresh(false);
                    return;
                }
                // Position 0 holds the oldest shown message, and its create time is the cutoff for
                // the next, older page.
                long time = adapter.getItem(0).getCreateTime();
                List<QDMessage> list = QDMessageDao.getInstance().loadMoreMessageWithAppCodeBeforeTime(appCode, time);
                if (list.size() < 20) {
                    refreshlayout.setEnableRefresh(false);
                }
                adapter.addMessageListFirst(list);
                // After N messages are prepended, the message that was on top now sits at index N;
                // selecting it keeps the view in place instead of jumping to the top. For example,
                // 20 loaded means position 20.
                listView.setSelection(list.size());
                refreshlayout.finishRefresh(true);
            }
        });
        // The registration pairs with removeCallBack in onDestroy.
        QDMessageCallBackManager.getInstance().addCallBack(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Messages appended while the screen was open were not covered by the reset in onCreate,
        // so the local read flags and unread point are cleared again.
        if (isReceive) {
            QDMessageDao.getInstance().setMessageReadByAppCode(appCode);
            QDSessionDao.getInstance().updateSessionPoint(appCode, 0);
        }
    }

    public void reportAppVisit() {
        // The visit is reported with the session code and the title taken from the "chatName"
        // extra.
        QDClient.getInstance().getSelfManager().reportAppVisit(appCode, getIntent().getStringExtra("chatName"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QDMessageCallBackManager.getInstance().removeCallBack(this);
    }

    @Override
    public void onReceiveMsg(List<QDMessage> list, String sessionId) {
        // Callbacks arrive for every session, so only a sessionId that matches appCode (ignoring
        // case) is handled.
        if (sessionId.equalsIgnoreCase(appCode)) {
            if (list.size() == 0) {
                return;
            }
            // Only the first message's ctype is checked, and a batch starting with a CTYPE_SECRET
            // message is not shown at all.
            if (list.get(0).getCtype() == QDMessage.CTYPE_SECRET) {
                return;
            }
            isReceive = true;
            adapter.addMessageList(list);
            // The last message in the batch is the one reported as read to the client.
            QDClient.getInstance().setMsgRead(list.get(list.size() - 1));
        }
    }

    @Override
    public void onCmdMessageRead(String sessionId, String msgIds) {

    }

    @Override
    public void onMessageSetTopOrUnTop(String messageId) {

    }

    @Override
    public void onMessageClear() {
        adapter.setMessageList(new ArrayList<>());
    }

    @Override
    public void onDeleteMessage(String sessionId, String msgIds) {

    }

    @Override
    public void onMessageConfirmed(String messageId) {

    }

    @Override
    public void onMessageRead(String sessionId, int chatType) {

    }

    @Override
    public void onMessageCanceled(String sessionId, String msgId) {

    }

    @Override
    public void onSecretMessageRead(String sessionId, int point) {

    }
}
