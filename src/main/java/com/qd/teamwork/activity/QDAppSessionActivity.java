/*
 * Lists the app and account message sessions kept in QDSessionDao. The list is reloaded in
 * onResume and whenever an app-type message arrives through the message callback, which is
 * registered in onCreate and removed in onDestroy. Tapping a session opens the chat screen that
 * matches its type. Each row has a swipe menu whose only item deletes the session from the DAO and
 * the adapter.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.callback.QDMessageCallBack;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.database.QDSessionDao;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSessionAdapter;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDUtils;

import java.util.List;

public class QDAppSessionActivity extends QDBaseActivity implements QDMessageCallBack {

    private SwipeMenuListView listView;
    private QDSessionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_msg);
        initTitleView();
        tvTitleBack.setText(R.string.app_msg);
        findViewById(R.id.view_search).setVisibility(View.GONE);
        listView = findViewById(R.id.lv_list);
        adapter = new QDSessionAdapter(context);
        listView.setAdapter(adapter);
        setMenu();

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                QDSession session = adapter.getItem(position);
                Intent intent;
                // Type 3 sessions open QDAppChatActivity with the "chatId" and "chatName" extras
                // it reads; every other type opens QDAccChatActivity with "accId" and "title".
                if (session.getType() == 3) {
                    intent = new Intent(context, QDAppChatActivity.class);
                    intent.putExtra("chatId", session.getId());
                    intent.putExtra("chatName", session.getName());

                } else {
                    intent = new Intent(context, QDAccChatActivity.class);
                    intent.putExtra("accId", session.getId());
                    intent.putExtra("title", session.getName());
                }
                startActivity(intent);
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                QDSession session = adapter.getItem(position);
                // The stored session is deleted first, then the row is removed at the same
                // position.
                QDSessionDao.getInstance().deleteSessionById(session.getId());
                adapter.deleteIndex(position);
                // Returning false lets the swipe menu close itself after the click.
                return false;
            }
        });
        QDMessageCallBackManager.getInstance().addCallBack(this);
    }

    private void setMenu() {
        // The creator gives each row one delete item, a red button 90 dp wide with white text.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem del = new SwipeMenuItem(context);
                del.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                del.setWidth(QDUtils.dp2px(context, 90));
                del.setTitle(R.string.str_del);
                del.setTitleColor(Color.WHITE);
                del.setTitleSize(18);
                menu.addMenuItem(del);
            }
        };
        listView.setMenuCreator(creator);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up unread points cleared in the chat screen when the user comes
        // back.
        adapter.setSessionList(QDSessionDao.getInstance().getAppSessionList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QDMessageCallBackManager.getInstance().removeCallBack(this);
    }

    @Override
    public void onReceiveMsg(List<QDMessage> list, String sessionId) {
        // Only the first message's ctype is checked. Unlike the chat screen, sessionId is not
        // compared, so any app message reloads the whole list.
        if (list.get(0).getCtype() == QDMessage.CTYPE_APP) {
            adapter.setSessionList(QDSessionDao.getInstance().getAppSessionList());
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
        // A global clear also empties the session list shown here.
        adapter.clearData();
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
