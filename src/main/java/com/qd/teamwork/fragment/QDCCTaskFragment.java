/*
 * Shows a pull-to-refresh list of tasks fetched with list type 2 and keeps it in step with task
 * events delivered over EventBus. The first onResume loads the list and registers for events, and
 * onDestroy unregisters. New tasks are added when flagged as CC, deletions and updates are applied
 * by matching task ids case-insensitively, and parent tasks have their child counts adjusted.
 * Checkbox toggles are forwarded to the host activity, and tapping a row opens its detail screen.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class QDCCTaskFragment extends QDBaseFragment {
    private View rootView;
    private ListView listView;
    private SmartRefreshLayout refreshLayout;
    private ViewStub emptyView;
    private QDTaskAdapter adapter;
    private boolean isLoaded = false;
    /**
     * Casts context to QDBaseActivity, so this fragment must be hosted by one; the toggled task
     * and its new state go to updateTask.
     */
    private QDTaskAdapter.OnTaskCheckClickListener listener = new QDTaskAdapter.OnTaskCheckClickListener() {
        @Override
        public void onTaskCheckClick(int position, boolean isChecked) {
            QDTask task = adapter.getItem(position);
            ((QDBaseActivity) context).updateTask(task,isChecked);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so returning to this fragment reuses the same hierarchy and
        // list state instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_task_list,null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.lv_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        ViewStub stub = view.findViewById(R.id.view_stub);
        // The stub is only found the first time. Making it visible inflates it and removes it from
        // the hierarchy, so later passes over the cached root keep the earlier emptyView.
        if (stub != null) {
            emptyView = stub;
            listView.setEmptyView(emptyView);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created once and survives view recreation; listener and type code 102 are
        // fixed at construction.
        if (adapter == null) {
            adapter = new QDTaskAdapter(context, listener,102);
        }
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
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The spinner is told to close after 1000 ms whether or not the reload below
                // succeeds.
                refreshlayout.finishRefresh(1000);
                getTaskList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        QDLog.e("QDCCTaskFragment","onResume");
        // isLoaded is set inside getTaskList, so the load and the EventBus registration happen on
        // the first resume only.
        if (!isLoaded) {
            getTaskList();
            EventBus.getDefault().register(this);
        }
    }

    private void getTaskList() {
        isLoaded = true;
        QDClient.getInstance().getWorkManager().getTaskList(2, new QDResultCallBack<List<QDTask>>() {
            @Override
            public void onSuccess(List<QDTask> qdTasks) {
                // The fetched list replaces the adapter's contents; an error leaves the current
                // rows and shows a toast.
                adapter.setTaskList(qdTasks);
            }

            @Override
            public void onError(String errorMsg) {
                QDUtil.showToast(context,errorMsg);
            }
        });
    }

    /**
     * Adds the new task only when it is flagged CC. It then adds one to the child count of the
     * first listed task whose id matches the new task's parent id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTask(QDTask task) {
        if (task.isCC()) {
            adapter.addTask(task);
        }
        List<QDTask> tasks = adapter.getTaskList();
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            QDTask qdTask = tasks.get(i);
            if (qdTask.getId().equalsIgnoreCase(task.getPid())) {
                qdTask.setChildsCount(qdTask.getChildsCount() + 1);
                adapter.replaceItem(i, qdTask);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteTask(QDTaskEvent event) {
        // Nothing can match in an empty list, so the event is ignored.
        if (adapter.getCount() == 0){
            return;
        }
        List<QDTask> tasks = adapter.getTaskList();
        int size = tasks.size();
        int deleteIndex = -1;
        // The whole list is scanned: the deleted task's index is recorded, and any task matching
        // the parent id loses one child.
        for (int i = 0; i < size; i++) {
            QDTask task = tasks.get(i);
            if (task.getId().equalsIgnoreCase(event.getTaskId())) {
                deleteIndex = i;
            } else {
                if (task.getId().equalsIgnoreCase(event.getpId())) {
                    task.setChildsCount(task.getChildsCount() - 1);
                    adapter.replaceItem(i, task);
                }
            }
        }
        // Removal waits until after the loop so the indices used during the scan stay valid.
        if (deleteIndex != -1) {
            adapter.deleteItem(deleteIndex);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTask(QDTaskUpdateEvent event) {
        QDTask qdTask = event.getTask();
        List<QDTask> tasks = adapter.getTaskList();
        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            QDTask task = tasks.get(i);
            // If the current user is still in the updated task's cc list, the row is replaced;
            // otherwise it is removed. An update for a task not in the list changes nothing.
            if (task.getId().equalsIgnoreCase(qdTask.getId())) {
                List<QDTask.Bean> cc = qdTask.getCc();
                List<String> ccList = new ArrayList<>();
                for (QDTask.Bean bean : cc) {
                    ccList.add(bean.getId());
                }
                if (ccList.contains(QDLoginInfo.getInstance().getUserId())) {
                    adapter.replaceItem(i,qdTask);
                }else{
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
        // Balances the registration made on the first onResume.
        EventBus.getDefault().unregister(this);
    }
}
