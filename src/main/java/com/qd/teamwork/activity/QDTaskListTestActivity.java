/*
 * Shows one filtered task list, chosen with two dropdown headers: a task type (published,
 * executing, or copied to the user) and a status (uncompleted or completed). Both headers share
 * containerLayout, and lastShowIndex records whether it holds the type options (0) or the status
 * options (1). Option rows alternate with divider lines, so a row's child index halved gives its
 * option index. Each change of selection calls getTaskList, which fills the adapter from the work
 * manager. EventBus subscribers for created, updated and deleted tasks patch the loaded list in
 * place between fetches, so the activity registers at the end of onCreate and unregisters in
 * onDestroy.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.model.QDLoginInfo;
import com.eldanix.base.model.QDTask;
import com.eldanix.base.util.QDStringUtil;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDTaskAdapter;
import com.qd.teamwork.event.QDTaskEvent;
import com.qd.teamwork.event.QDTaskUpdateEvent;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QDTaskListTestActivity extends QDBaseActivity implements View.OnClickListener {
    public static final int MODE_OF_SELF = 0;//作为发布者
    public static final int MODE_OF_EXECUTOR = 1;//作为执行者
    public static final int MODE_OF_CC = 2;//作为抄送人

    /**
     * Values of status; they index strStatus and are passed to getTaskList as the status filter.
     */
    private static final int UNCOMPLETED = 0;
    private static final int COMPLETED = 1;

    private SmartRefreshLayout refreshLayout;
    private ViewStub emptyView;
    private ListView listView;
    private LinearLayout containerLayout;
    private TextView tvType, tvStatus;
    /**
     * Every option row and divider shares these; lineParams gives dividers full width and a height
     * of 1 pixel.
     */
    private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);

    private String[] strTypes, strStatus;//任务类型，任务状态
    private int type = MODE_OF_SELF;//任务类型,0-我发布的，1-参与执行的，2-抄送我的
    private int status = UNCOMPLETED;  //任务状态 0-未完成，1-已完成
    /**
     * 0 while containerLayout holds the type options, 1 while it holds the status options. It
     * starts at 0 because onCreate fills the container with type options.
     */
    private int lastShowIndex;

    private QDTaskAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_test_list);

        initTitleView();
        initView();
        tvTitleBack.setText(R.string.task_title);

        strTypes = getResources().getStringArray(R.array.task_title);
        strStatus = getResources().getStringArray(R.array.task_status);

        // The "flag" query parameter picks the starting type. The value is used as an index into
        // strTypes on the next lines, so a value outside 0, 1 or 2 falls back to MODE_OF_SELF.
        Uri uri = getIntent().getData();
        if(uri != null){
            String taskType = uri.getQueryParameter("flag");
            type = QDStringUtil.strToInt(taskType);
            if(type < 0 || type >= strTypes.length){
                type = MODE_OF_SELF;
            }
        }
        // Both headers show the current selection before the first fetch; status always starts at
        // UNCOMPLETED here.
        tvType.setText(strTypes[type]);
        tvStatus.setText(strStatus[status]);

        // The container is filled once with type options to match lastShowIndex of 0, and the
        // adapter is built with the same type that getTaskList requests next.
        addTypeViews();
        adapter = new QDTaskAdapter(context, listener, type);
        listView.setAdapter(adapter);
        getTaskList();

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
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(1000) ends the pull-to-refresh animation after a fixed 1000 ms
                // delay, not when the request below returns.
                refreshlayout.finishRefresh(1000);
                getTaskList();
            }
        });

        // Registration comes last, once the adapter exists, because every subscriber below reads
        // from it.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        tvType = (TextView) findViewById(R.id.tv_type);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        listView = findViewById(R.id.lv_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyView = findViewById(R.id.view_stub);
        listView.setEmptyView(emptyView);
        emptyView.setVisibility(View.VISIBLE);
        containerLayout = findViewById(R.id.container_layout);

        tvType.setOnClickListener(this);
        tvStatus.setOnClickListener(this);
        containerLayout.setOnClickListener(this);
        findViewById(R.id.float_button).setOnClickListener(this);
    }

    /**
     * A check-box tap on a row passes the task at that position and the new check state to the
     * base activity's updateTask.
     */
    private QDTaskAdapter.OnTaskCheckClickListener listener = new QDTaskAdapter.OnTaskCheckClickListener() {
        @Override
        public void onTaskCheckClick(int position, boolean isCheck) {
            ((QDBaseActivity) context).updateTask(adapter.getItem(position), isCheck);
        }
    };

    /**
     * Each option is followed by a divider, so option i sits at child index 2*i; onTextClick
     * depends on this when it divides by 2.
     */
    private void addTypeViews(){
        for (String type : strTypes) {
            containerLayout.addView(createTextView(type));
            containerLayout.addView(createLine());
        }
    }

    private void addStatusViews(){
        for (String status : strStatus) {
            containerLayout.addView(createTextView(status));
            containerLayout.addView(createLine());
        }
    }

    /**
     * Builds one option row. It marks the row by comparing its text with the label of the current
     * selection, ignoring case, so two options with the same label would both be marked.
     */
    private TextView createTextView(String text){
        TextView textView = new TextView(context);
        textView.setTextSize(13);
        // lastShowIndex decides which selection this row is compared against, so it must be set
        // before the rows are added.
        if(lastShowIndex == 0){
            if(text.equalsIgnoreCase(strTypes[type])){
                textView.setTextColor(getResources().getColor(R.color.colorBlue));
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_dagou_blue,0);
            }else {
                textView.setTextColor(getResources().getColor(R.color.colorTextNormal));
            }
        }else {
            if(text.equalsIgnoreCase(strStatus[status])){
                textView.setTextColor(getResources().getColor(R.color.colorBlue));
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_dagou_blue,0);
            }else {
                textView.setTextColor(getResources().getColor(R.color.colorTextNormal));
            }
        }
        textView.setText(text);
        // setPadding takes left, top, right, bottom, so this gives 14dp on the left and bottom and
        // 7dp on the top and right.
        textView.setPadding(QDUtils.dp2px(context, 14), QDUtils.dp2px(context, 7),
                QDUtils.dp2px(context, 7), QDUtils.dp2px(context, 14));
        textView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.bg_item_white_click);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The row finds its position at click time through indexOfChild, so nothing index-related
        // is captured here.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTextClick(textView);
            }
        });
        return textView;
    }

    private View createLine(){
        View view = new View(context);
        view.setBackgroundColor(getResources().getColor(R.color.colorLine));
        view.setLayoutParams(lineParams);
        return view;
    }

    /**
     * Applies a tap on an option row. Example: with type options shown, the third row has child
     * index 4 because rows and dividers alternate, and 4 / 2 gives type 2. A fetch starts only
     * when the choice differs from the current one; the header is reset and the container hidden
     * either way.
     */
    private void onTextClick(TextView view){
        int index = containerLayout.indexOfChild(view);
        if(lastShowIndex == 0){
            if(type != index / 2){
                type = index / 2;
                // clearTextColor removes the check mark from every row, so only the tapped row
                // ends up marked.
                clearTextColor();
                view.setTextColor(getResources().getColor(R.color.colorBlue));
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_dagou_blue,0);
                getTaskList();
            }

            tvType.setTextColor(getResources().getColor(R.color.colorTextNormal));
            tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_triangle_down,0);
            tvType.setText(strTypes[type]);
        }else {
            if(status != index / 2){
                status = index / 2;
                clearTextColor();
                view.setTextColor(getResources().getColor(R.color.colorBlue));
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_dagou_blue,0);
                getTaskList();
            }

            tvStatus.setTextColor(getResources().getColor(R.color.colorTextNormal));
            tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_triangle_down,0);
            tvStatus.setText(strStatus[status]);
        }
        containerLayout.setVisibility(View.GONE);
    }

    /**
     * Divider lines are plain Views, so the instanceof check limits the reset to option rows.
     */
    private void clearTextColor(){
        int count = containerLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = containerLayout.getChildAt(i);
            if(view instanceof TextView){
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.colorTextNormal));
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
            }
        }
    }

    /**
     * Each header toggles the shared dropdown. Tapping a header while the other header's options
     * are open swaps the container's contents and moves the highlight, and the container stays
     * open.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_type) {
            if(containerLayout.getVisibility() == View.GONE){
                tvType.setTextColor(getResources().getColor(R.color.colorBlue));
                tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_triangle_up,0);

                // The container is rebuilt only when it last held status options; otherwise the
                // existing type rows, with their check marks, are shown again.
                if(lastShowIndex != 0){
                    lastShowIndex = 0;
                    containerLayout.removeAllViews();
                    addTypeViews();
                }
                containerLayout.setVisibility(View.VISIBLE);
            }else {
                if(lastShowIndex == 0){
                    tvType.setTextColor(getResources().getColor(R.color.colorTextNormal));
                    tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_triangle_down,0);
                    containerLayout.setVisibility(View.GONE);
                }else {
                    lastShowIndex = 0;
                    tvStatus.setTextColor(getResources().getColor(R.color.colorTextNormal));
                    tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_triangle_down,0);
                    tvType.setTextColor(getResources().getColor(R.color.colorBlue));
                    tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_triangle_up,0);
                    containerLayout.removeAllViews();
                    addTypeViews();
                }
            }
        } else if (id == R.id.tv_status) {
            if(containerLayout.getVisibility() == View.GONE){
                tvStatus.setTextColor(getResources().getColor(R.color.colorBlue));
                tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_triangle_up,0);

                if(lastShowIndex != 1){
                    lastShowIndex = 1;
                    containerLayout.removeAllViews();
                    addStatusViews();
                }
                containerLayout.setVisibility(View.VISIBLE);
            }else {
                if(lastShowIndex == 1){
                    tvStatus.setTextColor(getResources().getColor(R.color.colorTextNormal));
                    tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_triangle_down,0);
                    containerLayout.setVisibility(View.GONE);
                }else {
                    lastShowIndex = 1;
                    tvType.setTextColor(getResources().getColor(R.color.colorTextNormal));
                    tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_triangle_down,0);
                    tvStatus.setTextColor(getResources().getColor(R.color.colorBlue));
                    tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_triangle_up,0);
                    containerLayout.removeAllViews();
                    addStatusViews();
                }
            }
        } else if (id == R.id.container_layout) {
            // A tap on the container outside any row closes it and resets whichever header owns
            // its current contents.
            if(containerLayout.getVisibility() == View.VISIBLE){
                containerLayout.setVisibility(View.GONE);
                if(lastShowIndex == 0){
                    tvType.setTextColor(getResources().getColor(R.color.colorTextNormal));
                    tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_triangle_down,0);
                }else {
                    tvStatus.setTextColor(getResources().getColor(R.color.colorTextNormal));
                    tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.ic_triangle_down,0);
                }
            }
        } else if (id == R.id.float_button) {
            startActivity(new Intent(context, QDTaskCreateActivity.class));
        }
    }

    /**
     * Records the filter at request time. If the user changes type or status before the reply
     * arrives, onSuccess drops the reply, so a slow earlier request cannot overwrite the newer
     * list: a type 0 reply that arrives after a switch to type 1 is ignored. Errors are shown as a
     * toast whatever the filter.
     */
    private void getTaskList(){
        final int reqType = type;
        final int reqStatus = status;
        QDClient.getInstance().getWorkManager().getTaskList(reqType, reqStatus, new QDResultCallBack<List<QDTask>>() {
            @Override
            public void onError(String error) {
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(List<QDTask> data) {
                if(reqType != type || reqStatus != status){
                    return;
                }
                // The mode is set before the data so the new rows are rendered for the type they
                // were fetched with.
                adapter.setMode(type);
                adapter.setTaskList(data);
            }
        });
    }

    /**
     * A newly created task is added only when it belongs to the current type and the uncompleted
     * list is showing. If its pid matches a listed task, that parent's child count goes up by one, and
     * only the first match is counted. equalsIgnoreCase(null) returns false, so a task with a null
     * pid matches no parent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTask(QDTask task){
        // Each check also tests the shown type, so at most one of the three adds runs. For the
        // self list, the creator id is compared with the logged-in user id.
        if(status == UNCOMPLETED && type == MODE_OF_SELF && task.getCreator().getId().equalsIgnoreCase(
                QDLoginInfo.getInstance().getUserId())){
            adapter.addTask(task);
        }
        if(status == UNCOMPLETED && type == MODE_OF_EXECUTOR && task.isExecutor()){
            adapter.addTask(task);
        }
        if(status == UNCOMPLETED && type == MODE_OF_CC && task.isCC()){
            adapter.addTask(task);
        }

        //更新子任务数
        List<QDTask> list = adapter.getTaskList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            QDTask item = list.get(i);
            if (item.getId().equalsIgnoreCase(task.getPid())) {
                item.setChildsCount(item.getChildsCount() + 1);
                adapter.replaceItem(i, item);
                break;
            }
        }

        // One refresh covers both the possible add and the child count change.
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies an edited task to the loaded list. Only a task already in the list is changed; a
     * task that is not listed is not added, even if it now fits the current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTask(QDTaskUpdateEvent event){
        QDTask updateTask = event.getTask();

        List<QDTask> list = adapter.getTaskList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            QDTask task = list.get(i);
            if(task.getId().equalsIgnoreCase(updateTask.getId())){
                //状态变化后不再属于当前列表
                if(updateTask.getStatus() != task.getStatus()){
                    adapter.deleteItem(i);
                    adapter.notifyDataSetChanged();
                    break;
                }

                // The self list keeps the edit in place. In executor or CC lists the row stays
                // only if the logged-in user id is still among the task's assignees or CC members;
                // if the user was removed from the assignees, the row disappears.
                if(type == MODE_OF_SELF){
                    adapter.replaceItem(i, updateTask);
                }else {
                    List<QDTask.Bean> beans = (type == MODE_OF_EXECUTOR ? updateTask.getAssign() : updateTask.getCc());
                    List<String> userIds = new ArrayList<>();
                    for (QDTask.Bean bean : beans) {
                        userIds.add(bean.getId());
                    }
                    if(userIds.contains(QDLoginInfo.getInstance().getUserId())){
                        adapter.replaceItem(i, updateTask);
                    }else {
                        adapter.deleteItem(i);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Handles a task deletion. The scan runs through the whole list: it records the index of the
     * deleted task and lowers the child count of the row whose id equals the event's parent id.
     * Removal waits until after the loop so indices stay valid during the scan, and with duplicate
     * ids the last match is removed. Example: for [A, B] with B a child of A, deleting B lowers
     * A's count by one and removes index 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteTask(QDTaskEvent event){
        // With nothing listed there is nothing to match, so the notify below is skipped as well.
        if(adapter.getCount() == 0){
            return;
        }
        List<QDTask> list = adapter.getTaskList();
        int deleteIndex = -1;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            QDTask item = list.get(i);
            if(item.getId().equalsIgnoreCase(event.getTaskId())){
                deleteIndex = i;
            }
            else if (item.getId().equalsIgnoreCase(event.getpId())){
                item.setChildsCount(item.getChildsCount() - 1);
                adapter.replaceItem(i, item);
            }
        }
        if(deleteIndex != -1){
            adapter.deleteItem(deleteIndex);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, events stop reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
