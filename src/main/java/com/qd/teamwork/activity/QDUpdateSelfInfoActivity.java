/*
 * Lets the user edit one profile field given by the caller and returns the edited text as the
 * activity result. onCreate reads the "info", "mode" and "title" extras, prefills the input, and
 * sets the input type or a length limit by mode. The text watcher shows the save button only when
 * the text is non-empty and differs from the original. The save click checks email mode, then
 * returns "info" and "mode" with RESULT_OK.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.QDUtils;

public class QDUpdateSelfInfoActivity extends QDBaseActivity implements TextWatcher {

    private EditText etInput;

    /**
     * Original value from the caller; onTextChanged compares the current text against it to decide
     * whether saving is offered.
     */
    private String info;

    /**
     * Field mode from the "mode" extra; it selects input type, length limit and email check, and
     * is echoed back so the caller knows which field was edited.
     */
    private String key;

    private String title;
    /**
     * 修改自己资料的界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_self_info);
        initTitleView();
        etInput = (EditText) findViewById(R.id.et_input);
        tvTitleRight.setText(R.string.str_save);
        Intent intent = getIntent();
        info = intent.getStringExtra("info");
        key = intent.getStringExtra("mode");
        title = intent.getStringExtra("title");
        etInput.setText(info);
        // Moves the cursor to the end of the prefilled text.
        etInput.setSelection(etInput.length());
        tvTitleBack.setText(title);
        //区分不同输入框的数据类型
        if (TextUtils.equals(key, "mobile")||TextUtils.equals(key, "phone")){
            etInput.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        if (TextUtils.equals(key, "intro")) {
            // Intro text is capped at 50 characters; setFilters replaces any filters already on
            // the field.
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }
        // Registered after setText, so the prefill itself does not fire onTextChanged.
        etInput.addTextChangedListener(this);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input=etInput.getText().toString();
                if(TextUtils.equals(key, "email")){
                    boolean isEmail = QDUtils.isEmail(input);
                    if(!isEmail) {
                        QDUtil.showToast(context, R.string.warn_enter_the_correct_email);
                        // With an invalid email the screen stays open and no result is set.
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("info", etInput.getText().toString());
                intent.putExtra("mode", key);
                //返回数据
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The comparison ignores case, so changing "Foo" to "foo" still hides the save button, as
        // does clearing the field.
        if (s.toString().equalsIgnoreCase(info) || s.length() == 0) {
            tvTitleRight.setVisibility(View.GONE);
        } else {
            tvTitleRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
