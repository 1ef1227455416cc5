/*
 * A confirmation screen shown after adding a contact or applying to join a group. The "mode" extra
 * selects the title and message. The back control is hidden and the close button in the title bar
 * finishes the screen.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDOperationSuccessActivity extends QDBaseActivity {
    public static final int MODE_OF_FRIEND = 0;
    public static final int MODE_OF_GROUP = 1;
    private TextView tvInfo;
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_success);
        initTitleView();
        // INVISIBLE keeps the back view's layout space while hiding it.
        tvTitleBack.setVisibility(View.INVISIBLE);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_close);

        // A missing extra defaults to the friend texts.
        mode = getIntent().getIntExtra("mode", MODE_OF_FRIEND);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        // Any value other than 0, not only MODE_OF_GROUP, shows the group texts.
        if (mode == MODE_OF_FRIEND) {
            tvTitleName.setText(R.string.add_contact_title);
            tvInfo.setText(R.string.add_contact_success);
        } else {
            tvTitleName.setText(R.string.group_apply);
            tvInfo.setText(R.string.apply_group_success);
        }
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
