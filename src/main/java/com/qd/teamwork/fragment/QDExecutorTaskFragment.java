/*
 * Shows a pull-to-refresh list of tasks fetched from the work manager, opens the task detail
 * screen on tap, and keeps the list in step with EventBus events for added, deleted and updated
 * tasks. The adapter is the shared state: it is created once in onActivityCreated, and the event
 * handlers, the tap handler and the check listener all read and change its list. onResume loads
 * the list and registers for events only on the first resume, and onDestroy unregisters. Check-box
 * taps in a row are passed to the host's updateTask, so the host must be a QDBaseActivity.
 */
package com.qd.teamwork.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDTask;
import com.eldanix.base.util.QDLog;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDBaseActivity;
import com.qd.teamwork.activity.QDTaskDetailActivity;
import com.qd.teamwork.adapter.QDTaskAdapter;
import com.qd.teamwork.event.QDTaskEvent;
import com.qd.teamwork.event.QDTaskUpdateEvent;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QDExecutorTaskFragment extends QDBaseFragment {
    private QDTaskAdapter adapter;
    private ListView listView;
    private SmartRefreshLayout refreshLayout;
    private ViewStub emptyView;
    private View rootView;
    private boolean isLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached, so when the fragment's view is recreated the same view
        // tree, with its existing rows, is returned instead of a fresh one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_task_list, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.lv_list);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        // Making a ViewStub visible inflates its layout and takes the stub out of the hierarchy,
        // so a later lookup by its id would not find it; the null check keeps the first reference.
        if (emptyView == null) {
            emptyView = (ViewStub) view.findViewById(R.id.view_stub);
            listView.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter survives view recreation, so loaded tasks are not lost; the listener field
        // is already set here because field initializers run at construction.
        if (adapter == null)
            adapter = new QDTaskAdapter(context, listener, 101);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                QDTask task = adapter.getItem(position);
                Intent intent = new Intent(context, QDTaskDetailActivity.class);
                intent.putExtra("taskId", task.getId());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation is told to finish after a fixed 1000 ms delay, independent
                // of when the task request returns.
                refreshLayout.finishRefresh(1000);
                getTaskList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        QDLog.e("QDExecutorTaskFragment", "onResume");
        // isLoaded becomes true inside getTaskList, so only the first resume loads and registers;
        // later resumes skip both, which avoids registering the same subscriber twice (EventBus
        // throws on that).
        if (!isLoaded) {
            getTaskList();
            EventBus.getDefault().register(this);
        }
    }

    private void getTaskList() {
        // The flag is set before the request, so it stays true even when the request fails and
        // onError only shows the reason.
        isLoaded = true;
        QDClient.getInstance().getWorkManager().getTaskList(1,
                new QDResultCallBack<List<QDTask>>() {
                    @Override
                    public void onError(String reason) {
                        QDUtil.showToast(context, reason);
                    }

                    @Override
                    public void onSuccess(List<QDTask> object) {
                        // A successful load replaces the adapter's whole list rather than merging
                        // into it.
                        adapter.setTaskList(object);
                    }
                });
    }

    /** 添加任务 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTask(QDTask task) {
        // Only tasks the user executes are added, but the parent's child count is raised in either
        // case; for example, a parent showing 2 children shows 3 after one child arrives.
        if (task.isExecutor()) {
            adapter.addTask(task);
        }
        List<QDTask> list = adapter.getTaskList();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            QDTask t = list.get(i);
            if (t.getId().equalsIgnoreCase(task.getPid())) {
                int num = t.getChildsCount() + 1;
                t.setChildsCount(num);
                adapter.replaceItem(i, t);
                // Only the first row whose id matches the parent id is updated.
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteTask(QDTaskEvent event) {
        // The loop records the deleted task's index and lowers the parent's child count in one
        // pass; removal waits until after the loop so the indices being walked do not shift.
        if (adapter.getCount() == 0)
            return;
        List<QDTask> list = adapter.getTaskList();
        int index = -1;
        for (int i = 0, length = list.size(); i < length; i++) {
            QDTask task = list.get(i);
            if (task.getId().equalsIgnoreCase(event.getTaskId())) {
                index = i;
                // continue keeps the deleted row from also being treated as the parent; there is
                // no break, so every row matching the parent id is decremented.
                continue;
            }
            if (task.getId().equalsIgnoreCase(event.getpId())) {
                int num = task.getChildsCount() - 1;
                task.setChildsCount(num);
                adapter.replaceItem(i, task);
            }
        }
        if (index != -1)
            adapter.deleteItem(index);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTask(QDTaskUpdateEvent event) {
        // Only a task already in the list is touched: it stays and is replaced if the current user
        // is among its assignees, otherwise it is removed. An update that newly assigns the user
        // does not add the task here.
        QDTask task = event.getTask();
        List<QDTask> list = adapter.getTaskList();
        for (int i = 0, count = list.size(); i < count; i++) {
            if (list.get(i).getId().equalsIgnoreCase(task.getId())) {
                List<QDTask.Bean> beans = task.getAssign();
                List<String> ids = new ArrayList<>();
                for (QDTask.Bean bean : beans) {
                    ids.add(bean.getId());
                }
                if (ids.contains(QDLoginInfo.getInstance().getUserId())) {
                    adapter.replaceItem(i, task);
                } else {
                    adapter.deleteItem(i);
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The row position comes from the adapter, and the hosting context is cast to QDBaseActivity
     * to apply the checked state.
     */
    private QDTaskAdapter.OnTaskCheckClickListener listener = new QDTaskAdapter.OnTaskCheckClickListener() {
        @Override
        public void onTaskCheckClick(int position, boolean isChecked) {
            QDTask task = adapter.getItem(position);
            ((QDBaseActivity) context).updateTask(task, isChecked);
        }
    };
}
