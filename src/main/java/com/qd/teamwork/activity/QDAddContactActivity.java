/*
 * Form for asking to add a contact or join a group, chosen by the mode extra: 0 means friend, any
 * other value means group. The target's id, name and avatar come from the intent and fill the
 * header; the message box is prefilled from a format string holding the logged-in user's name.
 * Tapping apply sends a friend invite with message and remark, or a join request with the message
 * only. On success it opens the success screen with the same mode and finishes this one.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;

/**
 * 填写申请资料
 */
public class QDAddContactActivity extends QDBaseActivity {

    private EditText etInfo;
    private EditText etRemark;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvDept;

    private String strIam;
    /**
     * A user id in friend mode; in group mode the same extra is passed to applyJoinGroup as the
     * group id.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        initView();
        initTitleView();

        userId = getIntent().getStringExtra("userId");
        String userName = getIntent().getStringExtra("userName");
        String userIcon = getIntent().getStringExtra("userAvatar");
        // Defaults to 0, so an intent without mode is treated as a friend request.
        int mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0) {
            GlideEngine.getInstance().loadUserIcon(context, userId, userName, userIcon, ivIcon);
        } else {
            GlideEngine.getInstance().loadGroupIcon(context, userIcon, ivIcon);
        }
        tvName.setText(userName);

        if (mode == 0) {
            tvTitleBack.setText(R.string.add_contact_title);
            strIam = getResources().getString(R.string.i_am);
        } else {
            tvTitleBack.setText(R.string.apply_group_title);
            strIam = getResources().getString(R.string.hint_join_group);
        }

        // strIam must contain a placeholder for the user's name; the cursor is then moved to the
        // end so typing appends.
        etInfo.setText(String.format(strIam, QDLoginInfo.getInstance().getUserName()));
        etInfo.setSelection(etInfo.length());

        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = etInfo.getText().toString();
                String remark = etRemark.getText().toString();

                QDResultCallBack callBack = new QDResultCallBack() {
                    @Override
                    public void onError(String error) {
                        QDUtil.showToast(context, error);
                    }

                    @Override
                    public void onSuccess(Object model) {
                        Intent it = new Intent(context, QDOperationSuccessActivity.class);
                        it.putExtra("mode", mode);
                        startActivity(it);
                        // Finishing keeps back navigation from returning to a request that has
                        // already been sent.
                        finish();
                    }
                };

                if (mode == 0) {
                    //添加好友
                    QDClient.getInstance().getFriendManager().inviteFriend(userId, msg, remark, callBack);
                } else {
                    //申请加群
                    QDClient.getInstance().getGroupManager().applyJoinGroup(userId, msg, callBack);
                }
            }
        });
    }

    private void initView() {
        etInfo = findViewById(R.id.et_info);
        etRemark = findViewById(R.id.et_remark);
        ivIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_name);
        tvDept = findViewById(R.id.tv_dept);
    }

    //取逗号分隔的部门路径中的最后一段
    private String getChildDeptName(String des) {
        // For "a,b,c" the array is [a, b, c] and "c" is returned; split drops trailing empty
        // pieces, so "a,b," gives "b", and a string of only commas gives an empty array, making
        // the index lookup throw.
        String index[] = des.split(",");
        return index[index.length - 1];
    }
}
