/*
 * Collects a signature text of up to 200 characters. When the title-bar send button is tapped, it
 * returns the text to the calling screen as the "info" extra of an OK result.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;

/**
 * 新建签名
 */
public class QDCreateSignActivity extends QDBaseActivity {
    private EditText etInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_sign_message);
        initTitleView();
        tvTitleBack.setText(R.string.create_sign_message);
        etInput = findViewById(R.id.et_input);
        tvTitleRight.setText(R.string.str_send);
        tvTitleRight.setVisibility(View.VISIBLE);
        // Caps typed or pasted input at 200 characters, so the returned text never exceeds that
        // length before trimming.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                String content = etInput.getText().toString().trim();
                // Blank or whitespace-only input is ignored: no result is set and the screen stays
                // open.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("info", content);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, which also covers the
        // finish() after sending.
        hideSoftInput();
    }
}
