/*
 * Shows a paged list of already handled inbox entries fetched through the work manager.
 * autoRefresh starts the first request through onRefresh, which loads page 1; load-more fetches
 * the next page, and getInboxList either replaces or appends the adapter data. Tapping an entry
 * decodes the JSON nested in its "msg" field to find a target URL and opens it. A long press
 * stores the entry's position and gid in fields and shows the confirmation dialog, whose sure
 * button calls deleteDeal. deleteDeal removes the entry on the server first and from the adapter
 * only after success.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDAppAdapter;
import com.qd.teamwork.entity.QDAppItem;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDWarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class QDAppDealActivity extends QDBaseActivity {

    private ListView listView;
    private QDAppAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;

    /**
     * Current page number, counting from 1. Refresh sets it to 1, load-more increments it before
     * the request, and a failed request steps it back.
     */
    private int index;
    /**
     * The position and gid from the last long press, read later by deleteDeal; a newer long press
     * overwrites them.
     */
    private int pos;
    private String gid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_app);
        initTitleView();
        viewTitle = findViewById(R.id.view_title);
        viewSearch = findViewById(R.id.view_search);
        refreshLayout = findViewById(R.id.refresh_layout);
        listView = findViewById(R.id.lv_list);
        emptyView = findViewById(R.id.view_stub);
        tvTitleBack.setText(R.string.had_deal);
        // While a refresh or load-more runs, the list content ignores touches.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        adapter = new QDAppAdapter(context, null);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        emptyView.setVisibility(View.VISIBLE);
        // The shared warn dialog is set up once as the delete confirmation.
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setContent(R.string.is_del);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener() {
            @Override
            public void onSure() {
                deleteDeal();
            }
        });
        setListener();
        // autoRefresh fires onRefresh, which loads the first page.
        refreshLayout.autoRefresh();
    }
    private void setListener() {

        viewSearch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDSearchInboxActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError undoes this if the request
                // fails.
                index++;
                getInboxList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                index = 1;
                // Load-more may have been disabled after an earlier short page, so a refresh turns
                // it back on.
                refreshLayout.setEnableLoadMore(true);
                getInboxList();
            }
        });

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                JsonObject jsonObject = adapter.getItem(position);
                // "msg" holds a JSON string of its own; it is parsed, then the "extdata" string
                // under "body" is decoded and parsed again into QDAppItem.
                String rawMsg = QDGson.getGson().fromJson(jsonObject.get("msg").getAsString(), JsonObject.class).getAsJsonObject("body").get("extdata").getAsString();
                String strMsg = QDUtil.decodeString(rawMsg);
                QDAppItem bean = QDGson.getGson().fromJson(strMsg, QDAppItem.class);
                // Entries without a target do nothing when tapped.
                if (bean.getTarget() == null) {
                    return;
                }
                QDUtils.toWebActivity(context, bean.getTarget().getUrl());
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                JsonObject jsonObject = adapter.getItem(position);
                pos = position;
                gid = jsonObject.get("gid").getAsString();
                getWarnDialog().show();
                // Returning true consumes the long press, so the item click listener does not fire
                // as well.
                return true;
            }
        });
    }

    private void getInboxList() {
        QDClient.getInstance().getWorkManager().getInboxList("", 1, 0, index, new QDResultCallBack<String>() {
            @Override
            public void onError(String error) {
                // Both finish calls run because the request may have come from either a refresh or
                // a load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // A failed load-more goes back to the previous page number so that the next
                // attempt retries the same page; page 1 is never decremented.
                if (index > 1) {
                    index--;
                }
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                JsonArray array = QDGson.getGson().fromJson(result, JsonArray.class);
                // Page 1 replaces the adapter data and later pages append to it.
                if (index != 1) {
                    adapter.addData(array);
                } else {
                    adapter.setData(array);
                }
                // Fewer than 20 rows is taken as the last page; for example, 7 rows disables
                // load-more until the next refresh.
                if(array.size()<20){
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    private void deleteDeal() {
        getWaitingDialog().show();
        QDClient.getInstance().getWorkManager().deleteInbox(gid, new QDResultCallBack() {
            @Override
            public void onError(String error) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, error);
            }

            @Override
            public void onSuccess(Object result) {
                getWaitingDialog().dismiss();
                // The row is removed by the position saved at the long press, and only after the
                // server confirms the delete.
                adapter.removeIndex(pos);
            }
        });
    }
}
