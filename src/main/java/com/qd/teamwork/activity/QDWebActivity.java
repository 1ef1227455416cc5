package com.qd.teamwork.activity;

import android.os.Bundle;

import com.eldanix.base.model.QDAccHistoryModel;
import com.qd.teamwork.R;
import com.qd.teamwork.fragment.QDWebFragment;

/**
 * The web app container: hosts QDWebFragment for the page "webUrl", with the window settings
 * "info" and the shared article "accArticle" when they are given; back goes back in the page's
 * history first.
 */
public class QDWebActivity extends QDBaseActivity {
    private QDWebFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        fragment = QDWebFragment.newInstance(getIntent().getStringExtra("webUrl"), getIntent().getStringExtra("info"),
                (QDAccHistoryModel) getIntent().getSerializableExtra("accArticle"));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        fragment.onBackClick();
    }
}
