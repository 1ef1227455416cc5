/*
 * Shows a group's description and lets the user change it through the client's group manager. The
 * group id, current description and role come from the launching intent. A text watcher reveals
 * the save action only when the text has changed. Saving shows a waiting dialog and calls
 * updateGroupDesc. On success it posts a group event carrying the returned group on the default
 * EventBus and closes; on error it shows the message as a toast and stays open.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.event.QDGroupEvent;
import com.qd.teamwork.utils.OnMultiClickListener;

import org.greenrobot.eventbus.EventBus;

public class QDGroupSetDescActivity extends QDBaseActivity {

    private String groupId;
    private EditText etInput;
    private String groupDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_set_desc);
        initTitleView();

        groupId = getIntent().getStringExtra("groupId");
        groupDesc = getIntent().getStringExtra("groupDesc");
        // A missing groupRole extra falls back to 0, which disables editing below.
        int groupRole = getIntent().getIntExtra("groupRole", 0);

        etInput = findViewById(R.id.et_input);

        etInput.setText(groupDesc);
        // Places the cursor after the prefilled text instead of at the start.
        etInput.setSelection(etInput.length());

        tvTitleBack.setText(R.string.group_desc);
        tvTitleRight.setText(R.string.str_save);
        // Save stays hidden at first. The watcher is attached only after setText, so prefilling
        // the field never reveals it.
        tvTitleRight.setVisibility(View.GONE);

        // Role 0 may not edit the description
        if (groupRole == 0) {
            etInput.setEnabled(false);
        }

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Save appears only for non-empty text that differs from the original, ignoring
                // case. For example, if the original is "Team A", typing "team a" keeps it hidden,
                // and clearing the field hides it again.
                if (s.length() != 0 && !s.toString().equalsIgnoreCase(groupDesc)) {
                    tvTitleRight.setVisibility(View.VISIBLE);
                } else {
                    tvTitleRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getWaitingDialog().show();
                QDClient.getInstance().getGroupManager().updateGroupDesc(groupId, etInput.getText().toString(), new QDResultCallBack<QDGroup>() {
                    @Override
                    public void onSuccess(QDGroup group) {
                        getWaitingDialog().dismiss();
                        QDGroupEvent groupEvent = new QDGroupEvent();
                        // Mode 1 marks a description change, against 0 for the name and 2 for the
                        // nickname posted by the sibling screens.
                        groupEvent.setMode(1);
                        groupEvent.setGroupId(groupId);
                        groupEvent.setGroup(group);
                        EventBus.getDefault().post(groupEvent);
                        // The screen closes only after a successful update, so after an error the
                        // user can edit and retry.
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, error);
                    }
                });
            }
        });
    }
}
