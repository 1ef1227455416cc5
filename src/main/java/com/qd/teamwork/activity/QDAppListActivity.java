/*
 * Shows an organization's apps in a four-column grid with drag-and-drop, grouped under group
 * headings. When isCustom is set, a custom section with the user's chosen apps sits on top.
 * getAppList stores the server list in mDataList, and sortData flattens it into selfAppList. That
 * list mixes real apps with built rows (type 1 title, 2 spacer, 3 empty placeholder, 4 custom
 * copy) and is handed to the adapter. Each change to the custom selection reported by the adapter
 * runs sortData again. Save sends the adapter's custom codes to setCustomShowcase and returns the
 * server result to the caller.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDSelfApp;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDAppListAdapter;

import java.util.ArrayList;
import java.util.List;

public class QDAppListActivity extends QDBaseActivity {

    private QDAppListAdapter adapter;
    private RecyclerView recyclerView;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    /**
     * The server's app list; it is null until getAppList succeeds, and sortData iterates it.
     */
    private List<QDSelfApp> mDataList;
    /**
     * The flattened display list, rebuilt in place by sortData on every change.
     */
    private List<QDSelfApp> selfAppList;
    private String orgId, showcaseId;
    /**
     * Defaults to true when the extra is absent, and controls both the custom section and the save
     * button.
     */
    private boolean isCustom;
    public static final int STATE_ADD = 0;
    public static final int STATE_DEL = 1;

    /**
     * Any change to the custom selection rebuilds the whole display list; the id and position
     * passed in are not read.
     */
    private QDAppListAdapter.OnCustomStateChangeListener listener = new QDAppListAdapter.OnCustomStateChangeListener() {
        @Override
        public void onCustomChange(String id, int position) {
            sortData();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);
        initTitleView();
        recyclerView = findViewById(R.id.recycler_view);
        orgId = getIntent().getStringExtra("orgId");
        showcaseId = getIntent().getStringExtra("showcaseId");
        isCustom = getIntent().getBooleanExtra("isCustom", true);
        tvTitleBack.setText(R.string.all_app);
        tvTitleRight.setText(R.string.str_save);
        selfAppList = new ArrayList<>();
        // The adapter is created here, before getAppList, because sortData and the span lookup
        // both read it.
        initRecyclerView();
        getAppList();

        if (isCustom) {
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveCustom();
                }
            });
        }
    }

    private void getAppList() {
        getWaitingDialog().show();
        QDClient.getInstance().getWorkManager().getAppList(orgId, new QDResultCallBack<List<QDSelfApp>>() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(List<QDSelfApp> result) {
                getWaitingDialog().dismiss();
                mDataList = result;
                sortData();
            }
        });
    }

    private void sortData() {
        if (selfAppList.size() != 0) {
            selfAppList.clear();
        }
        if (isCustom) {
            selfAppList.add(createCustomTitle(getResources().getString(R.string.custom_app_title), getResources().getString(R.string.custom_app_subject)));
            // Custom codes come from the adapter, which is seeded from the "customCodeList" extra,
            // and their order sets the order of the custom section.
            List<String> data = adapter.getCustomIdList();
            if (data == null || data.size() == 0) {
                selfAppList.add(createCustomEmpty());
            } else {
                // For each custom code, in order, the first app whose code matches (ignoring case)
                // is copied; codes with no matching app are skipped.
                for (String id : data) {
                    for (QDSelfApp bean : mDataList) {
                        if (bean.getCode().equalsIgnoreCase(id)) {
                            // copy the app so the custom entry gets its own type
                            String jsonStr = QDGson.getGson().toJson(bean);
                            QDSelfApp object = QDGson.getGson().fromJson(jsonStr, QDSelfApp.class);
                            object.setType(4);
                            selfAppList.add(object);
                            break;
                        }
                    }
                }
            }
        }
        // Headings assume that mDataList keeps apps of one group next to each other. Groups A, A,
        // B, A would produce three headings: A, B and A again.
        String name = "";
        for (QDSelfApp bean : mDataList) {
            // Each change of group name, ignoring case, inserts a spacer row and a title row
            // before the app.
            if (!bean.getGroupName().equalsIgnoreCase(name)) {
                name = bean.getGroupName();
                selfAppList.add(createSpace());
                selfAppList.add(createCustomTitle(bean.getGroupName(), null));
            }
            selfAppList.add(bean);
        }
        adapter.setDataList(selfAppList);
    }

    /**
     * Builds a type 1 heading row; the name field carries the subtitle, which is null for group
     * headings.
     */
    private QDSelfApp createCustomTitle(String groupName, String content) {
        QDSelfApp bean = new QDSelfApp();
        bean.setType(1);
        bean.setGroupName(groupName);
        bean.setName(content);
        return bean;
    }

    /**
     * Type 3 placeholder row, shown when no custom app is chosen.
     */
    private QDSelfApp createCustomEmpty() {
        QDSelfApp bean = new QDSelfApp();
        bean.setType(3);
        return bean;
    }

    /**
     * Type 2 spacer row, placed before each group heading.
     */
    private QDSelfApp createSpace() {
        QDSelfApp bean = new QDSelfApp();
        bean.setType(2);
        return bean;
    }

    private void initRecyclerView() {

        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Types 0 (app) and 4 (custom copy) take one of four columns, and every other row
                // spans the full width. So four apps share a line, while titles, spacers and the
                // placeholder each get their own.
                if (adapter.getItemViewType(position) == 0 || adapter.getItemViewType(position) == 4) {
                    return 1;
                }
                return 4;
            }
        });

        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.material_shadow_z3));
        // A drag starts only after a 750 ms long press, never by moving, and each drop target is
        // checked before a drop is accepted.
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setLongPressTimeout(750);
        mRecyclerViewDragDropManager.setCheckCanDropEnabled(true);
        ArrayList<String> customCodeList = getIntent().getStringArrayListExtra("customCodeList");
        if (customCodeList == null) {
            customCodeList = new ArrayList<>();
        }
        adapter = new QDAppListAdapter(context, customCodeList, listener, isCustom);
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView holds the drag manager's wrapper, not the adapter itself.
        recyclerView.setAdapter(mRecyclerViewDragDropManager.createWrappedAdapter(adapter));
        // Every item animation is set to zero duration, so each rebuild by sortData appears at
        // once.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        mRecyclerViewDragDropManager.attachRecyclerView(recyclerView);
    }

    private void saveCustom() {
        getWaitingDialog().show();
        List<String> idList = adapter.getCustomIdList();
        StringBuilder sb = new StringBuilder();
        // Each code is followed by a comma, so ["a", "b"] becomes "a,b," and an empty selection
        // sends an empty string.
        for (String code : idList) {
            sb.append(code).append(",");
        }

        QDClient.getInstance().getWorkManager().setCustomShowcase(showcaseId, sb.toString(), new QDResultCallBack<String>() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(String result) {
                getWaitingDialog().dismiss();
                Intent intent = new Intent();
                // The server's reply is handed back to the caller under "info" with RESULT_OK.
                intent.putExtra("info", result);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
