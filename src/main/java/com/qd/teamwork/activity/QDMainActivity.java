package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldanix.base.callback.QDLoginOutCallBack;
import com.eldanix.base.callback.QDLoginOutCallBackManager;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.database.QDMessageDao;
import com.qd.teamwork.R;
import com.qd.teamwork.fragment.QDAppFragment;
import com.qd.teamwork.fragment.QDContactFragment;
import com.qd.teamwork.fragment.QDMsgGroupFragment;
import com.qd.teamwork.fragment.QDSelfAppFragment;
import com.qd.teamwork.fragment.QDSelfFragment;
import com.qd.teamwork.fragment.QDWorkFragment;

/**
 * The chat module's main screen (reached from its splash, after its own login and from chat
 * notifications): the chat sessions, the work portal, the to-do inbox, my apps, Me and the contacts,
 * one bottom tab each. It takes the client's logout while it lives.
 */
public class QDMainActivity extends QDBaseActivity implements QDMainImpl, QDMainContaceImpl, View.OnClickListener, QDLoginOutCallBack {

    private static final int[] TABS = {R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab_contact};
    private final Fragment[] fragments = new Fragment[TABS.length];
    private int current = -1;
    /** The logout callback this screen stands in for while it lives (the app's, when it hosts the module). */
    private QDLoginOutCallBack hostCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        boolean isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        fragments[0] = QDMsgGroupFragment.newInstance(isFromLogin);
        fragments[1] = QDWorkFragment.newInstance(isFromLogin);
        fragments[2] = QDAppFragment.newInstance();
        fragments[3] = QDSelfAppFragment.newInstance();
        fragments[4] = QDSelfFragment.newInstance();
        fragments[5] = QDContactFragment.newInstance();
        showTab(0);
        showAppPoint();
        // The client's logout (settings, password change) and kick-out end here.
        hostCallBack = QDLoginOutCallBackManager.getInstance().getCallBack();
        QDLoginOutCallBackManager.getInstance().setCallBack(this);
    }

    /**
     * Logged out: the module's login screen, in a new task.
     */
    @Override
    public void onLoginOut() {
        Intent intent = new Intent(context, QDLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onKickOut(int code) {
        onLoginOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (QDLoginOutCallBackManager.getInstance().getCallBack() == this) {
            QDLoginOutCallBackManager.getInstance().setCallBack(hostCallBack);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    /**
     * Adds a tab's fragment the first time it is shown and hides the others.
     */
    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_container_layout, fragments[index]);
        }
        transaction.commitNow();
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(i == index);
        }
        current = index;
        if (index == 2) {
            ((QDAppFragment) fragments[2]).autoRefresh();
        }
    }

    @Override
    public void showMsgPoint(int num) {
        // the sessions show their own unread counts
    }

    /**
     * The to-do tab's mark: shown while new to-do items wait to be loaded.
     */
    public void showAppPoint() {
        findViewById(R.id.iv_app_point).setVisibility(QDSDKConfig.getInstance().isHaveNewDealMsg() ? View.VISIBLE : View.GONE);
    }

    /**
     * The contacts tab's mark: the number of unread friend and group requests.
     */
    @Override
    public void showContactPoint(int num) {
        TextView point = findViewById(R.id.tv_contact_point);
        point.setText(String.valueOf(num));
        point.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The Me tab's mark: shown while a colleague-circle message is unread.
     */
    public void showSelfPoint() {
        findViewById(R.id.iv_self_point).setVisibility(QDMessageDao.getInstance().getLastUnreadCircleMessage() != null ? View.VISIBLE : View.GONE);
    }
}
