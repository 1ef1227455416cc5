/*
 * Edits the note name of one friend and shows that friend's labels. onCreate reads the userId and
 * nickname extras, fills the input with the nickname and asks the friend manager for the labels.
 * getFriendLabel turns those labels into chips in the flow layout and collects their titles in
 * titleList. Saving sends the edited text through updateFriendInfo and, on success, returns it to
 * the caller as the nickname extra with RESULT_OK. Tapping the label area passes titleList and
 * userId to the label editor, and onActivityResult replaces titleList and redraws every chip from
 * the returned list.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDLabel;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改备注&标签
 */
public class QDSetNicknameActivity extends QDBaseActivity {
    private EditText etInput;
    private TextView tvSetLabel;
    private String userId;
    private FlowLayout flowLayout;
    private String nickname;
    private List<String> titleList;
    /**
     * One LayoutParams instance, wrap content in both directions, is shared by every chip that
     * createChildView builds.
     */
    private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nickname);
        initTitleView();
        etInput = findViewById(R.id.et_input);
        flowLayout = findViewById(R.id.fl_container);
        tvSetLabel = findViewById(R.id.tv_set_label);
        tvTitleBack.setText(R.string.set_note_and_label);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_save);

        userId = getIntent().getStringExtra("userId");
        nickname = getIntent().getStringExtra("nickname");
        titleList = new ArrayList<>();

        etInput.setText(nickname);
        // Places the cursor after the prefilled nickname instead of at the start.
        etInput.setSelection(etInput.length());
        // Labels arrive asynchronously; until the callback succeeds with a non-empty list, the
        // flow layout stays empty and the set-label hint stays visible.
        getFriendLabel();


        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // This local shadows the nickname field, so the callback and the returned extra
                // carry the edited text, not the value received in the intent. An empty input is
                // sent as it is.
                final String nickname = etInput.getText().toString();
                getWaitingDialog().show();
                QDClient.getInstance().getFriendManager().updateFriendInfo(userId, nickname, new QDResultCallBack() {
                    @Override
                    public void onError(String errString) {
                        // The waiting dialog is dismissed on both outcomes; on error the screen
                        // stays open with the typed text still in the input.
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, errString);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getWaitingDialog().dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("nickname", nickname);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });

        //添加标签
        findViewById(R.id.fl_label).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(context, QDLabelAddFriendActivity.class);
                // titleList is created as an ArrayList and is only replaced by
                // getStringArrayListExtra, so the cast matches its runtime type.
                intent.putStringArrayListExtra("labelTitleList", (ArrayList<String>) titleList);
                intent.putExtra("userId", userId);
                // The result is handled in onActivityResult, which does not check this request
                // code.
                startActivityForResult(intent, 0x8a);
            }
        });



    }

    private void getFriendLabel() {
        QDClient.getInstance().getFriendManager().getFriendLabels(userId, new QDResultCallBack<List<QDLabel>>() {
            @Override
            public void onSuccess(List<QDLabel> data) {
                // A null or empty list changes nothing, so the hint remains shown. Titles are
                // appended without clearing first, which relies on this method being called once,
                // from onCreate.
                if (data != null && data.size() != 0) {
                    for (QDLabel label : data) {
                        titleList.add(label.getTitle());
                        flowLayout.addView(createChildView(label.getTitle()));
                    }
                    tvSetLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errString) {

            }
        });
    }

    //初始化备注的标签
    private TextView createChildView(String childString) {
        // Builds one label chip: 14 sp green text on the selected-label background, with 10 dp
        // left and right padding and 3 dp top and bottom padding, converted to pixels by
        // QDUtils.dp2px.
        TextView textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#55b936"));
        textView.setText(childString);
        textView.setBackgroundResource(R.drawable.bg_label_select);
        textView.setPadding(QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 3), QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 3));
        textView.setLayoutParams(params);
        return textView;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data replaces the labels; cancelling leaves
        // titleList and the chips as they were.
        if (resultCode == RESULT_OK && data != null) {
            titleList = data.getStringArrayListExtra("labelTitleList");
            // All chips are removed first so the layout shows exactly the returned list rather
            // than old and new titles together.
            flowLayout.removeAllViews();
            for (String title : titleList) {
                flowLayout.addView(createChildView(title));
            }
        }

    }
}
