/*
 * Shows a text passed in the intent full screen, with smiley codes turned into smileys, and lets
 * the user select part of it. A selection is wrapped in a new text message and sent to the contact
 * picker for forwarding. Tapping the background closes the screen only when no selection is
 * showing; otherwise the tap just dismisses the selection.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDMessage;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.widget.QDChatSmiley;
import com.qd.teamwork.widget.SelectableTextHelper;

public class QDTextActivity extends QDBaseActivity {

    private TextView tvContent;
    private String content;
    private SelectableTextHelper mSelectableTextHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);

        tvContent = findViewById(R.id.tv_content);
        content = getIntent().getStringExtra("content");
        tvContent.setText(QDChatSmiley.getInstance().strToSmiley(content));

        // mSelectableTextHelper is assigned further down; the listener only reads it on a click,
        // after onCreate has finished.
        findViewById(R.id.ll_parent_layout).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (mSelectableTextHelper.isHide()) {
                    finish();
                } else {
                    mSelectableTextHelper.dismiss();
                }
            }
        });

        // Sets the highlight color of selected text and the size and color of the drag handles.
        mSelectableTextHelper =
                new SelectableTextHelper.Builder(tvContent)
                        .setSelectedColor(Color.parseColor("#B4D5F8"))
                        .setCursorHandleSizeInDp(20)
                        .setCursorHandleColor(Color.parseColor("#008CDC"))
                        .build();

        mSelectableTextHelper.setOnNotesClickListener(new SelectableTextHelper.OnNoteBookClickListener() {
            @Override
            public void onTextSelect(CharSequence word) {
                String text = word.toString();
                // The selected text becomes a message object that goes whole to the contact picker
                // in single-select mode.
                QDMessage message = QDClient.getInstance().createTextMessage(text);
                Intent intent = new Intent(context, QDSelectContactActivity.class);
                intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_SINGLE);
                intent.putExtra("message", message);
                startActivity(intent);
            }
        });

    }
}
