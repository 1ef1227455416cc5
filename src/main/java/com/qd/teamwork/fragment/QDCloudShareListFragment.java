/*
 * Shows the user's shared cloud files one page of 20 at a time, loaded through QDCloudManager and
 * parsed from a JSON array into QDCloud items, with more pages fetched on pull-up. A tap opens the
 * file from local storage when a complete copy exists, otherwise it goes to remote preview or the
 * download screen. A long press starts multi-select, where selectedIdList holds share ids. Those
 * ids drive the title's select-all text, the bottom button colors, cancelling shares and opening
 * settings for a single share. The host must be a QDCloudShareListActivity, which is cast to
 * directly and calls the public selection methods.
 */
package com.qd.teamwork.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldanix.base.bean.QDCloudFileTrans;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.config.QDAceConfig;
import com.eldanix.base.database.QDCloudFileTransDao;
import com.eldanix.base.http.QDGson;
import com.eldanix.base.manager.QDCloudManager;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDBaseActivity;
import com.qd.teamwork.activity.QDCloudFileDownloadActivity;
import com.qd.teamwork.activity.QDCloudShareActivity;
import com.qd.teamwork.activity.QDCloudShareListActivity;
import com.qd.teamwork.adapter.QDCloudAdapter;
import com.qd.teamwork.entity.QDCloud;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDStorePath;
import com.qd.teamwork.utils.QDUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 分享列表
 */
public class QDCloudShareListFragment extends QDBaseFragment {

    /**
     * Page size for each request; a response shorter than this marks the last page.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout  refreshLayout;
    private ListView            listView;
    private QDCloudAdapter      adapter;
    /**
     * True while multi-select is on; taps then toggle selection instead of opening files.
     */
    private boolean             isMulti;
    /**
     * One-based number of the page to request; load-more raises it and a failed request lowers it
     * again.
     */
    private int                 page = 1;
    private Group               group;
    private TextView            tvCancelShare;
    private TextView            tvShareSetting;
    /**
     * Holds share ids, not file ids, of the selected rows.
     */
    private List<String>        selectedIdList = new ArrayList<>();
    private ViewStub            emptyView;

