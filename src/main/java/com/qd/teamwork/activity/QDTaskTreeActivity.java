/*
 * Shows a parent task passed in the intent and lists its child tasks, one inflated row each with a
 * status badge, plus a button that opens task creation for a new child. Child rows come from the
 * task's own child list. If that list is empty but the child count is nonzero, they come from a
 * detail request whose result replaces pTask. Between onCreate and onDestroy the activity is
 * registered on EventBus, so a posted QDTask whose pid matches the parent is added to the list and
 * the count label is refreshed.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDTask;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QDTaskTreeActivity extends QDBaseActivity {

    private TextView tvParentName;
    private TextView tvChildCount;
    /**
     * Format string for the child-count label; onCreate loads it before setChildTaskValues or
     * onGetTask can use it.
     */
    private String strChildCount;
    private TextView tvAddChild;
    private LinearLayout llContainer;
    private QDTask pTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_tree);
        initTitleView();
        initViews();
        // Loaded here because setChildTaskValues, called a few lines below, formats it.
        strChildCount = getResources().getString(R.string.child_task_count);
        tvTitleBack.setText(R.string.create_child_task);

        // Without a task extra there is nothing to show, so the activity closes; the early return
        // also skips the listener setup and the EventBus registration below.
        pTask = (QDTask) getIntent().getSerializableExtra("task");
        if (pTask == null) {
            finish();
            return;
        }

        // With zero children both the container and the count label are hidden; onGetTask shows
        // them again when the first child arrives.
        if (pTask.getChildsCount() == 0) {
            llContainer.setVisibility(View.GONE);
            tvChildCount.setVisibility(View.GONE);
        } else {
            setChildTaskValues();
        }

        tvParentName.setText(pTask.getName());
        tvAddChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QDTaskCreateActivity.class);
                // The parent's id goes to the create screen under "taskPId" so the new task can be
                // made a child of it.
                intent.putExtra("taskPId", pTask.getId());
                startActivity(intent);
            }
        });
        // Registered last, once pTask is known, because onGetTask compares against pTask.getId().
        EventBus.getDefault().register(this);
    }


    private void initViews() {
        tvParentName = findViewById(R.id.tv_parent_name);
        tvChildCount = findViewById(R.id.tv_child_count);
        tvAddChild = findViewById(R.id.tv_add_child);
        llContainer = findViewById(R.id.ll_container);
    }


    private void setChildTaskValues() {

        // The label uses the stored count, which can be nonzero even when the child list itself is
        // null or empty.
        tvChildCount.setText(String.format(strChildCount, pTask.getChildsCount()));

        List<QDTask> childs = pTask.getChilds();
        // The count says children exist but none are loaded, so the full task is fetched;
        // onSuccess replaces pTask, and later reads, including onGetTask, use the fetched object.
        if (childs == null || childs.size() == 0) {
            getWaitingDialog().show();
            QDClient.getInstance().getWorkManager().getTaskDetail(pTask.getId(),
                    new QDResultCallBack<QDTask>() {
                        @Override
                        public void onError(String s) {
                            getWaitingDialog().dismiss();
                            QDUtil.showToast(context, s);
                        }

                        @Override
                        public void onSuccess(QDTask qdTask) {
                            getWaitingDialog().dismiss();
                            pTask = qdTask;
                            addChildTasks();
                        }
                    });
        } else {
            addChildTasks();
        }
    }

    /**
     * Adds one row per child in list order; a null list adds nothing.
     */
    private void addChildTasks() {
        if (pTask.getChilds() == null) {
            return;
        }
        for (QDTask task : pTask.getChilds()) {
            createChildView(task);
        }
    }

    private void createChildView(QDTask task) {
        View childView =
                LayoutInflater.from(context).inflate(R.layout.layout_child_task, null);
        TextView tvChildName = childView.findViewById(R.id.tv_name);
        TextView tvChildStatus = childView.findViewById(R.id.tv_status);

        tvChildName.setText(task.getName());

        // End time is stored in seconds and scaled to milliseconds to compare with
        // currentTimeMillis, e.g. 1700000000 becomes 1700000000000; the L suffix keeps the product
        // in long range.
        long endTime = task.getEndTime() * 1000L;
        // Status 1 is checked before the deadline, so a completed task past its end time still
        // shows as completed; otherwise a passed end time shows overdue, else ongoing.
        if (task.getStatus() == 1) {
            tvChildStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.bg_task_complete,
                    0, 0, 0);
            tvChildStatus.setTextColor(Color.parseColor("#333333"));
            tvChildStatus.setText(R.string.had_completed);
        } else if (endTime < System.currentTimeMillis()) {
            // 任务已过期 显示红色
            tvChildStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.bg_task_over, 0
                    , 0, 0);
            tvChildStatus.setTextColor(Color.parseColor("#D7000E"));
            tvChildStatus.setText(R.string.str_overdue);
        } else {
            tvChildStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.bg_task_doing, 0
                    , 0, 0);
            tvChildStatus.setTextColor(Color.parseColor("#333333"));
            tvChildStatus.setText(R.string.task_status_ongoing);
        }

        // Rows are appended at the end, so a child delivered later through onGetTask appears after
        // the existing ones.
        llContainer.addView(childView);
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QDTaskDetailActivity.class);
                intent.putExtra("taskId", task.getId());
                startActivity(intent);
            }
        });
    }


    @Subscribe
    public void onGetTask(QDTask task) {
        // Only tasks whose pid equals the shown parent's id, ignoring case, are added; all other
        // posted tasks are ignored.
        if (task.getPid().equalsIgnoreCase(pTask.getId())) {
            if (pTask.getChilds() == null) {
                pTask.setChilds(new ArrayList<>());
            }
            pTask.getChilds().add(task);
            // The count is a separate field from the list, so it is incremented by hand to stay in
            // step with the add above.
            int childCount = pTask.getChildsCount();
            pTask.setChildsCount(childCount + 1);

            // This is the first child after an empty start, so the views hidden in onCreate are
            // revealed.
            if (llContainer.getVisibility() == View.GONE) {
                llContainer.setVisibility(View.VISIBLE);
                tvChildCount.setVisibility(View.VISIBLE);
            }

            tvChildCount.setText(String.format(strChildCount, pTask.getChildsCount()));
            createChildView(task);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
