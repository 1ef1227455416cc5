/*
 * Lists the user's secret-chat sessions and opens a secret chat from a row or from a newly picked
 * contact. Sessions are read from QDSessionDao on every onResume and again when a secret message
 * arrives. Session ids carry a "secret_" prefix that is stripped to get the chat id passed to
 * QDSecretChatActivity. A swipe menu deletes a session from the database and the adapter. The
 * activity registers for message callbacks in onCreate and removes itself in onDestroy; most
 * callback methods are left empty.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.callback.QDMessageCallBack;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.database.QDMessageDao;
import com.eldanix.base.database.QDSessionDao;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSessionAdapter;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDUtils;

import java.util.ArrayList;
import java.util.List;

public class QDSecretActivity extends QDBaseActivity implements QDMessageCallBack {

    private SwipeMenuListView listView;

    private QDSessionAdapter adapter;

    /**
     * Placeholder shown while the session list has no rows.
     */
    private ViewStub emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret);

        // Runs before the title views ivTitleRight and tvTitleBack are used below.
        initTitleView();
        initView();

        // Needs listView, so it must follow initView.
        setMenu();
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.ic_add);
        tvTitleBack.setText(R.string.secret_chat);
        adapter = new QDSessionAdapter(context);
        listView.setAdapter(adapter);
        // No sessions are loaded here; onResume fills the adapter through initData.
        adapter.setSecret(true);
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is given the current user's id as its only banned id.
                List<String> banList = new ArrayList<>(1);
                banList.add(QDLoginInfo.getInstance().getUserId());
                Intent intent = new Intent(context,QDSelectContactActivity.class);
                // The cast holds because banList was created as an ArrayList.
                intent.putStringArrayListExtra("banIdList",(ArrayList<String>) banList);
                intent.putExtra("selectMode",QDSelectContactActivity.SELECT_MODE_SINGLE);
                startActivityForResult(intent,QDReqCode.REQ_CODE_SELECT);
            }
        });
        // From here until onDestroy, incoming-message callbacks may touch the adapter.
        QDMessageCallBackManager.getInstance().addCallBack(this);
    }



    private void initView(){
        listView = findViewById(R.id.lv_list);
        emptyView = findViewById(R.id.view_stub);
        // Making a ViewStub visible inflates its layout, which then becomes the list's empty view.
        emptyView.setVisibility(View.VISIBLE);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // Timed-out messages are purged before the chat opens.
                QDMessageDao.getInstance().deleteMessageTimeOut();
                QDSession session = adapter.getItem(position);
                // For example, session "secret_u1" opens the chat with chatId "u1"; the chat
                // screen adds the prefix back when it updates the session.
                String chatId = session.getId().replace("secret_","");
                Intent intent = new Intent(context, QDSecretChatActivity.class);
                intent.putExtra("chatId",chatId);
                intent.putExtra("chatName",session.getName());
                intent.putExtra("chatAvatar",session.getIcon());
                startActivity(intent);
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                QDSession session = adapter.getItem(position);
                // The row is removed from the database first, then from the adapter by the same
                // position.
                QDSessionDao.getInstance().deleteSessionById(session.getId());
                adapter.deleteIndex(position);
                // When the last row is deleted, the empty view is attached again and shown.
                if (adapter.getCount() == 0){
                    listView.setEmptyView(emptyView);
                    emptyView.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }

    private void setMenu(){
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                // Red background for the delete action.
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F,
                        0x25)));
                // The width is 90dp, converted to pixels for this device.
                deleteItem.setWidth(QDUtils.dp2px(context, 90));
                deleteItem.setTitle(R.string.str_del);
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setTitleSize(18);
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in the chat screen, such as read counts
        // or deleted sessions.
        initData();
    }

    private void initData(){
        List<QDSession> list = QDSessionDao.getInstance().getSecretSession();
        adapter.setSessionList(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection is handled; a cancelled picker does nothing.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case QDReqCode.REQ_CODE_SELECT:
                    if (data != null){
                        QDContact contact = data.getParcelableExtra("contact");
                        Intent intent = new Intent(context,QDSecretChatActivity.class);
                        // The contact id is used as the chat id directly, with no "secret_"
                        // prefix.
                        intent.putExtra("chatId",contact.getId());
                        intent.putExtra("chatName",contact.getName());
                        intent.putExtra("chatAvatar",contact.getIcon());
                        startActivity(intent);
                    }
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QDMessageCallBackManager.getInstance().removeCallBack(this);
    }

    @Override
    public void onSecretMessageRead(String chatId, int msgNum) {

    }

    @Override
    public void onMessageClear() {
        // A clear notification empties the list only on screen; the next initData reloads from the
        // database.
        adapter.clearData();
    }

    @Override
    public void onMessageConfirmed(String msgId) {

    }

    @Override
    public void onMessageCanceled(String msgid,String accountId) {

    }

    /**
     * Only the first message's ctype is checked, and a secret batch triggers a full reload from
     * the database instead of a merge.
     */
    @Override
    public void onReceiveMsg(List<QDMessage> messageList,String sessionId) {
        // ctype 4: secret message
        if (messageList.get(0).getCtype() == QDMessage.CTYPE_SECRET){
            initData();
        }
    }

    @Override
    public void onCmdMessageRead(String sessionId, String receiveAccount) {

    }

    @Override
    public void onMessageRead(String sessionId,int msgNum) {

    }

    @Override
    public void onDeleteMessage(String sessionId, String msgId) {

    }

    @Override
    public void onMessageSetTopOrUnTop(String sessionId) {

    }
}
