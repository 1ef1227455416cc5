/*
 * Lists the tasks returned by getTaskList(0) in a pull-to-refresh list and keeps them in step with
 * EventBus events: tasks created by the logged-in user are added, parent child counts go up or
 * down, updated tasks replace their rows, and deleted tasks are removed. The first onResume loads
 * the list and registers for events; isLoaded keeps later resumes from doing either, and onDestroy
 * unregisters. Tapping a row opens the task detail by id, and check taps are passed to the host
 * QDBaseActivity.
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：我创建的Fragment
 */
public class QDSelfTaskFragment extends QDBaseFragment {

    private View rootView;
    private ListView listView;
    private ViewStub emptyView;
    private QDTaskAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set by getTaskList, so a pull refresh also sets it.
     */
    private boolean isLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated only on the first call and reused afterwards.
            rootView = inflater.inflate(R.layout.fragment_task_list, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (ListView) view.findViewById(R.id.lv_list);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        ViewStub stub = (ViewStub) view.findViewById(R.id.view_stub);
        if (stub != null) {
            emptyView = stub;
            // The ListView shows the stub while the adapter is empty; making a ViewStub visible
            // inflates its layout.
            listView.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built only once, so the task list survives a recreated view.
        if (adapter == null)
            adapter = new QDTaskAdapter(context, listener, 100);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // 跳到任务详情界面
                QDTask task = adapter.getItem(position);
                Intent intent = new Intent(context, QDTaskDetailActivity.class);
                intent.putExtra("taskId", task.getId());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after a one-second delay, without waiting for the
                // request.
                refreshLayout.finishRefresh(1000);
                getTaskList();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        QDLog.e("QDSelfTaskFragment", "onResume");
        // Loading and registering happen on the first resume only; a second register would throw
        // in EventBus.
        if (!isLoaded) {
            getTaskList();
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 获取我创建的任务列表
     */
    private void getTaskList() {
        // Set before the request, so a failed load still counts as loaded.
        isLoaded = true;
        QDClient.getInstance().getWorkManager().getTaskList(0, new QDResultCallBack<List<QDTask>>() {
            @Override
            public void onSuccess(List<QDTask> list) {
                // Replaces the whole list with the fetched tasks.
                adapter.setTaskList(list);
            }

            @Override
            public void onError(String error) {
                QDUtil.showToast(context, error);
            }
        });
    }

    /**
     * Created when the field initializes, before onActivityCreated hands it to the adapter; the
     * cast needs the host to be a QDBaseActivity.
     */
    private QDTaskAdapter.OnTaskCheckClickListener listener = new QDTaskAdapter.OnTaskCheckClickListener() {
        @Override
        public void onTaskCheckClick(int position, boolean isCheck) {
            ((QDBaseActivity)context).updateTask(adapter.getItem(position), isCheck);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTask(QDTask event) {
        // Only the user's own new tasks are added, but the parent count below is updated for every
        // event.
        if (event.getCreator().getId().equalsIgnoreCase(QDLoginInfo.getInstance().getUserId())) {
            adapter.addTask(event);
        }

        List<QDTask> taskList = adapter.getTaskList();
        int size = taskList.size();
        QDTask task;
        for (int i = 0; i < size; i++) {
            task = taskList.get(i);
            // Only the first task whose id matches the event's pid, ignoring case, has its child
            // count raised.
            if (task.getId().equalsIgnoreCase(event.getPid())) {
                task.setChildsCount(task.getChildsCount() + 1);
                adapter.replaceItem(i, task);
                break;
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTask(QDTaskUpdateEvent event) {
        QDTask task = event.getTask();
        List<QDTask> taskList = adapter.getTaskList();
        int size = taskList.size();
        for (int i = 0; i < size; i++) {
            // The first task with the same id is replaced; an update for a task not in the list is
            // ignored.
            if (taskList.get(i).getId().equalsIgnoreCase(task.getId())) {
                adapter.replaceItem(i, task);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteTask(QDTaskEvent event) {

        if (adapter.getCount() == 0) {
            return;
        }

        int selectPosition = -1;
        List<QDTask> taskList = adapter.getTaskList();
        int size = taskList.size();
        QDTask task;
        // The loop does not break, so a single pass finds both the deleted task and its parent;
        // the row is removed after the loop, which keeps positions valid during the loop.
        for (int i = 0; i < size; i++) {
            task = taskList.get(i);
            if (task.getId().equalsIgnoreCase(event.getTaskId())) {
                selectPosition = i;
            } else if (task.getId().equalsIgnoreCase(event.getpId())) {
                task.setChildsCount(task.getChildsCount() - 1);
                adapter.replaceItem(i, task);
            }
        }

        if (selectPosition != -1) {
            adapter.deleteItem(selectPosition);
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in the first onResume.
        EventBus.getDefault().unregister(this);
    }
}
