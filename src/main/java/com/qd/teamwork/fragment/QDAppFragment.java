/*
 * Shows a paged to-do inbox fetched from the work manager, with pull-to-refresh and load-more. The
 * page counter index goes to 1 on refresh, rises on load-more and drops back on a failed request;
 * a page of fewer than 20 items turns load-more off. Rows can be completed through the adapter
 * callback, deleted after a long press and a confirm dialog, or opened in a web page whose OK
 * result triggers a reload. The fragment registers for message callbacks to show a new-to-do
 * banner, and unregisters in onDestroy.
 */
package com.qd.teamwork.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eldanix.base.QDClient;
import com.eldanix.base.bean.QDMessage;
import com.eldanix.base.callback.QDMessageCallBack;
import com.eldanix.base.callback.QDMessageCallBackManager;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.util.QDUtil;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDAppDealActivity;
import com.qd.teamwork.activity.QDMainActivity;
import com.qd.teamwork.activity.QDSearchInboxActivity;
import com.qd.teamwork.adapter.QDAppAdapter;
import com.qd.teamwork.entity.QDAppItem;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDReqCode;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.QDWarnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class QDAppFragment extends QDBaseFragment implements QDMessageCallBack {

    private SmartRefreshLayout refreshLayout;
    private ListView listView;

    private QDAppAdapter adapter;
    /**
     * index is the last requested page, starting at 1 after a refresh; pos is the row chosen by
     * the latest long press, used when deletion is confirmed.
     */
    private int index = 0, pos;
    private TextView tvDeal;
    /**
     * Inbox id of the row chosen by the latest long press; deleteDeal sends it together with pos.
     */
    private String gid;

    /**
     * The adapter reports a completed row by position; its gid is read from that row's JSON.
     */
    private QDAppAdapter.OnCompleteListener listener = new QDAppAdapter.OnCompleteListener() {
        @Override
        public void onComplete(int position) {
            setInboxStatus(adapter.getItem(position).get("gid").getAsString(), position);
        }
    };

    public QDAppFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_app, container, false);
        viewTitle = view.findViewById(R.id.view_title);
        viewSearch = view.findViewById(R.id.view_search);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        listView = (ListView) view.findViewById(R.id.lv_list);
        viewEmpty = view.findViewById(R.id.view_stub);
        tvDeal = (TextView) view.findViewById(R.id.tv_new_deal);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleView(viewTitle);
        initEmptyView(R.mipmap.ic_empty_todo, R.string.empty_todo_list);
        tvTitleBack.setText(R.string.main_tab_app);
        tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        // The empty view shows whenever the adapter has no rows.
        listView.setEmptyView(viewEmpty);
        // Blocks touches on rows while data is being replaced or appended.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        adapter = new QDAppAdapter(context, listener);
        listView.setAdapter(adapter);
        // The shared warn dialog is set up once; its confirm button deletes the item stored by the
        // last long press.
        getWarnDialog().setHaveCancel(true);
        getWarnDialog().setContent(R.string.is_del);
        getWarnDialog().setListener(new QDWarnDialog.OnSureClickListener() {
            @Override
            public void onSure() {
                deleteDeal();
            }
        });
        setListener();
        // Starts the first load, which reaches getInboxList through onRefresh.
        refreshData();
        // Paired with removeCallBack in onDestroy.
        QDMessageCallBackManager.getInstance().addCallBack(this);
    }

    /**
     * Reloads only when the new-to-do flag is set, so repeated calls without new items do nothing.
     */
    public void autoRefresh(){
        if(QDSDKConfig.getInstance().isHaveNewDealMsg()) {
            refreshData();
        }
    }

    private void refreshData(){
        // autoRefresh runs the onRefresh handler below; the flag is cleared and the host must be a
        // QDMainActivity for the cast that follows.
        refreshLayout.autoRefresh();
        QDSDKConfig.getInstance().setConfigNewDealMsg(false);
        ((QDMainActivity)getActivity()).showAppPoint();
    }

    private void setListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before the request; onError moves it back if the request
                // fails.
                index++;
                getInboxList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts from page 1, hides the banner and turns load-more back
                // on after a short page turned it off.
                index = 1;
                tvDeal.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(true);
                getInboxList();
            }
        });
        tvDeal.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                refreshData();
            }
        });
        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, QDAppDealActivity.class);
                startActivity(intent);
            }
        });
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                JsonObject obj = adapter.getItem(position);
                // Each row must hold a msg string whose JSON has body.extdata; that value is
                // decoded and then parsed as a QDAppItem.
                String extData = QDUtil.decodeString(QDGson.getGson().fromJson(obj.get("msg").getAsString(), JsonObject.class).getAsJsonObject("body").get("extdata").getAsString());
                QDAppItem target = QDGson.getGson().fromJson(extData, QDAppItem.class);
                // Items without a target open nothing.
                if(target.getTarget() == null) {
                    return;
                }
                // The web page's result comes back to onActivityResult under REQ_CODE_WEB.
                QDUtils.toWebActivityForResult(QDAppFragment.this, target.getTarget().getUrl());
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                JsonObject obj = adapter.getItem(position);
                // Stores the row so the confirm dialog can delete it; returning true consumes the
                // long press so no click follows.
                pos = position;
                gid = obj.get("gid").getAsString();
                getWarnDialog().show();
                return true;
            }
        });
        viewSearch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(context, QDSearchInboxActivity.class));
            }
        });
    }

    private void getInboxList() {
        QDClient.getInstance().getWorkManager().getInboxList("", 0, 0, index, new QDResultCallBack<String>() {
            @Override
            public void onError(String e) {
                // Rolls the page back so the next load-more asks for the same page again, e.g. a
                // failed page 3 leaves index at 2; page 1 is never rolled back.
                if (index > 1) index--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                QDUtil.showToast(context, e);
            }

            @Override
            public void onSuccess(String result) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                JsonArray array = QDGson.getGson().fromJson(result, JsonArray.class);
                // Page 1 replaces the list; later pages append to it.
                if (index != 1) adapter.addData(array);
                else adapter.setData(array);
                // A short page is taken as the last one, e.g. 13 items turn load-more off until
                // the next refresh.
                if (array.size() < 20) {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        });
    }

    private void setInboxStatus(String inboxGid, int position) {
        getWaitingDialog().show();
        // Sends status 1 for the row; only a successful reply removes it from the list.
        QDClient.getInstance().getWorkManager().setInboxStatus(inboxGid, 1, new QDResultCallBack() {
            @Override
            public void onError(String e) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, e);
            }

            @Override
            public void onSuccess(Object o) {
                getWaitingDialog().dismiss();
                // Removes by the position captured when completion was requested.
                adapter.removeIndex(position);
                QDUtil.showToast(context, R.string.deal_had_completed);
            }
        });
    }

    private void deleteDeal() {
        getWaitingDialog().show();
        QDClient.getInstance().getWorkManager().deleteInbox(gid, new QDResultCallBack() {
            @Override
            public void onError(String e) {
                getWaitingDialog().dismiss();
                QDUtil.showToast(context, e);
            }

            @Override
            public void onSuccess(Object o) {
                getWaitingDialog().dismiss();
                // Uses pos from the long press that opened the confirm dialog.
                adapter.removeIndex(pos);
            }
        });
    }

    public static QDAppFragment newInstance() {
        return new QDAppFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the web page reloads the list; other results leave it as is.
        if(resultCode == Activity.RESULT_OK && requestCode == QDReqCode.REQ_CODE_WEB) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops message callbacks from reaching this fragment after it is destroyed.
        QDMessageCallBackManager.getInstance().removeCallBack(this);
    }

    @Override
    public void onCmdMessageRead(String recallId, String fromGid) {

    }

    @Override
    public void onDeleteMessage(String msgGid, String fromGid) {

    }

    @Override
    public void onMessageCanceled(String msgGid, String fromGid) {

    }

    @Override
    public void onMessageConfirmed(String gid) {

    }

    @Override
    public void onMessageRead(String gid, int type) {

    }

    @Override
    public void onMessageSetTopOrUnTop(String gid) {

    }

    @Override
    public void onMessageClear() {
        // Replaces the list with an empty array so the empty view shows.
        adapter.setData(new JsonArray());
    }

    @Override
    public void onReceiveMsg(List<QDMessage> qdMessages, String fromGid) {
        // While the fragment is hidden the flag stays set, so a later autoRefresh reloads; when
        // visible the flag is cleared and the banner shown, and tapping it reloads.
        if(QDSDKConfig.getInstance().isHaveNewDealMsg()) {
            if(isHidden())return;
            QDSDKConfig.getInstance().setConfigNewDealMsg(false);
            tvDeal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSecretMessageRead(String secretGid, int type) {

    }
}
