/*
 * Edits a group's name on a layout with an icon, a title, a warning line and a complete button.
 * The group id, current name and icon come from the launching intent. The button is enabled only
 * while the text is non-empty and differs from the original, ignoring case. On success it passes
 * the server's id and name to the presenter, posts a group event with the returned group and
 * closes. Its protected fields and btnBgChange let QDGroupSetNicknameActivity reuse this layout
 * and button with its own texts and handlers.
 */
package com.qd.teamwork.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsarix.szfjzxy.ui.contract.QDGroupSetNameContract;
import com.solsarix.szfjzxy.ui.presenter.QDGroupSetNamePresenter;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.event.QDGroupEvent;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;

import org.greenrobot.eventbus.EventBus;

public class QDGroupSetNameActivity extends QDBaseActivity implements QDGroupSetNameContract.View {

    /**
     * These fields are protected because QDGroupSetNicknameActivity reads them and reassigns
     * etInput after this onCreate has run.
     */
    protected String groupId;
    protected EditText etInput;
    protected TextView tvTitle;
    protected TextView tvWarn;
    protected ImageView ivIcon;
    protected Button btnComplete;
    private String groupName;
    private QDGroupSetNamePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_set_name);
        initTitleView();

        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");

        etInput = (EditText) findViewById(R.id.et_input);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvWarn = (TextView) findViewById(R.id.tv_warn);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        btnComplete = (Button) findViewById(R.id.btn_complete);

        // The presenter is handed this activity as its contract view.
        mPresenter = new QDGroupSetNamePresenter(this);

        // The icon is loaded from the groupIcon intent extra.
        GlideEngine.getInstance().loadGroupIcon(context, getIntent().getStringExtra("groupIcon"), ivIcon);
        tvTitle.setText(R.string.modify_group_chat_name);
        tvWarn.setText(R.string.modify_group_chat_name_warn);
        // The button starts disabled. The watcher is added only after setText, so prefilling the
        // current name leaves it disabled.
        btnBgChange(false);

        etInput.setText(groupName);
        etInput.setSelection(etInput.length());
        tvTitleBack.setText(R.string.group_name);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // For example, with the original "Sales", typing "sales" keeps the button
                // disabled, and "Sales 2" enables it. An empty field always disables it.
                if (charSequence.length() != 0 && !charSequence.toString().equalsIgnoreCase(groupName)) {
                    btnBgChange(true);
                } else {
                    btnBgChange(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        btnComplete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getWaitingDialog().show();
                QDClient.getInstance().getGroupManager().updateGroupName(groupId, etInput.getText().toString(), new QDResultCallBack<QDGroup>() {
                    @Override
                    public void onSuccess(QDGroup group) {
                        getWaitingDialog().dismiss();
                        // The presenter gets the id and name from the server's reply, not the
                        // typed text.
                        mPresenter.updateName(group.getId(), group.getName());
                        QDGroupEvent groupEvent = new QDGroupEvent();
                        // Mode 0 marks a name change. The description screen uses 1 and the
                        // nickname screen uses 2.
                        groupEvent.setMode(0);
                        groupEvent.setGroupId(groupId);
                        groupEvent.setGroup(group);
                        EventBus.getDefault().post(groupEvent);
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

    /**
     * Sets the enabled state and the look together, so the button only appears active when it can
     * be pressed. True gives a blue background with white text. False gives a gray background with
     * gray text and disables clicks.
     */
    protected void btnBgChange(boolean isComplete) {
        if (isComplete) {
            btnComplete.setEnabled(true);
            btnComplete.setBackgroundResource(R.drawable.bg_blue_round_5dp);
            btnComplete.setTextColor(Color.WHITE);
        } else {
            btnComplete.setEnabled(false);
            btnComplete.setBackgroundResource(R.drawable.bg_gray_round_5dp);
            btnComplete.setTextColor(Color.parseColor("#B2B2B2"));
        }
    }
}
