/*
 * Shows one apply received from the list screen and lets the user accept it or blacklist its
 * sender. Group applies (type 1) and friend applies are accepted through different managers. On
 * success the local store marks the apply with status 1, and the buttons are disabled. A waiting
 * dialog covers each request until its callback dismisses it.
 */
package com.qd.teamwork.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDApply;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDApplyDao;
import com.eldanix.base.http.QDFriendManager;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;

public class QDApplicationDetailActivity extends QDBaseActivity implements View.OnClickListener {

    private String strApplyFriend, strApplyGroup;
    private TextView tvTitle, tvSubject;
    private ImageView ivIcon;
    private Button btnPassed, btnAddBlack;
    private QDApply apply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_detail);
        initView();
        initTitleView();
        tvTitleBack.setText(R.string.apply_detail);
        strApplyFriend = getResources().getString(R.string.apply_friend);
        strApplyGroup = getResources().getString(R.string.apply_group);
        // The "apply" key must match the extra that QDApplicationActivity puts on the intent.
        apply = (QDApply) getIntent().getSerializableExtra("apply");
        // For a group apply, the title format is filled with both name and extData, and a fixed
        // group icon is shown. For a friend apply, only name fills the title, and the icon is
        // loaded from id, name and extData.
        if (apply.getType() == 1) {
            tvTitle.setText(String.format(strApplyGroup, apply.getName(), apply.getExtData()));
            ivIcon.setImageResource(R.mipmap.ic_default_group_icon);
        }else {
            tvTitle.setText(String.format(strApplyFriend, apply.getName()));
            GlideEngine.getInstance().loadUserIcon(context, apply.getId(), apply.getName(), apply.getExtData(), ivIcon);
        }
        tvSubject.setText(apply.getValidation());
        // Status 1 is the value dealApply stores after a successful accept, so reopening a handled
        // apply shows it already accepted.
        if (apply.getStatus() == 1){
            setBtnUnenable();
        }
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubject = (TextView) findViewById(R.id.tv_subject);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        btnPassed = (Button) findViewById(R.id.btn_passed);
        btnAddBlack = (Button) findViewById(R.id.btn_add_black);
        findViewById(R.id.btn_passed).setOnClickListener(this);
        findViewById(R.id.btn_add_black).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_passed:
                dealApply();
                break;
            case R.id.btn_add_black:
                addBlack();
                break;
        }
    }

    private void dealApply() {
        // Both callbacks dismiss the dialog first. Only onSuccess writes status 1 to the store and
        // disables the buttons, so after an error the user can try again.
        QDResultCallBack callBack = new QDResultCallBack() {
            @Override
            public void onSuccess(Object data) {
                getWaitingDialog().dismiss();
                if (apply.getType() == 1) {
                    QDApplyDao.getInstance().setGroupApplyStatus(apply.getId(), apply.getTargetId(), 1);
                }else {
                    QDApplyDao.getInstance().setFriendApplyStatus(apply.getId(), 1);
                }
                setBtnUnenable();
            }

            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }
        };
       getWaitingDialog().show();
        // Group applies need targetId as well as id. The 1 passed here is the same value that
        // onSuccess stores as the apply's status.
        if (apply.getType() == 1) {
            QDClient.getInstance().getGroupManager().dealInvite(apply.getId(), apply.getTargetId(),
                    1,"", callBack);
        }else {
            QDFriendManager.getInstance().dealInvite(apply.getId(), 1, "", callBack);
        }
    }

    /**
     * A successful blacklist only shows a toast. It leaves the stored apply and the buttons
     * unchanged, so the accept button stays usable.
     */
    private void addBlack() {
        getWaitingDialog().show();
        QDClient.getInstance().getFriendManager().setBlack(apply.getId(), new QDResultCallBack() {
            @Override
            public void onSuccess(Object data) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, R.string.add_success);
            }

            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }
        });
    }

    /**
     * Passing 0 to setBackgroundResource removes the button's background. The blacklist button is
     * hidden as well, leaving no action on the screen.
     */
    private void setBtnUnenable() {
        btnPassed.setEnabled(false);
        btnPassed.setBackgroundResource(0);
        btnPassed.setTextColor(Color.parseColor("#909090"));
        btnPassed.setText(R.string.str_added);
        btnAddBlack.setVisibility(View.GONE);
    }
}
