/*
 * Lists the user's labels, shows an empty-state group when there are none, and opens the screens
 * that add a label or show its details. getLabelList fills both the adapter and labelTitleList.
 * index records which row was opened, so the detail screen's result can update or remove that same
 * row in both lists. onActivityResult handles three outcomes: a new label is appended, a renamed
 * label is replaced and a deleted label is removed.
 */
package com.qd.teamwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.constraintlayout.widget.Group;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDLabel;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDLabelListAdapter;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDReqCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：QDLabelListActivity<br>
 * 描述：标签列表<br>
 */
public class QDLabelListActivity extends QDBaseActivity implements View.OnClickListener {
    /**
     * Kept in the same order as the adapter's labels, so one position addresses both.
     */
    private List<String> labelTitleList; // 标签名称列表
    /**
     * Valid only while the list order stays the same during the detail screen's lifetime.
     */
    private int index; // 当前打开的标签位置

    /**
     * Empty-state views, shown when there are no labels or loading fails.
     */
    private Group group; // 显示/隐藏控件组
    private ListView listView; // 列表视图
    private QDLabelListAdapter adapter; // 列表适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_list);
        initTitleView();
        initView();
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.ic_add);
        tvTitleBack.setText(R.string.str_label);
        labelTitleList = new ArrayList<>();
        // The success callback uses adapter, so adapter must be assigned by the time that callback
        // runs.
        getLabelList();
        adapter = new QDLabelListAdapter(context);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // Remembered so onActivityResult can replace or remove this row.
                index = position;
                Intent intent = new Intent(context, QDLabelDetailActivity.class);
                intent.putExtra("label", adapter.getItem(position));
                intent.putStringArrayListExtra("labelTitleList", (ArrayList<String>) labelTitleList);
                startActivityForResult(intent, QDReqCode.REQ_CODE_MODIFY_LABEL);
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        group = findViewById(R.id.group);
        listView = findViewById(R.id.lv_list);
        findViewById(R.id.btn_add_label).setOnClickListener(this);
        ivTitleRight.setOnClickListener(this);
    }

    /**
     * 获取标签列表
     */
    private void getLabelList() {
        getWaitingDialog().show();
        QDClient.getInstance().getFriendManager().getLabelList(new QDResultCallBack<List<QDLabel>>() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                // A failed load shows the same empty state as an empty result.
                group.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<QDLabel> labelList) {
                getWaitingDialog().dismiss();
                // Titles are collected in the same order as the list given to the adapter.
                for (QDLabel label : labelList) {
                    labelTitleList.add(label.getTitle());
                }
                if (labelList.size() == 0) {
                    group.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    adapter.setLabelList(labelList);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The title-bar add icon and the empty-state button both land here, since the view id is
        // not checked.
        Intent intent = new Intent(context, QDLabelAddActivity.class);
        intent.putStringArrayListExtra("labelTitleList", (ArrayList<String>) labelTitleList);
        startActivityForResult(intent, QDReqCode.REQ_CODE_ADD_LABEL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == QDReqCode.REQ_CODE_ADD_LABEL) {
                // A new label is appended to both lists and the empty state is hidden.
                QDLabel label = (QDLabel) data.getSerializableExtra("label");
                adapter.addLabel(label);
                group.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                labelTitleList.add(label.getTitle());
            } else if (requestCode == QDReqCode.REQ_CODE_MODIFY_LABEL) {
                QDLabel label = (QDLabel) data.getSerializableExtra("label");
                // A rename replaces the title and the row at the remembered position.
                labelTitleList.set(index, label.getTitle());
                adapter.replaceLabel(index, label);
            }
        }
        // Checked outside the RESULT_OK block because RESULT_DEL is a separate result code. For
        // example, with three labels and index 1 opened, both lists shrink to two, and the empty
        // state returns only when none are left.
        if (resultCode == QDLabelDetailActivity.RESULT_DEL && requestCode == QDReqCode.REQ_CODE_MODIFY_LABEL) {
            labelTitleList.remove(index);
            adapter.delLabel(index);
            if (adapter.getCount() == 0) {
                group.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }
}
