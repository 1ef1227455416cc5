/*
 * Reuses the group-name screen to edit the user's own nickname in a group. It first runs the
 * parent's onCreate for the layout, icon, watcher and button. It then replaces the prefilled text,
 * the labels and the click handler. Saving calls updateGroupNickName, passes the returned member's
 * group id, account and nickname to the presenter, posts a group event with the member and closes.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.solsarix.szfjzxy.ui.contract.QDGroupSetNicknameContract;
import com.solsarix.szfjzxy.ui.presenter.QDGroupSetNicknamePresenter;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.event.QDGroupEvent;
import com.qd.teamwork.utils.OnMultiClickListener;

import org.greenrobot.eventbus.EventBus;

public class QDGroupSetNicknameActivity extends QDGroupSetNameActivity implements QDGroupSetNicknameContract.View {
    private String nickName;
    private QDGroupSetNicknamePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nickName = getIntent().getStringExtra("groupNickname");
        etInput = (EditText) findViewById(R.id.et_input);
        // The parent's watcher is already attached and compares against the group name. This
        // setText can therefore enable the button, which the next line resets.
        etInput.setText(nickName);
        etInput.setSelection(etInput.length());
        btnBgChange(false);
        tvTitleBack.setText(R.string.group_nickname);
        tvTitle.setText(R.string.modify_group_nickname);
        tvWarn.setText(R.string.modify_group_nickname_warn);
        mPresenter = new QDGroupSetNicknamePresenter(this);

        // The parent's watcher stays attached as well. Because this one is added after it, its
        // btnBgChange call runs last on each change and decides the button state.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // For example, with the nickname "Ann", typing "ANN" keeps the button disabled and
                // "Anna" enables it.
                if (charSequence.length() != 0 && !charSequence.toString().equalsIgnoreCase(nickName)) {
                    btnBgChange(true);
                } else {
                    btnBgChange(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setOnClickListener replaces the parent's handler, so pressing the button updates only
        // the nickname, never the group name.
        btnComplete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getWaitingDialog().show();
                QDClient.getInstance().getGroupManager().updateGroupNickName(groupId, etInput.getText().toString(), new QDResultCallBack<QDGroupMember>() {
                    @Override
                    public void onSuccess(QDGroupMember member) {
                        getWaitingDialog().dismiss();
                        // The presenter gets the values from the server's member reply rather than
                        // the typed text.
                        mPresenter.updateName(member.getGroupId(), member.getAccount(), member.getNickName());
                        QDGroupEvent groupEvent = new QDGroupEvent();
                        // Mode 2 marks a nickname change. The event carries the member, with the
                        // group id taken from that member, instead of a group.
                        groupEvent.setMode(2);
                        groupEvent.setGroupId(member.getGroupId());
                        groupEvent.setMember(member);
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
}
