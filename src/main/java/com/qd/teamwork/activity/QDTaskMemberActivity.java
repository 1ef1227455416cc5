/*
 * Lists the people attached to a task passed in the intent, either its assignees or its CC
 * members, and opens a user's detail screen when a row is tapped. The boolean isAssign extra picks
 * the list and the title. Only the assignee view shows the bottom bar, whose button asks the work
 * manager to send a reminder for the task. The contact layout is reused with its recycler view
 * hidden, so only the list shows.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDTask;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDTaskMemberAdapter;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;

/**
 * 任务相关人员
 */
public class QDTaskMemberActivity extends QDBaseActivity {

    private QDTaskMemberAdapter adapter;
    private ListView listView;
    private View viewCount;
    private Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        initTitleView();
        findViewById(R.id.recycler_view).setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.lv_list);
        viewCount = findViewById(R.id.view_count);
        btnSure = (Button) viewCount.findViewById(R.id.btn_sure);
        btnSure.setText(R.string.one_touch_reminder);

        boolean isAssign = getIntent().getBooleanExtra("isAssign", false);
        // The task extra is required, because its id, assignees and CC members are all read from
        // it below.
        QDTask task = (QDTask) getIntent().getSerializableExtra("task");
        adapter = new QDTaskMemberAdapter(context, task);
        listView.setAdapter(adapter);

        if(isAssign){
            tvTitleBack.setText(R.string.str_recipient);
            //任务执行者
            adapter.setDataList(task.getAssign());
            viewCount.setVisibility(View.VISIBLE);
        }else {
            tvTitleBack.setText(R.string.task_cc1);
            //任务抄送人
            adapter.setDataList(task.getCc());
            viewCount.setVisibility(View.GONE);
        }

        //一键提醒
        btnSure.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The waiting dialog opened here is dismissed in both the error callback and the
                // success callback.
                getWaitingDialog().show();
                // Only the task id is sent; no member from the list is passed.
                QDClient.getInstance().getWorkManager().urgeTask(task.getId(), new QDResultCallBack() {
                    @Override
                    public void onError(String error) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getWaitingDialog().dismiss();
                        QDUtil.showToast(context, R.string.reminder_success);
                    }
                });
            }
        });

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // Rows are QDTask.Bean entries from the chosen list, and the entry's id is passed
                // on as the userId extra.
                QDTask.Bean item = adapter.getItem(position);

                Intent intent = new Intent(context, QDUserDetailActivity.class);
                intent.putExtra("userId", item.getId());
                context.startActivity(intent);
            }
        });
    }
}
