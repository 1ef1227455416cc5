package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.database.QDMessageDao;
import com.qd.teamwork.R;
import com.qd.teamwork.fragment.QDAppFragment;
import com.qd.teamwork.fragment.QDMsgGroupFragment;
import com.qd.teamwork.fragment.QDSelfAppFragment;
import com.qd.teamwork.fragment.QDSelfFragment;
import com.qd.teamwork.fragment.QDWorkFragment;

/**
 * The chat module's main screen (reached after its own login and from chat notifications): the
 * chat sessions, the work portal, the to-do inbox, my apps and Me, one bottom tab each.
 */
public class QDMainActivity extends QDBaseActivity implements QDMainImpl, View.OnClickListener {

    private static final int[] TABS = {R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
    private final Fragment[] fragments = new Fragment[TABS.length];
    private int current = -1;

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
        showTab(0);
        showAppPoint();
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
     * The Me tab's mark: shown while a colleague-circle message is unread.
     */
    public void showSelfPoint() {
        findViewById(R.id.iv_self_point).setVisibility(QDMessageDao.getInstance().getLastUnreadCircleMessage() != null ? View.VISIBLE : View.GONE);
    }
}
