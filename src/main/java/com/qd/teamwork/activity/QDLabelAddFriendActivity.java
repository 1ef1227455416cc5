/*
 * Sets the label titles of one friend, named by the userId intent extra. The lower flow layout
 * shows every existing label as a chip that toggles selection. The upper one is rebuilt by
 * refreshLayout to show the selected titles followed by a text field for a new title. The friend's
 * current titles from the intent preselect matching chips once the label list loads. Saving sends
 * the selected titles plus any new typed title through setFriendLabels and returns that same list
 * with RESULT_OK.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class QDLabelAddFriendActivity extends QDBaseActivity {
    /**
     * A single LayoutParams instance is shared by the edit text and every chip.
     */
    private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private FlowLayout flowLayout1, flowLayout2;
    private EditText editText;
    /**
     * titleList holds the friend's current titles from the intent. selectedTitleList holds the
     * live selection in the order it was made. labelTitleList holds every title fetched from the
     * server.
     */
    private List<String> titleList, selectedTitleList, labelTitleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_add_friend);
        initTitleView();
        tvTitleBack.setText(R.string.add_label);
        flowLayout1 = findViewById(R.id.fl_container);
        flowLayout2 = findViewById(R.id.fl_container_layout);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_save);

        titleList = getIntent().getStringArrayListExtra("labelTitleList");
        selectedTitleList = new ArrayList<>();
        labelTitleList = new ArrayList<>();

        // The edit text must exist before getLabelList runs, because both of its callbacks call
        // refreshLayout, which appends it.
        createEditText();
        getLabelList();

        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String labelTitle = editText.getText().toString();
                // A copy is made so the typed title never enters selectedTitleList. A failed save
                // therefore leaves the chip selection as it was.
                final ArrayList<String> titles = new ArrayList<>(selectedTitleList);
                // Typed text is added to the titles sent only when it is non-empty and not an existing
                // title. Existing titles are chosen by tapping their chip instead.
                if (!TextUtils.isEmpty(labelTitle) && !labelTitleList.contains(labelTitle)) {
                    // For example, with the selection [Work] and the typed text "Gym", the list
                    // sent is [Work, Gym]. If the label list failed to load, labelTitleList is
                    // empty and any non-empty typed text is added.
                    titles.add(labelTitle);
                }

                getWaitingDialog().show();
                QDClient.getInstance().getFriendManager().setFriendLabels(getIntent().getStringExtra("userId"), titles, new QDResultCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        getWaitingDialog().dismiss();
                        Intent intent = new Intent();
                        // Returns exactly the list that was sent to the server.
                        intent.putStringArrayListExtra("labelTitleList", titles);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, error);
                    }
                });
            }
        });
    }

    private void getLabelList() {
        QDClient.getInstance().getFriendManager().getLabelList(new QDResultCallBack<List<QDLabel>>() {
            @Override
            public void onSuccess(List<QDLabel> labels) {
                for (final QDLabel label : labels) {
                    final TextView textView = createChildView(label.getTitle());
                    // Preselection follows the server's label order. A title in titleList that
                    // matches no fetched label is never selected, so it is not part of the list
                    // sent on save.
                    if (titleList.contains(label.getTitle())) {
                        selectedTitleList.add(label.getTitle());
                        textView.setBackgroundResource(R.drawable.bg_label_select);
                        textView.setTextColor(Color.parseColor("#55b936"));
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_label_normal);
                        textView.setTextColor(getResources().getColor(R.color.colorTextNormal));
                    }
                    labelTitleList.add(label.getTitle());
                    textView.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            // The chip toggles: a selected title is removed and styled normal, an
                            // unselected one is added and highlighted.
                            if (selectedTitleList.contains(label.getTitle())) {
                                selectedTitleList.remove(label.getTitle());
                                textView.setBackgroundResource(R.drawable.bg_label_normal);
                                textView.setTextColor(getResources().getColor(R.color.colorTextNormal));
                            } else {
                                selectedTitleList.add(label.getTitle());
                                textView.setBackgroundResource(R.drawable.bg_label_select);
                                textView.setTextColor(Color.parseColor("#55b936"));
                            }
                            // The upper row is rebuilt after every toggle so it matches
                            // selectedTitleList.
                            refreshLayout();
                        }
                    });
                    flowLayout2.addView(textView);
                }
                // Rebuilds once after all chips are added, rather than once per label.
                refreshLayout();
            }

            @Override
            public void onError(String error) {
                QDUtil.showToast(context, error);
                // Refreshes even on failure so the edit text still appears, with no chips
                // selected.
                refreshLayout();
            }
        });
    }

    /**
     * Rebuilds the upper row from scratch: selected titles in selection order, with the edit text
     * always last. removeAllViews also detaches the edit text, which Android requires before the
     * same view can be added again. These chips have no click listener, so selection changes only
     * from the lower row.
     */
    private void refreshLayout() {
        flowLayout1.removeAllViews();
        for (String labelTitle : selectedTitleList) {
            final TextView textView = createChildView(labelTitle);
            textView.setBackgroundResource(R.drawable.bg_label_select);
            textView.setTextColor(Color.parseColor("#55b936"));
            flowLayout1.addView(textView);
        }
        flowLayout1.addView(editText);
    }

    private void createEditText() {
        editText = new EditText(context);
        editText.setHint(R.string.enter_label);
        editText.setHintTextColor(getResources().getColor(R.color.colorTextGray));
        editText.setTextSize(14);
        editText.setTextColor(getResources().getColor(R.color.colorTextNormal));
        editText.setBackgroundResource(R.drawable.bg_label_edit);
        // Padding is 10dp horizontally and 3dp vertically, the same as the chips, so the field
        // lines up with them.
        editText.setPadding(QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 3), QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 3));
        editText.setLayoutParams(params);
    }

    /**
     * Builds an unstyled label chip. Callers set the background, text color and any click
     * listener.
     */
    private TextView createChildView(String title) {
        TextView textView = new TextView(context);
        textView.setTextSize(14);
        textView.setText(title);
        textView.setPadding(QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 3), QDUtils.dp2px(context, 10), QDUtils.dp2px(context, 3));
        textView.setLayoutParams(params);
        return textView;
    }
}
