/*
 * Shows the chat session list and keeps it current. onActivityCreated builds the title bar and
 * adapter, registers this fragment with QDMessageCallBackManager and loads data. onResume and most
 * message callbacks then call initData, which reloads every session from QDSessionDao and sums the
 * unread points for the host activity. Tapping a row picks a chat screen by session type, and
 * onDestroy unregisters the callback.
 */
package com.qd.teamwork.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.bean.QDSession;
import com.eldanix.base.callback.QDMessageCallBack;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.database.QDSessionDao;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDAccChatActivity;
import com.qd.teamwork.activity.QDAppChatActivity;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.qd.teamwork.activity.QDMainImpl;
import com.qd.teamwork.activity.QDPersonChatActivity;
import com.qd.teamwork.adapter.QDSessionAdapter;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDReqCode;

import java.util.List;

/**
 * 消息(会话)列表fragment: the chat sessions stored by the chat login, refreshed on every message
 * event; the unread count goes to a host that implements QDMainImpl.
 */
public class QDMsgFragment extends QDBaseFragment implements QDMessageCallBack {
    protected ListView listView;
    protected QDSessionAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates and looks up views here. Title text, listeners and the adapter are set in
        // onActivityCreated.
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        viewTitle = view.findViewById(R.id.view_title);
        listView = (ListView) view.findViewById(R.id.lv_list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // tvTitleName, tvTitleBack and ivTitleRight are base fragment fields used right after this
        // call, so the call must come first.
        initTitleView(viewTitle);
        tvTitleName.setText(R.string.title_msg);
        tvTitleBack.setVisibility(View.GONE);
        // the add menu of the sessions: create a group, scan, chat with my PC, mass messages
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.ic_add);
        ivTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPopupWindow(ivTitleRight, false);
            }
        });
        // The adapter is made here, not in onCreateView, and initData does nothing while it is
        // null.
        adapter = new QDSessionAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch by session type works like this. Type 2 opens the group chat, 0 and 1
                // open the person chat, and 3 and 5 open the app or account chat with accId and
                // title extras. Any other type opens nothing. For example, a type 5 session gets
                // QDAccChatActivity, with accId and chatId both set to its id.
                QDSession session = adapter.getItem(position);
                Intent intent;
                if (session.getType() == 2) {
                    intent = new Intent(context, QDGroupChatActivity.class);
                } else if (session.getType() == 0 || session.getType() == 1) {
                    intent = new Intent(context, QDPersonChatActivity.class);
                } else if (session.getType() == 3 || session.getType() == 5) {
                    // app messages and subscription accounts open as the app message list does
                    intent = new Intent(context, session.getType() == 3 ? QDAppChatActivity.class : QDAccChatActivity.class);
                    intent.putExtra("accId", session.getId());
                    intent.putExtra("title", session.getName());
                } else {
                    // An unknown type returns before any extras are set, so no activity starts.
                    return;
                }
                // Every chosen screen receives chatId, chatName and chatAvatar from the session,
                // on top of the app and account extras above.
                intent.putExtra("chatId", session.getId());
                intent.putExtra("chatName", session.getName());
                intent.putExtra("chatAvatar", session.getIcon());
                startActivity(intent);
            }
        });
        // Pairs with removeCallBack in onDestroy, so the fragment gets message callbacks only
        // between these two points.
        QDMessageCallBackManager.getInstance().addCallBack(this);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each return to the screen, since sessions may have changed while another
        // screen was in front.
        initData();
    }

    /**
     * Reloads the sessions and reports the unread count of the unmuted ones to the host.
     */
    public void initData() {
        // initData is public and may be called before onActivityCreated has made the adapter; it
        // then does nothing.
        if (adapter == null) {
            return;
        }
        List<QDSession> sessionList = getAllSession();
        adapter.setSessionList(sessionList);
        // Unread points are summed only for sessions with isMute 0, so muted chats keep their own
        // points but add nothing to the total. For example, 3 unmuted, 5 muted and 2 unmuted
        // report 5.
        int unread = 0;
        for (QDSession session : sessionList) {
            if (session.getIsMute() == 0) {
                unread += session.getPoint();
            }
        }
        // instanceof is false for a null activity, so a detached fragment skips the report instead
        // of failing.
        if (getActivity() instanceof QDMainImpl) {
            ((QDMainImpl) getActivity()).showMsgPoint(unread);
        }
    }

    /**
     * Protected so a subclass can supply a different set of sessions; the default asks the DAO for
     * all of them.
     */
    protected List<QDSession> getAllSession() {
        return QDSessionDao.getInstance().getAllSession();
    }

    /**
     * tvTitleName is null until onActivityCreated, so a title set earlier is skipped, and
     * onActivityCreated then sets its own title anyway.
     */
    public void setTitle(String title) {
        if (tvTitleName != null) {
            tvTitleName.setText(title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the add menu's 创建群组 (request 101) makes the group of those picked
        if (resultCode == Activity.RESULT_OK && requestCode == QDReqCode.REQ_CODE_CREATE_GROUP && data != null) {
            // Runs only for an OK result with non-null data, so createGroup always gets an Intent
            // to read the picked members from.
            createGroup(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the manager no longer has this fragment once it is destroyed.
        QDMessageCallBackManager.getInstance().removeCallBack(this);
    }

    @Override
    public void onReceiveMsg(List<QDMessage> messages, String sessionId) {
        // Any received message may change a session's last line or points, so the whole list is
        // reloaded rather than patched.
        initData();
    }

    @Override
    public void onMessageRead(String s, int i) {
        initData();
    }

    /**
     * This event does not reload the list; the sessions and unread total stay as last loaded.
     */
    @Override
    public void onSecretMessageRead(String s, int i) {
    }

    @Override
    public void onCmdMessageRead(String s, String s1) {
    }

    @Override
    public void onMessageCanceled(String s, String s1) {
        initData();
    }

    @Override
    public void onDeleteMessage(String s, String s1) {
        initData();
    }

    @Override
    public void onMessageConfirmed(String s) {
    }

    @Override
    public void onMessageClear() {
        initData();
    }

    @Override
    public void onMessageSetTopOrUnTop(String s) {
        initData();
    }
}
