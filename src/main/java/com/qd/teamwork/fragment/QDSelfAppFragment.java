/*
 * Shows the apps of the user's own organizations in a four-column grid, and the title bar works as
 * an organization picker. onActivityCreated reads the id-to-name map from QDUtils.getSelfOrgInfo,
 * copies its keys into idList and loads the first one. Picking another row in the popup stores its
 * position in index and reloads. getAppList fetches a JSON array of groups, flattens each group
 * into a header item followed by its apps, and gives that one list to the adapter. Pull-to-refresh
 * reloads the organization at index; with an empty map nothing loads and the refresh handler
 * returns early because idList stays null.
 */
package com.qd.teamwork.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.eldanix.base.QDClient;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.model.QDSelfApp;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDSelfAppAdapter;
import com.qd.teamwork.adapter.QDSelfAppTitleAdapter;
import com.qd.teamwork.utils.QDUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QDSelfAppFragment extends QDBaseFragment {

    private RecyclerView recyclerView;
    private QDSelfAppAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Organization ids in a fixed order, so a row position can be stored in index and mapped back
     * to an id.
     */
    private List<String> idList;
    /**
     * Organization id to display name; getAppList uses it to set the title text.
     */
    private Map<String, String> orgMap;
    /**
     * Position in idList of the organization on screen. It starts at 0, which matches the first
     * load in onActivityCreated.
     */
    private int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self_app, container, false);
        viewTitle = view.findViewById(R.id.view_title);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleView(viewTitle);
        tvTitleBack.setText(R.string.main_tab_self_app);
        // Clears any drawable so the title shows no arrow; the down arrow is added only when
        // organizations exist.
        tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        // The adapter must exist before initRecyclerView, because the span lookup calls
        // adapter.getItemViewType.
        adapter = new QDSelfAppAdapter(context);
        initRecyclerView();

        orgMap = QDUtils.getSelfOrgInfo();
        if (!orgMap.isEmpty()) {
            refreshLayout.setEnableRefresh(true);
            idList = new ArrayList<>(orgMap.keySet());
            // The first key is shown initially, which keeps index at 0 in step with what is
            // displayed.
            getAppList(idList.get(0));
            tvTitleBack.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_down, 0);
            tvTitleBack.setCompoundDrawablePadding(QDUtils.dp2px(context, 5));
            tvTitleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow();
                }
            });
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // idList is null when the map was empty, and the index check keeps get() from
                // going out of range.
                if (idList == null || index >= idList.size()) {
                    return;
                }
                // Ends the refresh animation after a 1000 ms delay instead of waiting for the
                // request, so the spinner closes whether or not the load has returned.
                refreshLayout.finishRefresh(1000);
                getAppList(idList.get(index));
            }
        });

    }

    private void initRecyclerView() {
        // Four spans per row; getSpanSize below decides how many of them each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items with any other view type take one cell, so six such apps after a header
                // wrap into a row of 4 and a row of 2.
                int type = adapter.getItemViewType(position);
                // view types 0 and 1 take the whole row
                return (type == 0 || type == 1) ? 4 : 1;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void getAppList(String id) {
        // The title changes before the request, so it names the chosen organization even if the
        // load fails.
        tvTitleBack.setText(orgMap.get(id));
        QDClient.getInstance().getWorkManager().getSelfAppList(id, new QDResultCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                List<QDSelfApp> appList = new ArrayList<>();
                // The response must be a top-level array whose objects carry gid, name, sort and
                // an apps array.
                JsonArray array = QDGson.getGson().fromJson(res, JsonArray.class);
                for (JsonElement element : array) {
                    JsonObject object = element.getAsJsonObject();
                    QDSelfApp app = new QDSelfApp();
                    app.setGid(object.get("gid").getAsString());
                    app.setName(object.get("name").getAsString());
                    app.setSort(object.get("sort").getAsInt());
                    // Type 1 marks the group entry as a header, so the span lookup gives it the
                    // full row.
                    app.setType(1);
                    appList.add(app);


                    // The group's apps follow right after its header, giving the order header,
                    // apps, next header, apps. The TypeToken keeps the element type as QDSelfApp.
                    appList.addAll(QDGson.getGson().fromJson(object.get("apps").getAsJsonArray().toString(), new TypeToken<List<QDSelfApp>>() {
                    }.getType()));
                }
                // Replaces the whole list. onError clears it, so a failed load shows no stale
                // apps.
                adapter.setDataList(appList);
            }

            @Override
            public void onError(String errorMsg) {
                adapter.setDataList(new ArrayList<QDSelfApp>());
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void showPopupWindow() {

        final View contentView = LayoutInflater.from(context).inflate(R.layout.view_popup_app, null);
        ListView listView = contentView.findViewById(R.id.lv_list);
        // The last argument makes the popup focusable, so it takes input and can be closed by the
        // back key or an outside touch.
        final PopupWindow recentPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The title adapter gets the ids, the current index and the name map; its getItem result
        // is used below as an organization id.
        QDSelfAppTitleAdapter titleAdapter = new QDSelfAppTitleAdapter(context, idList, index, orgMap);
        listView.setAdapter(titleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                recentPopup.dismiss();
                // Choosing the row already shown only closes the popup and sends no new request.
                if (index != position) {
                    index = position;
                    getAppList(titleAdapter.getItem(position));
                }
            }
        });
        recentPopup.setTouchable(true);
        recentPopup.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false lets every touch reach the popup normally.
                return false;
            }
        });
        recentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // Restores the full opacity that was dimmed to 0.8 when the popup opened.
                backgroundAlpha(1f);

            }

        });
        // A non-null background lets a PopupWindow close on an outside touch on older Android
        // versions.
        recentPopup.setBackgroundDrawable(new BitmapDrawable());
        // Shown at the top of the window that holds the title view.
        recentPopup.showAtLocation(viewTitle, Gravity.TOP, 0, 0);
        // Dimming comes after showing; onDismiss undoes it whichever way the popup closes.
        backgroundAlpha(0.8f);
    }

    /**
     * Takes no arguments; all state is loaded in onActivityCreated.
     */
    public static QDSelfAppFragment newInstance() {
        QDSelfAppFragment fragment = new QDSelfAppFragment();
        return fragment;
    }

}
