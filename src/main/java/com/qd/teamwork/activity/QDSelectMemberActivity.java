/*
 * Reuses the friend picker for one group's members, with all selection, limits and result handling
 * left to the parent. groupId is read before the parent's onCreate, and initData fills contactList
 * from that group's members instead of friends.
 */
package com.qd.teamwork.activity;

import android.os.Bundle;

import com.eldanix.base.bean.QDGroupMember;
import com.eldanix.base.database.QDGroupMemberDao;
import com.qd.teamwork.entity.QDContact;
import com.qd.teamwork.utils.QDContactUtils;

import java.util.List;

/**
 * 功能描述：选择群成员
 */

public class QDSelectMemberActivity extends QDSelectFriendActivity {

    private String groupId;//群聊ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, because the parent's onCreate calls initData,
        // overridden here, which reads groupId.
        groupId = getIntent().getStringExtra("groupId");
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initData() {
        // Members are not filtered by showIdList or hideIdList and get no type set here, and an
        // empty group gives an empty list rather than closing the screen.
        List<QDGroupMember> memberList = QDGroupMemberDao.getInstance().getMembersByGroupId(groupId);
        for (QDGroupMember member : memberList) {
            QDContact contact = QDContactUtils.createMemberContact(member);
            contactList.add(contact);
        }
        adapter.setDataList(contactList);
    }
}
