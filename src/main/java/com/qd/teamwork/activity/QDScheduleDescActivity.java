/*
 * Lets the user edit a schedule description. Text arriving in the "content" extra fills the input
 * field. The title bar's submit button hides the keyboard, returns the edited text under the same
 * "content" key with RESULT_OK, and closes the screen.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qd.teamwork.R;

/**
 * 日程-描述
 */
public class QDScheduleDescActivity extends QDBaseActivity
{
    private EditText etInput;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_desc);
        initTitleView();

        etInput = (EditText) findViewById(R.id.et_input);

        tvTitleBack.setText(R.string.str_desc);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_submit);

        etInput.setText(getIntent().getStringExtra("content"));
        // Puts the cursor after the last character so typing continues the existing text; with no
        // extra the field starts empty and the cursor sits at 0.
        etInput.setSelection(etInput.length());

        tvTitleRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideSoftInput();
                Intent intent = new Intent();
                intent.putExtra("content", etInput.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