    /**
     * The flag argument is sent as the list type in getShareList, and a value of 1 turns off
     * long-press selection.
     */
    public static QDCloudShareListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", type);
        QDCloudShareListFragment groupFragment = new QDCloudShareListFragment();
        groupFragment.setArguments(bundle);
        return groupFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated fresh on every call, with attachToRoot false so the framework adds it to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_cloud_share_list, container, false);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        listView = rootView.findViewById(R.id.lv_list);
        group = rootView.findViewById(R.id.group);
        tvCancelShare = rootView.findViewById(R.id.tv_cancel_share);
        tvShareSetting = rootView.findViewById(R.id.tv_share_setting);
        emptyView = rootView.findViewById(R.id.view_stub);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new QDCloudAdapter(context);
        adapter.setShowMore(false);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        emptyView.setVisibility(View.VISIBLE);
        // The first page is requested as soon as the adapter is in place.
        getShareList();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getShareList();
            }
        });

        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                if (isMulti) {
                    String shareId = adapter.getItem(position).getShareId();
                    // Toggles the tapped share id in or out of the selection.
                    if (selectedIdList.contains(shareId)) {
                        selectedIdList.remove(shareId);
                    } else {
                        selectedIdList.add(shareId);
                    }

                    // With 3 rows and all 3 selected the title shows all_unselected; any other
                    // count shows all_selected.
                    if (selectedIdList.size() == adapter.getCount()) {
                        ((QDCloudShareListActivity) context).setTitleRightTxt(R.string.all_unselected);
                    } else {
                        ((QDCloudShareListActivity) context).setTitleRightTxt(R.string.all_selected);
                    }
                    adapter.notifyDataSetChanged();
                    setTextBackColor();
                } else {
                    onFileClick(adapter.getItem(position));
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // With flag 1 the press is not consumed and no selection mode starts.
                int flag = getArguments().getInt("flag", 0);
                if (flag == 1) {
                    return false;
                }

                // Only the first long press enters multi-select and selects its row; later long
                // presses are just consumed.
                if (!isMulti) {
                    isMulti = true;
                    ((QDCloudShareListActivity) context).setSelectModeVisible(View.VISIBLE);
                    selectedIdList.add(adapter.getItem(position).getShareId());
                    adapter.setMulti(true);
                    adapter.setSelectedIdList(selectedIdList);
                    adapter.notifyDataSetChanged();
                    group.setVisibility(View.VISIBLE);
                    if (selectedIdList.size() == adapter.getCount()) {
                        ((QDCloudShareListActivity) context).setTitleRightTxt(R.string.all_unselected);
                    } else {
                        ((QDCloudShareListActivity) context).setTitleRightTxt(R.string.all_selected);
                    }
                    setTextBackColor();
                }

                return true;
            }
        });

        tvCancelShare.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Nothing to cancel when no row is selected.
                if (selectedIdList.size() <= 0) {
                    return;
                }

                cancelShare();
            }
        });

        tvShareSetting.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Settings open only for exactly one selected share, after which the fragment
                // leaves multi-select.
                if (selectedIdList.size() == 1) {
                    Intent intent = new Intent(context, QDCloudShareActivity.class);
                    intent.putExtra("shareId", selectedIdList.get(0));
                    startActivity(intent);
                    cancelMulti();
                }
            }
        });
    }

    private void cancelShare() {
        getWaitingDialog().show();
        // Each id is followed by a comma, so ids a and b are sent as a,b,.
        StringBuilder builder = new StringBuilder();
        for (String id : selectedIdList) {
            builder.append(id);
            builder.append(",");
        }
        QDCloudManager.getInstance().cancelShare(builder.toString(), new QDResultCallBack() {
            @Override
            public void onError(String s) {
                getWaitingDialog().dismiss();
            }

            @Override
            public void onSuccess(Object o) {
                // The adapter removes the selected rows locally; the list is not requested again.
                getWaitingDialog().dismiss();
                adapter.deleteSelectItems();
                cancelMulti();
            }
        });
    }

    private void getShareList() {
        int type = getArguments().getInt("flag", 0);
        QDCloudManager.getInstance().getShareList(type, 0, page, PAGE_SIZE, new QDResultCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // finishLoadMore runs in both callbacks, so the load-more indicator stops whether
                // or not the request succeeds.
                refreshLayout.finishLoadMore();
                JsonArray jsonArray = QDGson.getGson().fromJson(result, JsonArray.class);
                // A short page ends paging: page 3 returning 7 items disables load-more, while a
                // full page of 20 keeps it on and a following empty page then disables it.
                if (jsonArray.size() < PAGE_SIZE) {
                    refreshLayout.setEnableLoadMore(false);
                }

                List<QDCloud> shareList = new ArrayList<>();
                for (JsonElement jsonElement : jsonArray) {
                    shareList.add(createCloudFromShare(jsonElement.getAsJsonObject()));
                }

                // Page 1 replaces the list; later pages are appended.
                if (page == 1) {
                    adapter.setDataList(shareList);
                } else {
                    adapter.addDataList(shareList);
                }
            }

            @Override
            public void onError(String s) {
                // Undoes the increment from onLoadMore so the next pull retries the same page;
                // page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void onFileClick(QDCloud cloud) {
        String path;
        // Local copies are stored under the md5 plus the name's extension, or under the bare name
        // when there is no md5.
        if (TextUtils.isEmpty(cloud.getMd5())) {
            path = QDStorePath.CLOUD_PATH + cloud.getName();
        } else {
            path = QDStorePath.CLOUD_PATH + cloud.getMd5() + QDUtils.getFileExt(cloud.getName());
        }

        File file = new File(path);

        if (file.exists()) {
            // A length equal to the server size counts as complete; any other length is passed as
            // the read length to the download screen.
            if (file.length() == cloud.getSize()) {
                //打开文件
                QDUtils.openFile(context, path, cloud.getName());
            } else {
                cloud.setReadLength(file.length());
                toDownloadActivity(cloud);
            }
        } else {
            // With no file at the standard path, a transfer record found by md5 may point to a
            // copy saved elsewhere.
            QDCloudFileTrans cloudFileTrans = QDCloudFileTransDao.getInstance().getTransById(cloud.getMd5());
            if (cloudFileTrans != null) {
                if (new File(cloudFileTrans.getFilePath()).exists()) {
                    QDUtils.openFile(context, cloudFileTrans.getFilePath());
                } else {
                    toDownloadActivity(cloud);
                }
            } else {
                toDownloadActivity(cloud);
            }
        }
    }

    private void toDownloadActivity(QDCloud cloud) {
        // Documents within the online-office size limit are previewed remotely instead of downloaded
        if (QDUtils.isDoc(cloud.getName()) && QDUtils.isMatchCFlag(QDAceConfig.C_FLAG_REMOTE_PREVIEW)
                && cloud.getSize() <= QDUtils.getOfficeOnlineSize()) {
            ((QDBaseActivity) context).remotePreviewFile(cloud.getId());
        } else {
            // A transfer record built from the share item is stored before the download screen
            // starts.
            QDCloudFileTrans cloudFileTrans = new QDCloudFileTrans();
            cloudFileTrans.setFolderId(cloud.getpId());
            cloudFileTrans.setRootId(cloud.getRootId());
            cloudFileTrans.setName(cloud.getName());
            cloudFileTrans.setStatus(4);
            cloudFileTrans.setCreateTime(cloud.getCreateTime());
            cloudFileTrans.setCreateId(cloud.getCreateId());
            cloudFileTrans.setCreateName(cloud.getCreateName());
            cloudFileTrans.setDirection(0);
            cloudFileTrans.setSize(cloud.getSize());
            cloudFileTrans.setMd5(cloud.getMd5());
            QDCloudFileTransDao.getInstance().insertTrans(cloudFileTrans);

            Intent intent = new Intent(context, QDCloudFileDownloadActivity.class);
            // The QDCloud travels as an intent extra, so it must be Parcelable or Serializable.
            intent.putExtra("cloud", cloud);
            startActivity(intent);
        }
    }

    /**
     * File fields come from the nested info object and share fields from the top level, so the
     * item's id is the file id while shareId is the share's own id. Every key except power must be
     * present, because get returns null for a missing member and the getAs call on it throws a
     * NullPointerException.
     */
    private QDCloud createCloudFromShare(JsonObject jsonObject) {
        JsonObject info = jsonObject.get("info").getAsJsonObject();
        QDCloud cloud = new QDCloud();
        cloud.setType(6);
        cloud.setId(info.get("id").getAsString());
        cloud.setName(info.get("name").getAsString());
        cloud.setCreateName(jsonObject.get("create_uname").getAsString());
        cloud.setCreateId(jsonObject.get("create_uid").getAsString());
        cloud.setCreateTime(jsonObject.get("create_time").getAsLong());
        cloud.setRootId(jsonObject.get("root_id").getAsString());
        cloud.setpId(info.get("folder_id").getAsString());
        cloud.setStatus(3);
        cloud.setSize(info.get("size").getAsLong());
        cloud.setUrl(info.get("url_original").getAsString());
        cloud.setMd5(info.get("md5").getAsString());
        if (jsonObject.has("power")) {
            cloud.setPower(jsonObject.get("power").getAsInt());
        }
        cloud.setExpireTime(jsonObject.get("expire_time").getAsLong());
        cloud.setShareId(jsonObject.get("id").getAsString());

        return cloud;
    }

    public boolean isMulti() {
        return isMulti;
    }

    /**
     * Clears the selection, hides the bottom action group and tells the activity to hide its
     * select-mode controls.
     */
    public void cancelMulti() {
        isMulti = false;
        selectedIdList.clear();
        adapter.setMulti(false);
        adapter.notifyDataSetChanged();
        group.setVisibility(View.GONE);
        ((QDCloudShareListActivity) context).setSelectModeVisible(View.GONE);
    }

    /**
     * When every row is selected this clears the selection, otherwise the adapter selects all
     * rows, and the title text flips to match.
     */
    public void selectAllOrClear() {
        if (selectedIdList.size() == adapter.getCount()) {
            selectedIdList.clear();
            ((QDCloudShareListActivity) context).setTitleRightTxt(R.string.all_selected);
        } else {
            adapter.selectAll();
            ((QDCloudShareListActivity) context).setTitleRightTxt(R.string.all_unselected);
        }
        adapter.notifyDataSetChanged();
        setTextBackColor();
    }

    /**
     * Compares counts only, so an empty list with nothing selected also counts as all selected.
     */
    public boolean isAllSelect() {
        return selectedIdList.size() == adapter.getCount();
    }

    /**
     * Button backgrounds follow the selection count; the eight-digit color is the six-digit one
     * with an alpha component added. With none selected both buttons use it, with one both use the
     * plain color, and with more only cancel does, since settings work for exactly one share.
     */
    private void setTextBackColor() {
        if (selectedIdList.size() <= 0) {
            tvCancelShare.setBackgroundColor(Color.parseColor("#662C83FC"));
            tvShareSetting.setBackgroundColor(Color.parseColor("#662C83FC"));
        } else if (selectedIdList.size() == 1) {
            tvCancelShare.setBackgroundColor(Color.parseColor("#2C83FC"));
            tvShareSetting.setBackgroundColor(Color.parseColor("#2C83FC"));
        } else {
            tvCancelShare.setBackgroundColor(Color.parseColor("#2C83FC"));
            tvShareSetting.setBackgroundColor(Color.parseColor("#662C83FC"));
        }
    }
}
