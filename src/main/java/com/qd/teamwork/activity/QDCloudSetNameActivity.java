/*
 * Lets the user type a new name for a cloud file or folder and returns it to the caller as the
 * "info" extra with RESULT_OK. The caller's intent supplies an optional title, the current name
 * ("info") and whether the item is a file. For a file whose name has a dot, the part before the
 * last dot is highlighted and the caret is put before the extension. Typing or deleting at that
 * point then clears the highlighted base name and keeps the extension, while tapping elsewhere
 * removes the highlight. Confirming checks the name and asks before accepting a changed extension.
 */
package com.qd.teamwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;

import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDWarnDialog;

public class QDCloudSetNameActivity extends QDBaseActivity {

    private EditText editText;
    /**
     * Original name from the intent, and also what the text watcher compares against to decide
     * whether the confirm action is shown.
     */
    private String info;
    /**
     * Extension from the last dot onward, e.g. ".pdf" for "report.pdf"; it stays null when the
     * item is not a file or its name has no dot.
     */
    private String ext;
    /**
     * Position of the last dot, which is both the end of the highlight and where the caret is
     * placed; 6 for "report.pdf".
     */
    private int index;
    private boolean isFile;

    @Override
    protected void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_set_name);

        initTitleView();

        editText = findViewById(R.id.et_input);
        InputFilter[] filters = {new InputFilter.LengthFilter(200)};//输入长度最大限制为200
        editText.setFilters(filters);

        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.cloud_create_folder);
        }
        tvTitleBack.setText(title);
        info = getIntent().getStringExtra("info");
        isFile = getIntent().getBooleanExtra("isFile", false);
        tvTitleRight.setText(R.string.str_complete);
        // With no original name the confirm action is shown at once; with one, the watcher below
        // shows it only after the text differs from that name.
        if (TextUtils.isEmpty(info)) {
            tvTitleRight.setVisibility(View.VISIBLE);
        } else {
            editText.setText(info);
            editText.setSelection(editText.length());
        }
        // Because lastIndexOf is used, "a.tar.gz" keeps ".gz" as its extension and highlights
        // "a.tar".
        if (isFile && info.contains(".")) {
            index = info.lastIndexOf(".");
            ext = info.substring(index);
            SpannableString spannableString = new SpannableString(info);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#AC00FF30"));
            // INCLUSIVE_EXCLUSIVE keeps text typed at the span's end outside it, so the span still
            // ends where the caret sits, which is the position the watcher checks.
            spannableString.setSpan(backgroundColorSpan, 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 将那段文本设置色值
            editText.setText(spannableString);
            editText.setSelection(index);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            QDUtils.openKeybord(editText, context);//弹起键盘
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is hidden while the text equals the original name, so an unchanged name
                // cannot be submitted.
                if (!TextUtils.isEmpty(info)) {
                    if (TextUtils.equals(s, info)) {
                        tvTitleRight.setVisibility(View.GONE);
                    } else {
                        tvTitleRight.setVisibility(View.VISIBLE);
                    }
                }
                // An edit that starts exactly at a highlight's end removes the highlighted text:
                // with "report.pdf" and the caret at 6, typing "x" gives start 6 and span 0..6, so
                // 0..6 is deleted and "x.pdf" remains.
                if (isFile) {
                    BackgroundColorSpan[] spans = editText.getText().getSpans(0, editText.length(), BackgroundColorSpan.class);
                    for (BackgroundColorSpan span : spans) {
                        int end = editText.getText().getSpanEnd(span);
                        if (end == start){
                            int span_start = editText.getText().getSpanStart(span);
                            editText.getText().delete(span_start, end);
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFile) {
                    BackgroundColorSpan[] spans = editText.getText().getSpans(0, editText.length(), BackgroundColorSpan.class);
                    int selection = editText.getSelectionStart();
                    if (spans.length != 0) {
                        // Caret still before the extension: the highlight is kept so that the next
                        // keystroke replaces the base name.
                        if (selection == index) {

                        } else {
                            // At any other caret position the text is reset to a plain String,
                            // which drops the span so that edits behave normally; the earlier
                            // caret is then restored, clamped to the new length.
                            editText.setText(editText.getText().toString());
                            if (selection > editText.length()) {
                                editText.setSelection(editText.length());
                            } else {
                                editText.setSelection(selection);
                            }
                        }

                    }
                }
            }
        });
        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String input = editText.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    QDUtil.showToast(context, R.string.cloud_file_or_folder_name_empty);
                } else {
                    // A name that is only the extension, e.g. ".pdf", is rejected with the same
                    // message as an empty name.
                    if (isFile && ext != null && ext.equalsIgnoreCase(input)) {
                        QDUtil.showToast(context, R.string.cloud_file_or_folder_name_empty);

                    } else if (isFile && ext != null && !input.endsWith(ext)) {
                        getWarnDialog().setHaveCancel(true);
                        getWarnDialog().setContent(R.string.modify_info_modify_suffix);
                        getWarnDialog().setTitle(R.string.modify_info_modify_title);
                        getWarnDialog().setListener(listener);
                        getWarnDialog().show();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("info", input);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Returns the text as it stands when the dialog is confirmed, in the same way as the direct
     * path in the confirm handler.
     */
    private QDWarnDialog.OnSureClickListener listener = new QDWarnDialog.OnSureClickListener() {
        @Override
        public void onSure() {
            Intent intent = new Intent();
            intent.putExtra("info", editText.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            finish();

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard, which a file rename may have opened, when the screen leaves the
        // foreground.
        hideSoftInput();
    }
}
