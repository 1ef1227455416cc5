/*
 * Lets the user pick group members for a multi-party call, then either returns the picks to the
 * calling screen or opens the call screen with them. onCreate reads the group id, ban list and
 * isFromCall flag from the intent. It loads members from the local database, or from the server
 * when none are stored, and only then builds the member list and the horizontal avatar strip
 * through initListView. Tapping a row toggles that account in selectedIdList, which the list
 * adapter and the avatar strip both read. The title-right button turns the selection into
 * QDCallMember objects and finishes the screen.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.callback.QDResultCallBack;
import com.eldanix.base.database.QDGroupMemberDao;
import com.eldanix.base.http.QDGroupManager;
import com.eldanix.base.model.QDLoginInfo;
import com.qd.teamwork.R;
import com.qd.teamwork.adapter.QDCallMultiMemberAdapter;
import com.qd.teamwork.entity.QDCallMember;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.utils.QDUtils;
import com.qd.teamwork.view.round.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QDCallMultiMemberActivity extends QDBaseActivity {
    private List<QDGroupMember> memberList;
    /**
     * Account-to-member lookup built in initListView; the avatar strip uses it to turn stored
     * account ids back into members.
     */
    private Map<String, QDGroupMember> memberMap;
    /**
     * Accounts from the intent plus the current user; they fill the first slots of the avatar
     * strip and count toward the title total.
     */
    private List<String> banIdList;
    /**
     * Accounts toggled on by the user, in tap order, shared with the list adapter through
     * setSelectedIdList and read directly by MyAdapter.
     */
    private List<String> selectedIdList;
    private QDCallMultiMemberAdapter adapter;
    private RecyclerView recyclerView;
    private LinearSmoothScroller smoothScroller;
    private LinearLayoutManager manager;
    private String groupId;
    private ListView listView;
    private MyAdapter iconAdapter;

    /**
     * True returns the selection as an activity result; false starts QDCallMultiActivity with it.
     */
    private boolean isFromCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusColor = Color.BLACK;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_multi_member);
        initTitleView();
        viewTitle.setBackgroundColor(Color.BLACK);
        tvTitleBack.setText(R.string.select_member);
        recyclerView = findViewById(R.id.recycler_view);
        listView = findViewById(R.id.lv_list);
        groupId = getIntent().getStringExtra("groupId");
        banIdList = getIntent().getStringArrayListExtra("banIdList");
        isFromCall = getIntent().getBooleanExtra("isFromCall", false);
        // getStringArrayListExtra gives null when the extra is absent, so an empty list is used to
        // keep the contains/add calls below working.
        if (banIdList == null) {
            banIdList = new ArrayList<>();
        }
        // The current user is always in the ban list, exactly once: the contains check prevents a
        // duplicate when the caller already passed this id.
        if (!banIdList.contains(QDLoginInfo.getInstance().getUserId())) {
            banIdList.add(QDLoginInfo.getInstance().getUserId());
        }
        selectedIdList = new ArrayList<>();
        memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
        tvTitleRight.setBackgroundResource(R.drawable.btn_for_multi_member);
        tvTitleRight.setPadding(20, 8, 20, 8);
        tvTitleRight.setTextSize(12f);
        // When the local database has no members for this group, the list is filled from the
        // server and built only in the success callback. On error the message is shown.
        if (memberList.size() == 0) {
            QDGroupManager.getInstance().getGroupInfo(groupId, new QDResultCallBack<List<QDGroupMember>>() {
                @Override
                public void onSuccess(List<QDGroupMember> result) {
                    memberList = result;
                    initListView();
                }

                @Override
                public void onError(String errorMsg) {
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            initListView();
        }
        initListener();
    }

    /**
     * Builds memberMap before the avatar adapter exists, because MyAdapter resolves every id
     * through it; if two members share an account, the later one wins.
     */
    private void initListView() {
        memberMap = new HashMap<>();
        for (QDGroupMember member : memberList) {
            memberMap.put(member.getAccount(), member);
        }
        adapter = new QDCallMultiMemberAdapter(context, memberList, banIdList);
        listView.setAdapter(adapter);
        initRecyclerView();
    }

    /**
     * The strip scrolls horizontally, and the scroller snaps to the end so the most recently added
     * avatar comes into view.
     */
    private void initRecyclerView() {
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        iconAdapter = new MyAdapter();
        recyclerView.setAdapter(iconAdapter);
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_END;
            }
        };
    }


    private void initListener() {
        listView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                QDGroupMember item = adapter.getItem(position);
                if (selectedIdList.contains(item.getAccount())) {
                    selectedIdList.remove(item.getAccount());
                } else {
                    selectedIdList.add(item.getAccount());
                }
                adapter.setSelectedIdList(selectedIdList);
                iconAdapter.notifyDataSetChanged();
                smoothScroller.setTargetPosition(iconAdapter.getItemCount());
                manager.startSmoothScroll(smoothScroller);
                updateTitleRight();
            }
        });
        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Builds the call list in memberList order, not tap order, and only from selected
                // accounts, so ban-list members are not added here.
                List<QDCallMember> userList = new ArrayList<>();
                for (QDGroupMember member : memberList) {
                    if (selectedIdList.contains(member.getAccount())) {
                        QDCallMember callMember = new QDCallMember();
                        callMember.setId(member.getAccount());
                        // The display name uses the nickname and falls back to the plain name when
                        // the nickname is empty.
                        callMember.setName(TextUtils.isEmpty(member.getNickName()) ? member.getName() : member.getNickName());
                        callMember.setAvatar(member.getIcon());
                        userList.add(callMember);
                    }
                }
                // Both branches send the same "selectedUserList" extra; only the launch path also
                // adds the group id and the isOut flag.
                if (isFromCall) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) userList);
                    setResult(RESULT_OK, intent);
                } else {
                    Intent callIntent = new Intent(context, QDCallMultiActivity.class);
                    callIntent.putParcelableArrayListExtra("selectedUserList", (ArrayList<? extends Parcelable>) userList);
                    callIntent.putExtra("groupId", groupId);
                    callIntent.putExtra("isOut", true);
                    startActivity(callIntent);
                }
                finish();
            }
        });
    }

    /**
     * The confirm button is shown only while something is selected, and its count adds the ban
     * list. For example, a ban list holding only the current user plus 2 selected members gives 3.
     */
    private void updateTitleRight() {
        if (selectedIdList.size() > 0) {
            tvTitleRight.setVisibility(View.VISIBLE);
        } else {
            tvTitleRight.setVisibility(View.GONE);
        }
        tvTitleRight.setText(String.format(getResources().getString(R.string.select_sure), String.valueOf(selectedIdList.size() + banIdList.size())));
    }


    /**
     * Avatar strip adapter with one item per ban-list id followed by one per selected id; each
     * item is a 42dp rounded image with a 10dp end margin.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(QDUtils.dp2px(context, 42), QDUtils.dp2px(context, 42));
            RoundedImageView imageView = new RoundedImageView(context);
            imageView.setCornerRadius(5f);
            imageParams.setMarginEnd(QDUtils.dp2px(context, 10));
            imageView.setLayoutParams(imageParams);
            return new Holder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // banned members come first, then the selected ones
            QDGroupMember member;
            // Positions beyond the ban list index into selectedIdList after subtracting its size:
            // a ban size of 2 and position 3 reads selectedIdList[1].
            if (banIdList.size() > position) {
                member = memberMap.get(banIdList.get(position));
            } else {
                member = memberMap.get(selectedIdList.get(position - banIdList.size()));
            }
            String userName = TextUtils.isEmpty(member.getNickName()) ?
                    member.getName() : member.getNickName();
            GlideEngine.getInstance().loadUserIcon(context, member.getAccount(), userName, member.getIcon(), holder.imageView);
        }

        @Override
        public int getItemCount() {
            return banIdList.size() + selectedIdList.size();
        }

        private class Holder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public Holder(@NonNull View itemView) {
                super(itemView);
                imageView = (ImageView) itemView;
            }
        }
    }
}
