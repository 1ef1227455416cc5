/*
 * Shows the upload transfer list. onCreateView inflates one root view and caches it, onViewCreated
 * looks up the list and its empty stub, and onActivityCreated attaches the adapter and then calls
 * getData once to fill it. getData builds one flat list from the DAO, with a heading entry before
 * the uploads in progress and another before the finished uploads. clear deletes every upload
 * record through the DAO and hands null to the adapter.
 */
package com.qd.teamwork.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;

import com.eldanix.base.bean.QDCloudFileTrans;
import com.eldanix.base.database.QDCloudFileTransDao;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDCloudTransAdapter;

import java.util.ArrayList;
import java.util.List;

public class QDCloudUploadFragment extends QDBaseFragment {

    private View rootView;
    private ListView listView;
    private ViewStub emptyView;

    private QDCloudTransAdapter adapter;

    private List<QDCloudFileTrans> dataList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and returned again when the view is recreated, so
        // the layout is inflated only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_group, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.lv_list);
        // The stub is looked up only once and kept in emptyView for later view recreations.
        if (emptyView == null) {
            emptyView = view.findViewById(R.id.view_stub);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setEmptyView(emptyView);
        emptyView.setVisibility(View.VISIBLE);
        adapter = new QDCloudTransAdapter(context);
        listView.setAdapter(adapter);
        dataList = new ArrayList<>();
        getData();
    }

    /**
     * Each heading is a bare QDCloudFileTrans with only its name set. For example, with 3 uploads
     * in progress its name is cloud_uploading_count formatted with "3". A group with no entries
     * gets no heading, so when both groups are empty the adapter receives an empty list.
     */
    private void getData() {
        List<QDCloudFileTrans> uploading = QDCloudFileTransDao.getInstance().getUploadingTrans();
        if (uploading.size() != 0) {
            QDCloudFileTrans uploadingTitle = new QDCloudFileTrans();
            uploadingTitle.setName(String.format(getResources().getString(R.string.cloud_uploading_count), String.valueOf(uploading.size())));
            dataList.add(uploadingTitle);
            dataList.addAll(uploading);
        }

        List<QDCloudFileTrans> uploaded = QDCloudFileTransDao.getInstance().getUploadedTrans();
        if (uploaded.size() != 0) {
            QDCloudFileTrans uploadedTitle = new QDCloudFileTrans();
            uploadedTitle.setName(String.format(getResources().getString(R.string.cloud_uploaded_count), String.valueOf(uploaded.size())));
            dataList.add(uploadedTitle);
            dataList.addAll(uploaded);
        }
        adapter.setDataList(dataList);
    }

    public void clear() {
        QDCloudFileTransDao.getInstance().deleteAllUploadTrans();
        adapter.setDataList(null);
    }
}
