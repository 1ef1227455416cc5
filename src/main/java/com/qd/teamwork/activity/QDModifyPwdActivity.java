/*
 * A form for changing the account password. It checks the three fields locally and stops at the
 * first failure with a toast. It then calls setUserPwd. On success, when offline it clears the
 * saved login and opens the login screen in a fresh task; when online it shows the waiting dialog
 * and calls loginOut, and the dialog is dismissed in onPause.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;

public class QDModifyPwdActivity extends QDBaseActivity {
    private TextView tvAccount;
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etNewPwdAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        initTitleView();
        initView();
        tvTitleBack.setText(R.string.modify_pwd);
        tvAccount.setText(QDLoginInfo.getInstance().getAccount());

    }

    private void initView() {
        tvAccount = (TextView) findViewById(R.id.tv_account);
        etOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etNewPwdAgain = (EditText) findViewById(R.id.et_new_pwd_again);

        findViewById(R.id.btn_save).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                modifyPwd();
            }
        });
    }

    /**
     * Checks run in order: empty old, empty new, empty confirmation, mismatch, new equal to old.
     * Example: old "a", new "b", confirmation "c" fails the mismatch check.
     */
    private void modifyPwd() {
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String newPwdAgain = etNewPwdAgain.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            QDUtil.showToast(context, R.string.empty_old_pwd);
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            QDUtil.showToast(context, R.string.empty_new_pwd);
            return;
        }
        if (TextUtils.isEmpty(newPwdAgain)) {
            QDUtil.showToast(context, R.string.empty_new_pwd_again);
            return;
        }
        if (!TextUtils.equals(newPwd, newPwdAgain)) {
            QDUtil.showToast(context, R.string.pwd_not_equal);
            return;
        }
        if (TextUtils.equals(oldPwd, newPwd)) {
            QDUtil.showToast(context, R.string.new_pwd_not_equal_old_pwd);
            return;
        }

        // No waiting dialog is shown during this request.
        QDClient.getInstance().getSelfManager().setUserPwd(oldPwd, newPwd, new QDResultCallBack() {

            @Override
            public void onError(String msg) {
                QDUtil.showToast(context, msg);
            }

            @Override
            public void onSuccess(Object data) {
                QDUtil.showToast(context, R.string.modify_pwd_success);
                // Offline, the login flag is cleared and saved, and CLEAR_TASK with NEW_TASK drops
                // the whole back stack. Online, loginOut runs and this screen does not navigate by
                // itself.
                if (!QDClient.getInstance().isOnline()) {
                    QDLoginInfo.getInstance().setLogin(false);
                    QDLoginInfo.getInstance().save();
                    Intent intent = new Intent(context, QDLoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    getWaitingDialog().show();
                    QDClient.getInstance().loginOut();
                }
            }
        });
    }

    /**
     * Dismisses the dialog so it does not outlive the screen once it is left, for example after
     * loginOut.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getWaitingDialog().dismiss();
    }
}
