/*
 * Lists cloud file downloads stored in the transfer table in two sections, those in progress and
 * those finished, each led by a header row. A header is a transfer object with only its name set,
 * formatted from a string resource with that section's count. clear deletes every download record
 * from the table and empties the list.
 */
package com.qd.teamwork.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldanix.base.bean.QDCloudFileTrans;
import com.eldanix.base.database.QDCloudFileTransDao;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDCloudTransAdapter;

import java.util.ArrayList;
import java.util.List;

public class QDCloudDownloadFragment extends QDBaseFragment {

    /**
     * Inflated once, then returned again by later onCreateView calls on this instance.
     */
    private View                    rootView;
    private ListView                listView;
    private QDCloudTransAdapter     adapter;
    private List<QDCloudFileTrans>  dataList;
    private ViewStub                emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_group, null);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.lv_list);
        // A ViewStub leaves the hierarchy once it is made visible and inflated, so a later lookup
        // by this id would return null; the first reference is kept instead.
        if (emptyView == null) {
            emptyView = view.findViewById(R.id.view_stub);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setEmptyView(emptyView);
        emptyView.setVisibility(View.VISIBLE);
        listView.setEmptyView(emptyView);
        emptyView.setVisibility(View.VISIBLE);
        adapter = new QDCloudTransAdapter(context);
        listView.setAdapter(adapter);
        // getData appends to this list, so it is created fresh before the load.
        dataList = new ArrayList<>();
        getData();
    }

    private void getData() {
        List<QDCloudFileTrans> downloadingTrans = QDCloudFileTransDao.getInstance().getDownloadingTrans();
        // Example: 2 downloading and 3 finished records give 7 rows, a header plus 2, then a
        // header plus 3; an empty group adds no header.
        if (downloadingTrans.size() != 0) {
            QDCloudFileTrans cloudFileTrans = new QDCloudFileTrans();
            cloudFileTrans.setName(String.format(getResources().getString(R.string.cloud_downloading_count), String.valueOf(downloadingTrans.size())));
            dataList.add(cloudFileTrans);
            dataList.addAll(downloadingTrans);
        }

        List<QDCloudFileTrans> downloadedTrans = QDCloudFileTransDao.getInstance().getDownloadedTrans();
        if (downloadedTrans.size() != 0) {
            QDCloudFileTrans cloudFileTrans = new QDCloudFileTrans();
            cloudFileTrans.setName(String.format(getResources().getString(R.string.cloud_downloaded_count), String.valueOf(downloadedTrans.size())));
            dataList.add(cloudFileTrans);
            dataList.addAll(downloadedTrans);
        }

        adapter.setDataList(dataList);
    }

    public void clear() {
        QDCloudFileTransDao.getInstance().deleteAllDownTrans();
        adapter.setDataList(null);
    }
}
