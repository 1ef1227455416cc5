package com.qd.teamwork.activity;

import android.os.Bundle;

import com.qd.teamwork.R;
import com.qd.teamwork.fragment.QDMsgGroupFragment;

/**
 * The chat module's main screen (reached after its own login and from chat notifications): the
 * chat sessions.
 */
public class QDMainActivity extends QDBaseActivity implements QDMainImpl {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container_layout, QDMsgGroupFragment.newInstance(getIntent().getBooleanExtra("isFromLogin", false)))
                    .commit();
        }
    }

    @Override
    public void showMsgPoint(int num) {
        // the sessions show their own unread counts
    }
}
