/*
 * Loads one subscription account by "accId" behind a waiting dialog, then fills in its icon, name
 * and intro and shows the follow button. The loaded model in acc is the state both buttons rely
 * on. The follow button asks the server for the opposite of isFollow. The enter button, shown only
 * while the account is followed, opens its articles with the account's name as title.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDAccModel;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;

/**
 * One subscription account ("accId"): its icon, name and intro; follow or unfollow it, and open
 * its messages once followed.
 */
public class QDAccDetailActivity extends QDBaseActivity {
    private String accId;
    /**
     * Null until getAccDetail succeeds; both click handlers and showFollow read it.
     */
    private QDAccModel acc;
    private Button btnFollow;
    private Button btnEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acc_detail);
        initTitleView();
        tvTitleBack.setText(R.string.acc_detail);
        accId = getIntent().getStringExtra("accId");
        btnFollow = findViewById(R.id.btn_follow);
        btnEnter = findViewById(R.id.btn_enter);
        btnFollow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // isFollow 1 means followed, so a tap asks for the opposite: 1 leads to unfollow,
                // and 0 or any other value leads to follow.
                setFollow(acc.getIsFollow() != 1);
            }
        });
        btnEnter.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent it = new Intent(context, QDAccChatActivity.class);
                it.putExtra("accId", accId);
                it.putExtra("title", acc.getName());
                startActivity(it);
            }
        });
        // The dialog is dismissed in both the success and error callbacks.
        getWaitingDialog().show();
        QDClient.getInstance().getAccManager().getAccDetail(accId, new QDResultCallBack<QDAccModel>() {
            @Override
            public void onSuccess(QDAccModel model) {
                getWaitingDialog().dismiss();
                acc = model;
                GlideEngine.getInstance().loadWithUrl(context, acc.getIcon(), (ImageView) findViewById(R.id.iv_icon));
                ((TextView) findViewById(R.id.tv_name)).setText(acc.getName());
                ((TextView) findViewById(R.id.tv_intro)).setText(acc.getIntro());
                showFollow();
            }

            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, getResources().getString(R.string.acc_get_list_error) + error);
            }
        });
    }

    private void showFollow() {
        boolean follow = acc.getIsFollow() == 1;
        btnFollow.setVisibility(View.VISIBLE);
        btnFollow.setText(follow ? R.string.acc_cancel_follow : R.string.acc_follow);
        // Opening the account's messages is offered only while it is followed.
        btnEnter.setVisibility(follow ? View.VISIBLE : View.GONE);
    }

    private void setFollow(final boolean follow) {
        QDResultCallBack<Boolean> callBack = new QDResultCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                // The local model changes only after the request succeeds, so the button text
                // matches what the server accepted. On error the state stays as it was and a toast
                // shows the error.
                acc.setIsFollow(follow ? 1 : 0);
                showFollow();
            }

            @Override
            public void onError(String error) {
                QDUtil.showToast(context, error);
            }
        };
        if (follow) {
            // One callback serves both requests, because it updates acc from the follow value
            // captured for this tap.
            QDClient.getInstance().getAccManager().followAcc(accId, callBack);
        } else {
            QDClient.getInstance().getAccManager().cancelFollowAcc(accId, callBack);
        }
    }
}
