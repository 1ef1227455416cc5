/*
 * Shows the groups the user belongs to in a list, reloading them from QDGroupDao each time the
 * fragment resumes and showing an empty view when there are none. A tap either hands the group to
 * the host QDGroupActivity for forwarding or opens QDGroupChatActivity, depending on the isForward
 * flag that newInstance stores in the arguments. The host activity must be a QDGroupActivity,
 * because both loading the list and forwarding cast to it.
 */
package com.qd.teamwork.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.database.QDGroupDao;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDGroupActivity;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.qd.teamwork.adapter.QDGroupAdapter;
import com.qd.teamwork.utils.OnMultiItemClickListener;

import java.util.List;

public class QDSelfGroupFragment extends QDBaseFragment {

    private View rootView;
    private ListView listView;
    private View emptyView;
    private QDGroupAdapter adapter;
    private boolean isForward;

    /**
     * Use this factory rather than the constructor: onAttach reads isForward from the arguments
     * bundle and would fail if no arguments were set.
     */
    public static QDSelfGroupFragment newInstance(boolean isForward) {

        Bundle args = new Bundle();
        args.putBoolean("isForward", isForward);
        QDSelfGroupFragment fragment = new QDSelfGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isForward = getArguments().getBoolean("isForward");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once and then reused. The guard also matters for the ViewStub,
        // which can be inflated only once and leaves the layout after it is inflated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_group, container, false);
            listView = rootView.findViewById(R.id.lv_list);
            ViewStub viewStub = rootView.findViewById(R.id.view_stub);
            emptyView = viewStub.inflate();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setEmptyView(emptyView);
        adapter = new QDGroupAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> adapterView, View view, int i, long l) {
                QDGroup group = adapter.getItem(i);
                // Rows whose group has an empty id are ignored, so tapping them opens nothing.
                if (TextUtils.isEmpty(group.getId())) {
                    return;
                }
                if (isForward) {
                    ((QDGroupActivity) getActivity()).forwardMessage(group);
                } else {
                    // The chat screen receives the group's id, name and icon under the chatId,
                    // chatName and chatAvatar extras.
                    Intent intent = new Intent(context, QDGroupChatActivity.class);
                    intent.putExtra("chatId", group.getId());
                    intent.putExtra("chatName", group.getName());
                    intent.putExtra("chatAvatar", group.getIcon());
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        List<QDGroup> list = QDGroupDao.getInstance().getSelfGroupList();
        // With no groups, the adapter is cleared so rows from an earlier load disappear and the
        // empty view shows. Otherwise the host activity inserts title rows into the list before
        // the adapter receives it.
        if (list.size() == 0) {
            adapter.clearData();
            listView.setEmptyView(emptyView);
        } else {
            List<QDGroup> groupList = ((QDGroupActivity) getActivity()).addTitleToGroupList(list);
            adapter.setGroupList(groupList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list every time the fragment comes back to the foreground,
        // which picks up groups joined or left meanwhile.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the cached root view from its container, if it still has one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    /**
     * The group passed in is not used; the whole list is reloaded from the database instead.
     */
    public void addGroup(QDGroup group) {
        initData();
    }
}
