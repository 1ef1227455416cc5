/*
 * Renames a label. The title-bar save action appears only when the text is non-empty and differs
 * from the current title, ignoring case. Saving checks for an empty name and for a duplicate in
 * labelTitleList, then calls setLabelName. On success the updated label goes back with RESULT_OK.
 */
package com.qd.teamwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDLabel;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;

import java.util.List;

/**
 * 类名：QDLabelSetNameActivity<br>
 * 描述：标签设置名称<br>
 */
public class QDLabelSetNameActivity extends QDBaseActivity {
    private List<String> labelTitleList; // 标签名称列表
    private QDLabel label; // 标签对象

    private EditText etName; // 名称编辑框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_set_name);
        initTitleView();
        label = (QDLabel) getIntent().getSerializableExtra("label");
        labelTitleList = getIntent().getStringArrayListExtra("labelTitleList");
        tvTitleBack.setText(R.string.modify_label_name);
        etName = findViewById(R.id.et_name);
        etName.setText(label.getTitle());
        // Puts the cursor after the prefilled title.
        etName.setSelection(etName.length());
        tvTitleRight.setText(R.string.str_save);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // For the title "Work", typing "work" or clearing the field hides save, while
                // "Work2" shows it.
                if (charSequence.length() == 0 || charSequence.toString().equalsIgnoreCase(label.getTitle())) {
                    tvTitleRight.setVisibility(View.GONE);
                } else {
                    tvTitleRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Declared final so the callback can use it after the request succeeds.
                final String title = etName.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    QDUtil.showToast(context, R.string.label_name_empty);
                    return;
                } else if (labelTitleList.contains(title)) {
                    QDUtil.showToast(context, R.string.label_name_exist);
                    return;
                }
                getWaitingDialog().show();
                QDClient.getInstance().getFriendManager().setLabelName(label.getGid(), title, new QDResultCallBack() {
                    @Override
                    public void onError(String error) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, error);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        getWaitingDialog().dismiss();
                        // The title changes locally only after the server accepts it, and the
                        // changed label is returned to the caller.
                        label.setTitle(title);
                        Intent intent = new Intent();
                        intent.putExtra("label", label);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }
}
