/*
 * Entry screen for finding people or groups. A two-tab layout switches between the person rows
 * (search person, scan a code, contacts), shown through a layout Group, and a single search-group
 * row. Each row is filled by the same search holder, then all taps go to one click handler that
 * dispatches by view id. Person and group search open the same remote search screen with mode 0 or
 * 1. Scan opens the scanner, the self-code link opens the user's QR screen, and the contacts row
 * does nothing.
 */
package com.qd.teamwork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.tabs.TabLayout;
import com.qd.teamwork.R;
import com.qd.teamwork.holder.QDSearchRemoteHolder;

/**
 * 添加、加组
 */
public class QDAddFriendOrGroupActivity extends QDBaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    /**
     * Layout Group whose visibility is switched together for the person-tab rows.
     */
    private Group group;
    private View viewPerson;
    private View viewScan;
    private View viewContact;
    private View viewGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_friend_or_group);

        initTitleView();
        initView();
        tvTitleBack.setText(R.string.str_add);
    }

    private void initView() {
        tabLayout = findViewById(R.id.tl_layout);
        viewPerson = findViewById(R.id.view_person);
        viewScan = findViewById(R.id.view_scan);
        viewContact = findViewById(R.id.view_contact);
        viewGroup = findViewById(R.id.view_group);
        group = findViewById(R.id.group);

        initPerson();
        initScan();
        initContact();
        initGroup();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the person rows and hides the group row; any other tab does the
                // reverse.
                if (tab.getPosition() == 0) {
                    group.setVisibility(View.VISIBLE);
                    viewGroup.setVisibility(View.GONE);
                } else {
                    group.setVisibility(View.GONE);
                    viewGroup.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //个人二维码
        findViewById(R.id.tv_self_code).setOnClickListener(this);

        // This activity is the listener for all rows, so each row's id must have a branch in
        // onClick.
        viewPerson.setOnClickListener(this);
        viewScan.setOnClickListener(this);
        viewContact.setOnClickListener(this);
        viewGroup.setOnClickListener(this);
    }

    private void initPerson() {
        QDSearchRemoteHolder holder = new QDSearchRemoteHolder(viewPerson);
        holder.ivIcon.setImageResource(R.mipmap.ic_search_search);
        holder.tvTitle.setText(R.string.search_person_title);
        holder.tvDesc.setText(R.string.search_person_desc);
    }

    private void initScan() {
        QDSearchRemoteHolder holder = new QDSearchRemoteHolder(viewScan);
        holder.ivIcon.setImageResource(R.mipmap.ic_search_scan);
        holder.tvTitle.setText(R.string.search_scan_title);
        holder.tvDesc.setText(R.string.search_scan_desc);
    }

    private void initContact() {
        QDSearchRemoteHolder holder = new QDSearchRemoteHolder(viewContact);
        holder.ivIcon.setImageResource(R.mipmap.ic_search_contact);
        holder.tvTitle.setText(R.string.search_contact_title);
        holder.tvDesc.setText(R.string.search_contact_desc);
        // The contact and group rows each hide their bottom divider line.
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    private void initGroup() {
        QDSearchRemoteHolder holder = new QDSearchRemoteHolder(viewGroup);
        holder.ivIcon.setImageResource(R.mipmap.ic_search_search);
        holder.tvTitle.setText(R.string.search_group_title);
        holder.tvDesc.setText(R.string.search_group_desc);
        holder.ivLine.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // An id with no branch below is ignored, like the contacts row.
        int id = v.getId();
        if (id == R.id.view_person) {
            Intent it = new Intent(context, QDSearchRemoteActivity.class);
            // Mode 0 searches people; the group branch passes 1 to the same screen.
            it.putExtra("mode", 0);
            startActivity(it);
        } else if (id == R.id.view_scan) {
            Intent it = new Intent(context, QDScanActivity.class);
            startActivity(it);
        } else if (id == R.id.view_contact) {
            // 通讯录入口点击不做处理
        } else if (id == R.id.view_group) {
            Intent it = new Intent(context, QDSearchRemoteActivity.class);
            it.putExtra("mode", 1);
            startActivity(it);
        } else if (id == R.id.tv_self_code) {
            Intent it = new Intent(context, QDQrcodeActivity.class);
            startActivity(it);
        }
    }
}
