/*
 * Shows the groups the user has joined, reading them from QDGroupDao on every resume, with an
 * empty view when there are none. Tapping a group either hands it to the hosting QDGroupActivity
 * for forwarding or opens its group chat, depending on the isForward argument. The root view is
 * inflated once and reused, and it is detached from its parent on destroy. The host must be a
 * QDGroupActivity, because the click handler and the loader both cast to it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldanix.base.bean.QDGroup;
import com.eldanix.base.database.QDGroupDao;
import com.qd.teamwork.R;
import com.qd.teamwork.activity.QDGroupActivity;
import com.qd.teamwork.activity.QDGroupChatActivity;
import com.qd.teamwork.adapter.QDGroupAdapter;
import com.qd.teamwork.utils.OnMultiItemClickListener;

import java.util.List;

public class QDJoinedGroupFragment extends QDBaseFragment {

    private View rootView;
    private ListView listView;
    private View emptyView;
    private QDGroupAdapter adapter;

    /**
     * Read from the arguments in onAttach and decides what a tap on a row does.
     */
    private boolean isForward;

    /**
     * onAttach reads the flag from the arguments without a null check, so instances must be
     * created here and not with the bare constructor.
     */
    public static QDJoinedGroupFragment newInstance(boolean isForward) {
        Bundle args = new Bundle();
        args.putBoolean("isForward", isForward);
        QDJoinedGroupFragment fragment = new QDJoinedGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isForward = getArguments().getBoolean("isForward");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Caching rootView means only the first call inflates the layout and the ViewStub; a
        // ViewStub can be inflated only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_group, container, false);
            listView = (ListView) rootView.findViewById(R.id.lv_list);
            emptyView = ((ViewStub) rootView.findViewById(R.id.view_stub)).inflate();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.setEmptyView(emptyView);
        adapter = new QDGroupAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                QDGroup item = adapter.getItem(position);
                // Rows whose group has an empty id do nothing when tapped.
                if (TextUtils.isEmpty(item.getId())) {
                    return;
                }
                if (isForward) {
                    ((QDGroupActivity) getActivity()).forwardMessage(item);
                } else {
                    Intent intent = new Intent(context, QDGroupChatActivity.class);
                    // The chat screen gets the group id, name and icon under the chatId, chatName
                    // and chatAvatar keys.
                    intent.putExtra("chatId", item.getId());
                    intent.putExtra("chatName", item.getName());
                    intent.putExtra("chatAvatar", item.getIcon());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up groups joined or left while the fragment was in the
        // background.
        initData();
    }

    private void initData() {
        List<QDGroup> local = QDGroupDao.getInstance().getJoinedGroupList();
        if (local.size() == 0) {
            // Clearing the adapter keeps rows from an earlier load from staying on screen when the
            // list becomes empty.
            adapter.clearData();
            listView.setEmptyView(emptyView);
        } else {
            // The adapter gets the host's processed list rather than the raw DAO result.
            List<QDGroup> groupList = ((QDGroupActivity) getActivity()).addTitleToGroupList(local);
            adapter.setGroupList(groupList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because rootView outlives the fragment's view, it is removed from its old parent here.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }
}
