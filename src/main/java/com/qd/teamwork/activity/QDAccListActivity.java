package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.View;

import com.qd.teamwork.R;

/**
 * All subscription accounts, followed ones first; a row opens the account's detail.
 */
public class QDAccListActivity extends QDAccSelfActivity {

    {
        isHaveTag = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitleBack.setText(R.string.acc_list);
        ivTitleRight.setVisibility(View.GONE);
    }
}
