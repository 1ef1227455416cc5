/*
 * Creates a new contact label with a name and a set of members. Members are picked in
 * QDSelectFriendActivity, launched for a result. The id list and contact list it returns replace
 * the current selection and refill the list adapter. Saving first checks that the name is
 * non-empty and not among the existing titles passed in the intent. It then calls addLabel with
 * the member ids and, on success, returns the created label under "label" with RESULT_OK.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDLabel;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDContactAdapter;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.QDReqCode;

import java.util.ArrayList;
import java.util.List;

public class QDLabelAddActivity extends QDBaseActivity {

    /**
     * Holds the ids of the chosen members, which are sent to addLabel. It starts empty, so saving
     * before picking anyone sends an empty list.
     */
    private List<String> idList;
    /**
     * Stays null until the picker first returns a result, so the first launch passes no
     * preselected users.
     */
    private List<QDContact> selectedList;
    private QDContactAdapter adapter;
    private EditText etName;
    private ListView listView;
    private List<String> labelTitleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_add);
        initTitleView();
        tvTitleBack.setText(R.string.add_label);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.str_save);

        etName = findViewById(R.id.et_name);
        listView = findViewById(R.id.lv_list);
        adapter = new QDContactAdapter(context);
        listView.setAdapter(adapter);
        idList = new ArrayList<>();

        // Titles of the existing labels, used at save to reject a duplicate name by exact,
        // case-sensitive match.
        labelTitleList = getIntent().getStringArrayListExtra("labelTitleList");

        findViewById(R.id.tv_member).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDSelectFriendActivity.class);
                intent.putExtra("selectMode", QDSelectContactActivity.SELECT_MODE_ONLY_USER);
                // Sends the current selection back to the picker so repeated visits start from
                // what was already chosen.
                intent.putStringArrayListExtra("selectedIdList", (ArrayList<String>) idList);
                intent.putParcelableArrayListExtra("selectedUserList", (ArrayList) selectedList);
                startActivityForResult(intent, QDReqCode.REQ_CODE_SELECT);
            }
        });

        findViewById(R.id.tv_title_right).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String labelName = etName.getText().toString();
                // The empty check runs before the duplicate check. For example, if "Family"
                // exists, saving "Family" shows the exists toast, while "family" passes and is
                // created.
                if (TextUtils.isEmpty(labelName)) {
                    QDUtil.showToast(context, R.string.label_name_empty);
                } else if (labelTitleList.contains(labelName)) {
                    QDUtil.showToast(context, R.string.label_name_exist);
                } else {
                    getWaitingDialog().show();
                    QDClient.getInstance().getFriendManager().addLabel(labelName, idList, new QDResultCallBack<QDLabel>() {
                        @Override
                        public void onSuccess(QDLabel label) {
                            getWaitingDialog().dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("label", label);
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
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode is not checked, because REQ_CODE_SELECT is the only request this screen
        // starts.
        if (resultCode == RESULT_OK && data != null) {
            // Both lists are replaced wholesale with the picker's result, not merged with the
            // earlier selection.
            idList = data.getStringArrayListExtra("selectedIdList");
            selectedList = data.getParcelableArrayListExtra("selectedUserList");
            adapter.setDataList((ArrayList) selectedList);
        }
    }
}
